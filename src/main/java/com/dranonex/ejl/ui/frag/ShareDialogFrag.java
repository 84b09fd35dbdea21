/*
 * Bottom-anchored dialog that offers four share targets (QQ, Qzone, WeChat chat and WeChat
 * moments) for one link. The constructor stores the title, description, link and image, and flags
 * the share as incomplete if any of them is empty; show() then skips displaying the dialog.
 * onCreateDialog builds a full-width dialog pinned to the screen bottom. onViewCreated finds the
 * four rows in the inflated layout and hands the stored fields to the matching ShareUtils call,
 * then dismisses. The QQ and Qzone calls report cancel and error through the shared listener,
 * which shows toasts; the WeChat calls take no listener.
 */
package com.dranonex.ejl.ui.frag;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dranonex.ejl.R;
import com.dranonex.ejl.utils.ShareUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

@SuppressLint("ValidFragment")
public class ShareDialogFrag extends AppCompatDialogFragment  {
    private RelativeLayout wechatLayout;
    private RelativeLayout wxCircleLayout;
    private RelativeLayout qqLayout;
    private RelativeLayout qzoneLayout;
    String title;
    String desc;
    String turnUrl;
    String imgUrl;
    /**
     * Defaults to false and is only ever set to true, by the constructor; show() reads it.
     */
    boolean incomplete;
    public ShareDialogFrag(String title, String desc, String turnUrl,String imgUrl) {
        super();
        this.title = title;
        this.desc = desc;
        this.turnUrl = turnUrl;
        this.imgUrl = imgUrl;
        // TextUtils.isEmpty is true for null or "", so a single missing value among the four
        // blocks the whole dialog.
        if (TextUtils.isEmpty(this.title)||TextUtils.isEmpty(this.desc)||TextUtils.isEmpty(this.turnUrl)||TextUtils.isEmpty(this.imgUrl)){
            incomplete = true;
        }
    }

    /** A share with an empty title, description, link or image is not shown. */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!incomplete) {
            super.show(manager, tag);
        }
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This inflated view is the one passed to onViewCreated, where the four share rows are
        // looked up; attachToRoot is false because the fragment attaches it.
        return inflater.inflate(R.layout.fragment_share_layout, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog bottomDialog = new Dialog(getActivity(), R.style.Share_BottomDialog);
        bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomDialog.setContentView(R.layout.fragment_share_layout);
        // Tapping outside the dialog cancels it.
        bottomDialog.setCanceledOnTouchOutside(true);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Gravity BOTTOM plus MATCH_PARENT width makes the dialog span the screen width along the
        // bottom edge.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        return bottomDialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wechatLayout = (RelativeLayout) view.findViewById(R.id.wechat);
        wxCircleLayout = (RelativeLayout) view.findViewById(R.id.wxcircle);
        qqLayout = (RelativeLayout) view.findViewById(R.id.qq);
        qzoneLayout = (RelativeLayout) view.findViewById(R.id.qzone);
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToQQ(getActivity(), title, desc, turnUrl, imgUrl, listener);
                // The dialog is dismissed right after the share call returns, so it does not stay
                // open while the share happens.
                getDialog().dismiss();
            }
        });
        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToQzone(getActivity(), title, desc, turnUrl, imgUrl, listener);
                getDialog().dismiss();
            }
        });
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false: WeChat chat, true: WeChat moments
                ShareUtils.shareToWechat(getActivity(), title, desc, turnUrl, imgUrl, false);
                getDialog().dismiss();
            }
        });
        wxCircleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true selects WeChat moments, as opposed to the chat row above.
                ShareUtils.shareToWechat(getActivity(), title, desc, turnUrl, imgUrl, true);
                getDialog().dismiss();
            }
        });
    }

    /**
     * Passed only to the QQ and Qzone shares; it turns cancel and error callbacks into short
     * toasts on the host activity.
     */
    IUiListener listener = new IUiListener() {

        @Override
        public void onCancel() {
            ToastUtils
                    .showShort(getActivity(), "已取消");
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError error) {
            // The toast text appends the error's errorMessage to a fixed prefix.
            ToastUtils
                    .showShort(getActivity(), "出错了," + error.errorMessage);
        }
    };
}
