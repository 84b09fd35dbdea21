/*
 * Binds VipAty's view fields to views in a given source and clears them again. bind looks up each
 * required view by resource id and stores it on the target, cast to the field's type. unbind sets
 * the same seventeen fields back to null. The two methods must list the same fields, so a field
 * added to VipAty with @Bind needs a lookup in bind and a reset in unbind.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

/**
 * Typed on T extends VipAty so it can also fill a subclass instance through the inherited
 * package-visible fields.
 */
public class VipAty$$ViewBinder<T extends VipAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup; each value is stored on the target before the
        // next lookup overwrites it.
        View view;
        // findRequiredView fails with the quoted field description rather than returning null when
        // the id is absent from source, so a layout lacking any of these ids stops binding at that
        // field.
        view = finder.findRequiredView(source, R.id.iv_vip_back, "field 'iv_vip_back'");
        target.iv_vip_back = finder.castView(view, R.id.iv_vip_back, "field 'iv_vip_back'");
        view = finder.findRequiredView(source, R.id.tv_putong_vip, "field 'tv_putong_vip'");
        target.tv_putong_vip = finder.castView(view, R.id.tv_putong_vip, "field 'tv_putong_vip'");
        view = finder.findRequiredView(source, R.id.tv_zhijian_mun, "field 'tv_zhijian_mun'");
        target.tv_zhijian_mun = finder.castView(view, R.id.tv_zhijian_mun, "field 'tv_zhijian_mun'");
        view = finder.findRequiredView(source, R.id.yuan_dian_one, "field 'yuan_dian_one'");
        target.yuan_dian_one = finder.castView(view, R.id.yuan_dian_one, "field 'yuan_dian_one'");
        view = finder.findRequiredView(source, R.id.yuan_dian_two, "field 'yuan_dian_two'");
        target.yuan_dian_two = finder.castView(view, R.id.yuan_dian_two, "field 'yuan_dian_two'");
        view = finder.findRequiredView(source, R.id.yuan_dian_three, "field 'yuan_dian_three'");
        target.yuan_dian_three = finder.castView(view, R.id.yuan_dian_three, "field 'yuan_dian_three'");
        view = finder.findRequiredView(source, R.id.yuan_dian_four, "field 'yuan_dian_four'");
        target.yuan_dian_four = finder.castView(view, R.id.yuan_dian_four, "field 'yuan_dian_four'");
        view = finder.findRequiredView(source, R.id.yuan_dian, "field 'yuan_dian'");
        target.yuan_dian = finder.castView(view, R.id.yuan_dian, "field 'yuan_dian'");
        view = finder.findRequiredView(source, R.id.view_xian_one, "field 'view_xian_one'");
        // The four view_xian fields are declared as plain View, so the found view is stored
        // directly without castView.
        target.view_xian_one = view;
        view = finder.findRequiredView(source, R.id.view_xian_two, "field 'view_xian_two'");
        target.view_xian_two = view;
        view = finder.findRequiredView(source, R.id.view_xian_three, "field 'view_xian_three'");
        target.view_xian_three = view;
        view = finder.findRequiredView(source, R.id.view_xian_four, "field 'view_xian_four'");
        target.view_xian_four = view;
        view = finder.findRequiredView(source, R.id.putong, "field 'putong'");
        target.putong = finder.castView(view, R.id.putong, "field 'putong'");
        view = finder.findRequiredView(source, R.id.huangjin, "field 'huangjin'");
        target.huangjin = finder.castView(view, R.id.huangjin, "field 'huangjin'");
        view = finder.findRequiredView(source, R.id.bojin, "field 'bojin'");
        target.bojin = finder.castView(view, R.id.bojin, "field 'bojin'");
        view = finder.findRequiredView(source, R.id.zhuanshi, "field 'zhuanshi'");
        target.zhuanshi = finder.castView(view, R.id.zhuanshi, "field 'zhuanshi'");
        view = finder.findRequiredView(source, R.id.huangguan, "field 'huangguan'");
        target.huangguan = finder.castView(view, R.id.huangguan, "field 'huangguan'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the activity's references to the views, and any later use of
        // them before another bind throws a NullPointerException.
        target.iv_vip_back = null;
        target.tv_putong_vip = null;
        target.tv_zhijian_mun = null;
        target.yuan_dian_one = null;
        target.yuan_dian_two = null;
        target.yuan_dian_three = null;
        target.yuan_dian_four = null;
        target.yuan_dian = null;
        target.view_xian_one = null;
        target.view_xian_two = null;
        target.view_xian_three = null;
        target.view_xian_four = null;
        target.putong = null;
        target.huangjin = null;
        target.bojin = null;
        target.zhuanshi = null;
        target.huangguan = null;
    }
}
