/*
 * Shows the user's QR code for registration and offers a link to share. doMainUI labels the screen
 * with the stored phone, makes sure the storage directory exists, then writes a QR image file
 * there and loads it into the image view. The share label opens a dialog with a link built from
 * the phone. onDestroy deletes the whole directory, so the image lasts only while this screen is
 * alive.
 */
package com.dranonex.ejl.ui;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.ui.frag.ShareDialogFrag;
import com.dranonex.ejl.utils.FileUtils;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.QrCodeUtils;
import com.dranonex.ejl.utils.UserPrefs;

import java.io.File;

/*
 * 我的二维码
 */
public class QCcodeAty extends BaseActivity {
    @Bind(R.id.iv_qccode_back)
    ImageView ivQccodeBack;
    @Bind(R.id.iv_qccode_code)
    ImageView ivQccodeCode;
    @Bind(R.id.tv_qccode_share)
    TextView tvQccodeShare;
    @Bind(R.id.tv_qccode_name)
    TextView tvQccodeName;
    /**
     * Directory on external storage that holds the images this screen writes; onDestroy removes
     * all of it, including any other files inside.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/shopapp/Portrait/";
    private String fileName;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_qccode_layout;
    }

    @Override
    public void doMainUI() {

        // The timestamp gives each visit its own file name inside saveDir.
        fileName = "qr_" + "Code" + System.currentTimeMillis() + ".jpg";
        ivQccodeBack.setOnClickListener(this);
        tvQccodeShare.setOnClickListener(this);
        File file = new File(saveDir);
        String uPhone = UserPrefs.getPhone(mContext);
        tvQccodeName.setText("推荐人手机号:" + uPhone);
        // If mkdirs fails, no code is written and the image view stays empty.
        if (!file.exists()) {
            if (file.mkdirs()) {
                generateQrCode(uPhone);
            }
        } else {
            generateQrCode(uPhone);
        }
    }

    private void generateQrCode(String phone) {
        // Encodes the registration link for this phone as a 1280 by 1280 image together with the
        // a_icon bitmap, writes it to saveDir plus fileName, and then loads that same path through
        // a file URI.
        QrCodeUtils.createQrCodeFile("https://www.shop.example/api/user/registerindex/" + phone, 1280, 1280,
                BitmapFactory.decodeResource(getResources(), R.drawable.a_icon),
                saveDir + fileName);
        GlideUtils.loadImage(mContext, ivQccodeCode, "file:///" + saveDir + fileName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qccode_back:
                finish();
                break;
            case R.id.tv_qccode_share:
                ShareDialogFrag fragment = new ShareDialogFrag(
                        "分享",
                        "新模式，新潮流，新体验，好物商城——购物，支付一键到位，快来注册吧！",
                        "https://www.shop.example/api/user/qrshare/" + UserPrefs.getPhone(mContext),
                        "https://img.shop.example/share_logo.png");
                fragment.show(getSupportFragmentManager(), "");

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        FileUtils.deleteDirectory(saveDir);
        super.onDestroy();
    }
}
