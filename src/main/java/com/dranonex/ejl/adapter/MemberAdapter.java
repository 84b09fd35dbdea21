/*
 * Binds each direct-referral member row. The name, phone, level and status strings go straight
 * into their text views. The avatar is loaded from its URL, or a bundled drawable is shown when
 * the URL is missing.
 */
package com.dranonex.ejl.adapter;

import android.widget.ImageView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.MySubBean;
import com.dranonex.ejl.utils.GlideUtils;

import java.util.List;

/**
 * 直推会员
 */
public class MemberAdapter extends BaseRecyclerAdapter<MySubBean.SubListBean> {

    public MemberAdapter(int layoutResId, List<MySubBean.SubListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RecyclerHolder helper, MySubBean.SubListBean item) {
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.phone_tv, item.getPhone());
        helper.setText(R.id.vip_type, item.getLevel());
        helper.setText(R.id.vip_type_shenhe, item.getStatus());
        // A null avatar, a blank one, or the literal text "null" after trimming all count as
        // missing; the null check runs first so trim() is never called on null.
        if (item.getAvatar() == null || "".equals(item.getAvatar().trim()) || "null".equals(item.getAvatar().trim())) {
            GlideUtils.loadImageRes(mContext, (ImageView) helper.findView(R.id.user_image), R.drawable.icon_lingdao);
        } else{
            GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.user_image), item.getAvatar());
        }
    }
}
