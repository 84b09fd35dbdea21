package com.dranonex.ejl.ui;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.utils.QrCodeUtils;

/**
 * Shows a payment QR code. The "type" extra picks the label and the "info" extra is the content
 * the QR code is drawn from.
 */
public class O2oPayAty extends BaseActivity {
    private ImageView ivO2oPayBack;
    private ImageView qrCodeImage;
    private TextView payWayText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_o2o_pay_aty;
    }

    @Override
    public void doMainUI() {
         ivO2oPayBack = (ImageView) findViewById(R.id.iv_o2o_pay_back);
         qrCodeImage = (ImageView) findViewById(R.id.iv_qccode);
         payWayText = (TextView) findViewById(R.id.pay_way);
         ivO2oPayBack.setOnClickListener(this);

         // Only type 1 shows the WeChat label. Type 2, or a missing extra (default 0), shows the
         // Alipay label.
         payWayText.setText(getIntent().getIntExtra("type",0)==1 ? getString(R.string.payway_wx): getString(R.string.payway_aliay));

        // The list screen passes the server's payment id here: the content of the QR code, which is
        // drawn into a file in the cache and shown from there.
        String qrFile = getCacheDir() + "/o2o_pay_qr.jpg";
        QrCodeUtils.createQrCodeFile(getIntent().getStringExtra("info"), 720, 720, null, qrFile);
        qrCodeImage.setImageBitmap(BitmapFactory.decodeFile(qrFile));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_o2o_pay_back:
                finish();
                break;
        }
    }
}
