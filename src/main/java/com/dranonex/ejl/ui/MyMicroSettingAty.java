/*
 * Screen where a shop owner edits the shop's name, WeChat ID, service phone and order time limit,
 * and uploads an avatar or signboard image. onResume fetches the shop record into shopPersonal,
 * and fillShopInfo copies it into the inputs and status labels; the confirm button validates the
 * inputs and posts them back. photoTarget is shared state: the two image rows set it to 1 or 2
 * before the photo dialog opens, uploadPhoto reads it to choose endpoint and form field, and while
 * it is non-zero onResume skips reloading. closeHour and closeMinute carry the time limit between
 * the picker, fillShopInfo, submit and the address-row check.
 */
package com.dranonex.ejl.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.base.TakePhotoDialogFragment;
import com.dranonex.ejl.bean.NetResultBean;
import com.dranonex.ejl.bean.ShopPersonal;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NetCallback;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 店铺设置界面
 */
public class MyMicroSettingAty extends BaseActivity {

    /**
     * Time limit from the picker or from the loaded record; submit and the address check combine
     * them into seconds as hour * 3600 + minute * 60.
     */
    private int closeHour;
    private int closeMinute;


    @Bind(R.id.iv_mymicro_setting_back)
    ImageView back;

    @Bind(R.id.text_microsetting_right)
    TextView text_microsetting_right;                     //确定按钮

    @Bind(R.id.ed_microsetting_name)
    EditText ed_microsetting_name;                       //店铺名称

    @Bind(R.id.ed_microsetting_weixin)
    EditText ed_microsetting_weixin;                    //微信号

    @Bind(R.id.ed_microsetting_customer_service)
    EditText ed_microsetting_customer_service;          //客服电话

    @Bind(R.id.rl_set_address)
    RelativeLayout rl_set_address;                      //设置是收货地址

    @Bind(R.id.rl_set_order)
    RelativeLayout rl_set_order;                         //设置时限

    @Bind(R.id.rl_set_pay)
    RelativeLayout rl_set_pay;                         //担保交易说明

    @Bind(R.id.shop_avast)
    RelativeLayout shop_avast;                 //店铺头像

    @Bind(R.id.microshop_icon)
    ImageView microshop_icon;                  //店铺logo

    @Bind(R.id.rl_mymicroshop_setting_upload)
    RelativeLayout rlUploadPic;

    @Bind(R.id.tv_address)
    TextView tv_address;

    @Bind(R.id.tv_bg)
    TextView tv_bg;

    @Bind(R.id.tv_time)
    TextView tv_time;

    @Bind(R.id.tv_style)
    TextView tv_style;


    /**
     * Last shop record from the server; null until the first load succeeds, which the address-row
     * comparison checks for.
     */
    ShopPersonal shopPersonal;

    /**
     * Also acts as the reload guard in onResume; it is reset to 0 after an upload result or when
     * the address editor opens.
     */
    private int photoTarget = 0;     // 1 店铺头像 2 店铺背景图

    @Override
    public int getLayoutId() {
        return R.layout.mymicroshop_activity_microsetting_layout;
    }

    @Override
    public void doMainUI() {

        back.setOnClickListener(this);
        shop_avast.setOnClickListener(this);
        rl_set_order.setOnClickListener(this);
        rl_set_pay.setOnClickListener(this);
        rl_set_address.setOnClickListener(this);
        text_microsetting_right.setOnClickListener(this);
        rlUploadPic.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 选图返回时不重新加载，以免覆盖未保存的修改
        if (photoTarget == 0) {
            loadShopInfo();
        }
    }

