/*
 * Screen for viewing and uploading six photos, sent under the keys cardFront, cardBack,
 * creditCardFront, idFace, idFront and idBack. doMainUI reads the isAll extra, wires the clicks
 * and fills photoPaths with six null slots. If a token is stored, loadPhotos then shows the
 * server's current pictures. Tapping a photo view opens the picker and records photoSlot, and the
 * picked image reaches onPhotoSelected, which stores its path at photoSlot - 1. submitPhotos posts
 * the stored files as one multipart form: all six from the submit button, or, when isAll is false,
 * right after each pick with only the slots picked so far.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.base.TakePhotoDialogFragment;
import com.dranonex.ejl.bean.NetResultBean;
import com.dranonex.ejl.bean.PhotosBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NetCallback;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommitPhotoAty extends BaseActivity {

    @Bind(R.id.iv_user_commit_photo_back)
    ImageView ivUserCommitPhotoBack;
    @Bind(R.id.tv_user_change_data_ok)
    TextView tvUserChangeDataOk;
    @Bind(R.id.iv_commit_photo_vcard_front)
    ImageView ivCommitPhotoVcardFront;
    @Bind(R.id.iv_commit_photo_vcard_opposite)
    ImageView ivCommitPhotoVcardOpposite;
    @Bind(R.id.iv_commit_photo_bank_card_front)
    ImageView ivCommitPhotoBankCardFront;
    @Bind(R.id.iv_commit_photo_bank_card_opposite)
    ImageView ivCommitPhotoBankCardOpposite;
    @Bind(R.id.iv_commit_photo_hand_vcard_front)
    ImageView ivCommitPhotoHandVcardFront;
    @Bind(R.id.iv_commit_photo_credit_front)
    ImageView ivCommitPhotoCreditFront;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_commit_photo_layout;
    }

    /**
     * True, which is also the default when the extra is absent, means all six photos are required
     * and are sent through the visible button. False hides that button and uploads after every
     * pick.
     */
    private boolean requireAll;

    @Override
    public void doMainUI() {
        requireAll = getIntent().getBooleanExtra("isAll", true);
        if (!requireAll) tvUserChangeDataOk.setVisibility(View.GONE);
        ivCommitPhotoVcardFront.setOnClickListener(this);
        ivCommitPhotoVcardOpposite.setOnClickListener(this);
        ivCommitPhotoBankCardFront.setOnClickListener(this);
        ivCommitPhotoBankCardOpposite.setOnClickListener(this);
        ivCommitPhotoHandVcardFront.setOnClickListener(this);
        ivCommitPhotoCreditFront.setOnClickListener(this);
        ivUserCommitPhotoBack.setOnClickListener(this);
        tvUserChangeDataOk.setOnClickListener(this);
        // Six null entries let set(photoSlot - 1, ...) and get(i) work by index before any photo
        // is chosen. The list is filled before the token check, so it exists even when the screen
        // is about to close.
        photoPaths = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            photoPaths.add(null);
        }
        // Without a stored token the user is sent to LoginAty and the screen closes before any
        // request is made.
        String token = UserPrefs.getToken(mContext);// 没有 token 则去登录
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        loadPhotos();
    }

    /**
     * Puts each stored picture URL into its view, falling back to ico_default_720_320 when loading
     * fails. photoPaths is not touched here, so pictures already on the server do not count toward
     * the six-photo check in submitPhotos.
     */
    private void loadPhotos() {
        Map<String, String> params = new HashMap<>();
        params.put("token", UserPrefs.getToken(mContext));
        asynGetData("https://www.app-server.example/api/user/pics", params, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                PhotosBean photoBean = new Gson().fromJson(json,
                        new TypeToken<PhotosBean>() {
                        }.getType());
                GlideUtils.loadImageWithError(mContext, ivCommitPhotoVcardFront,
                        photoBean.getIdFront(), R.drawable.ico_default_720_320);
                GlideUtils.loadImageWithError(mContext, ivCommitPhotoVcardOpposite,
                        photoBean.getIdBack(), R.drawable.ico_default_720_320);
                // Only cardFront is checked. If it is null or does not end in .jpg or .png, its
                // slot keeps the default image; the other photos are loaded all the same.
                if (photoBean.getCardFront() != null
                        && (photoBean.getCardFront().endsWith(".jpg") || photoBean
                        .getCardFront().endsWith(".png"))) {
                    GlideUtils.loadImageWithError(mContext, ivCommitPhotoBankCardFront,
                            photoBean.getCardFront(), R.drawable.ico_default_720_320);
                }
                GlideUtils.loadImageWithError(mContext, ivCommitPhotoBankCardOpposite,
                        photoBean.getCardBack(), R.drawable.ico_default_720_320);
                GlideUtils.loadImageWithError(mContext, ivCommitPhotoHandVcardFront,
                        photoBean.getIdFace(), R.drawable.ico_default_720_320);
                GlideUtils.loadImageWithError(mContext, ivCommitPhotoCreditFront,
                        photoBean.getCreditCardFront(),
                        R.drawable.ico_default_720_320);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // The picker reports back only after the user picks, so onPhotoSelected reads the slot of
        // the view tapped last, even though photoSlot is set after the dialog is shown. Slot n
        // maps to photoPaths index n - 1 and to the n-th upload key. For example, the vcard front
        // view sets 5, its path is stored at index 4 and it is sent as idFront.
        switch (v.getId()) {
            case R.id.tv_user_change_data_ok:// 提交 照片资料
                submitPhotos();
                break;

            case R.id.iv_user_commit_photo_back:
                finish();
                break;
            case R.id.iv_commit_photo_vcard_front:
                showPhotoPicker();
                photoSlot = 5;
                break;
            case R.id.iv_commit_photo_vcard_opposite:
                showPhotoPicker();
                photoSlot = 6;
                break;
            case R.id.iv_commit_photo_bank_card_front:
                showPhotoPicker();
                photoSlot = 1;
                break;
            case R.id.iv_commit_photo_bank_card_opposite:
                showPhotoPicker();
                photoSlot = 2;
                break;
            case R.id.iv_commit_photo_hand_vcard_front:
                showPhotoPicker();
                photoSlot = 4;
                break;
            case R.id.iv_commit_photo_credit_front:
                showPhotoPicker();
                photoSlot = 3;
                break;

            default:
                break;
        }
    }

    /**
     * Without a token this goes to login. In requireAll mode it stops with a toast if any of the
     * six paths is null or empty, so the button never posts a partial set.
     */
    private void submitPhotos() {
        String token = UserPrefs.getToken(mContext);// 没有 token 则去登录
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        if (requireAll) {
            for (int i = 0; i < 6; i++) {
                if (TextUtils.isEmpty(photoPaths.get(i))) {
                    ToastUtils.showShort(mContext, "请补充完整后提交");
                    return;
                }
            }
        }
        // FORM gives a multipart/form-data body. The token travels as a form field here and again
        // in the URL query below.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("token", UserPrefs.getToken(mContext));
        // This order must match onPhotoSelected's slot - 1: index 0 is slot 1 (cardFront), index 2
        // is slot 3 (creditCardFront), and index 5 is slot 6 (idBack).
        if (requireAll) {
            addFormPart("cardFront", builder, new File(photoPaths.get(0)));
            addFormPart("cardBack", builder, new File(photoPaths.get(1)));
            addFormPart("creditCardFront", builder, new File(photoPaths.get(2)));
            addFormPart("idFace", builder, new File(photoPaths.get(3)));
            addFormPart("idFront", builder, new File(photoPaths.get(4)));
            addFormPart("idBack", builder, new File(photoPaths.get(5)));
        } else {
            // Only non-null slots are sent. photoPaths is not cleared after an upload, so each
            // later pick re-sends every photo picked earlier on this screen.
            String[] keys = new String[]{"cardFront", "cardBack",
                    "creditCardFront", "idFace", "idFront", "idBack"};
            for (int i = 0; i < 6; i++) {
                if (photoPaths.get(i) == null)
                    continue;
                addFormPart(keys[i], builder, new File(photoPaths.get(i)));
            }
        }
        // start shows the wait dialog, and onError and every onResult branch hide it. Errcode 0
        // toasts and finishes, and 10001 sends the user to LoginAty. Any other code shows the
        // server's errmsg and leaves the screen open for another try.
        asynpostData("https://www.app-server.example/api/user/pics_update?token=" + UserPrefs.getToken(mContext), builder.build(), new NetCallback() {
            @Override
            public void start() {
                super.start();
                CommitPhotoAty.this.showWaitDialog("正在上传，请勿点击返回...");
            }

            @Override
            public void onError(int resultCode) {
                super.onError(resultCode);
                CommitPhotoAty.this.hideWaitDialog();
                ToastUtils.showShort(CommitPhotoAty.this.mContext, "服务器偷懒了，请联系客服");
            }

            @Override
            public void onResult(NetResultBean bean) {
                super.onResult(bean);
                if (bean.getErrcode() == 0) {
                    ToastUtils.showShort(CommitPhotoAty.this.mContext, "图片上传成功，感谢使用");
                    CommitPhotoAty.this.finish();
                } else if (bean.getErrcode() == 10001) {
                    CommitPhotoAty.this.startActivity(new Intent(CommitPhotoAty.this.mContext, LoginAty.class));
                    CommitPhotoAty.this.finish();
                } else {
                    ToastUtils.showShort(CommitPhotoAty.this.mContext, bean.getErrmsg());
                }
                CommitPhotoAty.this.hideWaitDialog();
            }
        });
    }

    /**
     * 添加图片表单项
     */
    private void addFormPart(String key, MultipartBody.Builder multipartBody,
                             File file) {
        multipartBody.addFormDataPart(key, file.getName(), RequestBody.create(
                MediaType.parse("image/*"), file));
    }

    /**
     * The slot, 1 to 6, of the view whose picker was opened last. It stays 0 until a photo view is
     * tapped.
     */
    private int photoSlot;
    /**
     * Local file paths indexed by slot - 1, with null wherever nothing has been picked in this
     * session.
     */
    private List<String> photoPaths;

    /**
     * Shows the picked image from its local path in the view chosen by photoSlot and records the
     * path for upload. When requireAll is false the upload starts at once, which is how partial
     * mode works with its submit button hidden.
     */
    public void onPhotoSelected(String imagePath) {
        ImageView photoView = null;
        switch (photoSlot) {
            case 1:
                photoView = ivCommitPhotoBankCardFront;
                break;
            case 2:
                photoView = ivCommitPhotoBankCardOpposite;
                break;
            case 3:
                photoView = ivCommitPhotoCreditFront;
                break;
            case 4:
                photoView = ivCommitPhotoHandVcardFront;
                break;
            case 5:
                photoView = ivCommitPhotoVcardFront;
                break;
            case 6:
                photoView = ivCommitPhotoVcardOpposite;
                break;
            default:
                break;
        }
        photoPaths.set(photoSlot - 1, imagePath);
        GlideUtils.loadImage(mContext, photoView, imagePath);
        if (!requireAll) {
            submitPhotos();
        }
    }

    /**
     * Passes the compressed path of the first image in the result to onPhotoSelected. Any further
     * images in the result are ignored.
     */
    private void showPhotoPicker() {
        TakePhotoDialogFragment photoPickerFrg = new TakePhotoDialogFragment(0, 680, 440);
        photoPickerFrg.show(getSupportFragmentManager(), "");
        photoPickerFrg.setCallback(new TakePhotoDialogFragment.PhotoResultCallback() {
            @Override
            public void onPhotoResult(TResult result) {
                CommitPhotoAty.this.onPhotoSelected(result.getImages().get(0).getCompressPath());
            }
        });
    }
}
