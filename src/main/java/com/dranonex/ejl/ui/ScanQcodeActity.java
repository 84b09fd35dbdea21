/*
 * Shows a full-screen ZXing camera scanner and closes after the first scanned code, displaying its
 * text in a toast. The scanner view is built in doMainUI and replaces the content view, which is
 * why getLayoutId returns 0. The camera is started on every resume and stopped on every pause.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * 扫描二维码
 */
public class ScanQcodeActity extends BaseActivity implements ZXingScannerView.ResultHandler {

    private ZXingScannerView scanner;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void doMainUI() {
        scanner = new ZXingScannerView(this);
        setContentView(scanner);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The result handler is set before the camera starts, so any decoded frame reaches
        // handleResult.
        scanner.setResultHandler(this);
        scanner.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.stopCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        scanner.resumeCameraPreview(this);
        // The toast shows the Result's toString text, then the activity finishes.
        ToastUtils.showShort(this, rawResult.toString());
        finish();
    }
}