    /**
     * 加载店铺信息
     */
    public void loadShopInfo() {
        String token = UserPrefs.getToken(mContext);
        // Without a stored token the user is sent to login and this screen closes, so no request
        // is made.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        asynGetData("https://www.shop-service.example/api/shop/personal_shop", map, new ResultCallback() {

            @Override
            public void onSuccess(JsonElement data) {

                // Replaces the whole cached record and then refreshes the form from it, so unsaved
                // edits in the inputs are overwritten.
                shopPersonal = new Gson().fromJson(data, new TypeToken<ShopPersonal>() {
                }.getType());

                fillShopInfo();
            }

        });

    }

    /**
     * 修改店铺信息
     */
    public boolean submitShopInfo() {
        // Returns true once validation passes and the request is queued, before the server
        // answers; returns false, after a toast, when the token is missing or a required field is
        // empty.
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return false;
        }

        String name = ed_microsetting_name.getText().toString();
        String wechat = ed_microsetting_weixin.getText().toString();
        String phone = ed_microsetting_customer_service.getText().toString();
        // Seconds, e.g. 2 h 30 min gives 2 * 3600 + 30 * 60 = 9000, sent as the closeminute
        // parameter.
        long closeTime = closeHour * 3600 + closeMinute * 60;


        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(mContext, "店铺名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(wechat)) {
            ToastUtils.showShort(mContext, "微信号不能为空");
            return false;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(mContext, "店铺电话不能为空");
            return false;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("name", name);
        map.put("wechat", wechat);
        map.put("phone", phone);
        map.put("closeminute", closeTime + "");
        asynGetData("https://www.shop-service.example/api/shop/info_update", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement data) {
                ToastUtils.showShort(mContext, "修改成功");
                // Reloads so the form shows what the server stored.
                loadShopInfo();
            }
        });
        return true;
    }


    /**
     * 数据填充
     */
    final void fillShopInfo() {

        // Each value is only written when the server value is non-null, so a null leaves whatever
        // the view already shows.
        if (shopPersonal.getAvatar() != null) {
            GlideUtils.loadImage(mContext, microshop_icon, shopPersonal.getAvatar());
        }
        if (shopPersonal.getName() != null) {
            ed_microsetting_name.setText(shopPersonal.getName());
        }
        if (shopPersonal.getWechat() != null) {
            ed_microsetting_weixin.setText(shopPersonal.getWechat());
        }

        if (shopPersonal.getPhone() != null) {
            ed_microsetting_customer_service.setText(shopPersonal.getPhone());
        }


        //设置收货地址
        if (shopPersonal.getAddress() == null || shopPersonal.getAddress().getAddress() == null) {
            tv_address.setText("未填写");
        } else {
            tv_address.setText("已填写");
        }

        // Zero means no limit is set; closeHour and closeMinute then keep their previous values.
        if (shopPersonal.getCloseminute().longValue() == 0L) {
            tv_time.setText("未设置");
        } else {
            tv_time.setText(NumberFormatUtils.formatDuration(shopPersonal.getCloseminute()));
            // Splits seconds back into picker units: 9000 gives 9000 / 3600 = 2 hours and 9000 %
            // 3600 / 60 = 30 minutes.
            closeHour = (int) (shopPersonal.getCloseminute() / 3600);
            closeMinute = (int) (shopPersonal.getCloseminute() % 3600 / 60);
        }

        // Both null and an empty string count as not uploaded.
        if (shopPersonal.getSignboard() == null || shopPersonal.getSignboard().equals("")) {
            tv_bg.setText("未上传");
        } else {
            tv_bg.setText("已上传");
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mymicro_setting_back:
                finish();
                break;
            case R.id.text_microsetting_right:
                // The screen closes only when submitShopInfo passed validation and sent the
                // request.
                if (submitShopInfo()) {
                    finish();
                }
                break;

            case R.id.shop_avast:
                //店铺头像
                photoTarget = 1;
                showPhotoSourceDialog();
                break;

            case R.id.rl_mymicroshop_setting_upload:
                photoTarget = 2;
                showPhotoSourceDialog();
                break;
            case R.id.rl_set_address:
                String name = ed_microsetting_name.getText().toString();
                String wechat = ed_microsetting_weixin.getText().toString();
                String phone = ed_microsetting_customer_service.getText().toString();
                long closeTime = closeHour * 3600 + closeMinute * 60;

                // With any field empty or no time limit there is nothing to save, so the address
                // editor opens directly.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(wechat) || TextUtils.isEmpty(phone) || closeTime == 0) {
                    openAddressEdit();
                } else {
                    // If the inputs still equal the loaded record there are no unsaved edits;
                    // otherwise the user is asked to submit first, and choosing submit sends the
                    // update without opening the address editor.
                    if (shopPersonal != null && name.equals(shopPersonal.getName()) && wechat.equals(shopPersonal.getWechat()) && phone.equals(shopPersonal.getPhone()) && shopPersonal.getCloseminute().longValue() == closeTime) {
                        openAddressEdit();
                    } else {
                        DialogUtils.showDialog(mContext, "提醒", "所填资料未保存，是否提交？", "提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitShopInfo();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openAddressEdit();
                            }
                        });
                    }
                }




                break;
            case R.id.rl_set_order:

                final TimePicker timePicker = new TimePicker(mContext);
                timePicker.setIs24HourView(true);

                try {

                    // Hides the picker's mDaySpinner view by reflection when that field exists; if
                    // lookup or access fails, the stack trace is printed and the picker is shown
                    // unchanged.
                    Field daySpinner = timePicker.getClass().getDeclaredField("mDaySpinner");
                    daySpinner.setAccessible(true);
                    ((View) daySpinner.get(timePicker)).setVisibility(View.GONE);

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }


                // The picker always starts at 0:00, not at the current limit.
                timePicker.setCurrentHour(0);
                timePicker.setCurrentMinute(0);

                AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog);
                builder.setView(timePicker);
                builder.setTitle("有效期   时-分");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the confirm button stores the choice; dismissing by touching
                        // outside keeps the previous hour and minute.
                        closeHour = timePicker.getCurrentHour();
                        closeMinute = timePicker.getCurrentMinute();
                        tv_time.setText(timePicker.getCurrentHour() + "小时" + timePicker.getCurrentMinute() + "分");
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;

            case R.id.rl_set_pay:
                // Information only: both buttons and their listeners are null.
                DialogUtils.showDialog(mContext, "注意", "7天担保交易默认开启，卖家将在7天后才能结算，买家购物更有保障！", null, null, null, null);

                break;


        }
    }

    private void openAddressEdit() {
        // Clearing photoTarget lets onResume reload the shop record when the user returns from the
        // address editor.
        photoTarget = 0;

        Intent intent = new Intent(this, AddressAddAty.class).putExtra("type", "店铺收货地址").putExtra("shop", true);
        // The existing address is passed for editing only when loaded; otherwise no data extra is
        // sent.
        if(shopPersonal!=null&&shopPersonal.getAddress()!=null){
            intent.putExtra("data", shopPersonal.getAddress());
        }
        startActivity(intent);
    }

    /**
     * 用户选择图片来源
     */
    private void showPhotoSourceDialog() {
        String[] item = {"拍照", "从相册选择"};
        DialogUtils.showListDialog(mContext, "请选择", item, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // which, the chosen list index (0 for camera, 1 for album), goes to the fragment
                // with the output size: 300x300 for the avatar, 1400x480 for the signboard.
                TakePhotoDialogFragment frag = new TakePhotoDialogFragment(which, photoTarget == 1 ? 300 : 1400, photoTarget == 1 ? 300 : 480);
                frag.show(getSupportFragmentManager(), "");
                frag.setCallback(new TakePhotoDialogFragment.PhotoResultCallback() {

                    @Override
                    public void onPhotoResult(TResult result) {

                        // Uploads the compressed file of the first returned image.
                        uploadPhoto(result.getImages().get(0).getCompressPath());
                    }

                });
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadPhoto(final String photoPath) {


        String url = "";
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        File file = new File(photoPath);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);


        // photoTarget picks endpoint and form part: 1 sends the file as avatar, 2 as brand; the
        // token is sent in the query string, not as a form part.
        if (photoTarget == 1) {
            url = "https://www.shop-service.example/api/shop/avatar_mod?token=" + UserPrefs.getToken(mContext);
            builder.addFormDataPart("avatar", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        } else if (photoTarget == 2) {
            url = "https://www.shop-service.example/api/shop/brand_mod?token=" + UserPrefs.getToken(mContext);
            builder.addFormDataPart("brand", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }


        asynpostData(url, builder.build(), new NetCallback() {


            @Override
            public void start() {
                super.start();
                // The wait dialog is shown when the request starts and hidden on both error and
                // result.
                showWaitDialog("正在上传，请稍侯");
            }


            @Override
            public void onError(int error) {
                super.onError(error);
                hideWaitDialog();
                ToastUtils.showShort(mContext, "抱歉，上传失败");
            }


            @Override
            public void onResult(NetResultBean bean) {
                super.onResult(bean);
                // errcode 0 is success and 10001 sends the user to login; any other code shows the
                // server's message.
                if (bean.getErrcode() == 0) {
                    ToastUtils.showShort(mContext, "图片上传成功，感谢使用");
                    // Only the avatar is previewed from the local file; the signboard label is not
                    // changed here.
                    if (photoTarget == 1) {
                        GlideUtils.loadImage(mContext, microshop_icon, "file:///" + photoPath);
                    }
                } else if (bean.getErrcode() == 10001) {
                    startActivity(new Intent(mContext, LoginAty.class));
                    finish();
                } else {
                    ToastUtils.showShort(mContext, bean.getErrmsg());
                }

                // Resetting here lets onResume reload again.
                photoTarget = 0;
                hideWaitDialog();
            }

        });
    }

}
