/*
 * Wires the views of a MyGoodsAty screen to its fields and releases them again. bind runs once the
 * layout is in place: for each id it finds the view in the given source, casts it to the declared
 * type of the matching field and stores it on the target. unbind later sets every one of those
 * fields back to null. The two methods must stay in step, so a field added to one needs its
 * matching line in the other.
 */
package com.dranonex.ejl.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

/**
 * The type bound T lets one binder serve MyGoodsAty and any subclass, since it only touches fields
 * declared there.
 */
public class MyGoodsAty$$ViewBinder<T extends com.dranonex.ejl.ui.MyGoodsAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup; each found view goes straight to castView
        // before the next search overwrites it.
        View view;
        // findRequiredView fails when the id is absent from source rather than handing back null,
        // so every field is non-null once bind returns; the quoted text names the field in that
        // failure message.
        view = finder.findRequiredView(source, R.id.iv_mymicroshop_mygoods_back, "field 'ivMymicroshopMygoodsBack'");
        target.ivMymicroshopMygoodsBack = finder.castView(view, R.id.iv_mymicroshop_mygoods_back, "field 'ivMymicroshopMygoodsBack'");
        view = finder.findRequiredView(source, R.id.edit_mymicroshop_mygoods_search, "field 'editMymicroshopMygoodsSearch'");
        target.editMymicroshopMygoodsSearch = finder.castView(view, R.id.edit_mymicroshop_mygoods_search, "field 'editMymicroshopMygoodsSearch'");
        view = finder.findRequiredView(source, R.id.btn_mymicroshop_mygoods_search, "field 'btnMymicroshopMygoodsSearch'");
        target.btnMymicroshopMygoodsSearch = finder.castView(view, R.id.btn_mymicroshop_mygoods_search, "field 'btnMymicroshopMygoodsSearch'");
        // Here the id starts with rl while the field name starts with ll; the cast target is
        // whatever type the field declares, and the message uses the field name as written.
        view = finder.findRequiredView(source, R.id.rl_mymicroshop_mygoods_bottom, "field 'llMymicroshopMygoodsBottom'");
        target.llMymicroshopMygoodsBottom = finder.castView(view, R.id.rl_mymicroshop_mygoods_bottom, "field 'llMymicroshopMygoodsBottom'");
        view = finder.findRequiredView(source, R.id.tv_mymicroshop_mygoods_manager, "field 'tvMymicroshopMygoodsManager'");
        target.tvMymicroshopMygoodsManager = finder.castView(view, R.id.tv_mymicroshop_mygoods_manager, "field 'tvMymicroshopMygoodsManager'");
        view = finder.findRequiredView(source, R.id.tv_mymicroshop_mygoods_share, "field 'tvMymicroshopMygoodsShare'");
        target.tvMymicroshopMygoodsShare = finder.castView(view, R.id.tv_mymicroshop_mygoods_share, "field 'tvMymicroshopMygoodsShare'");
        view = finder.findRequiredView(source, R.id.rlbtn_mymicroshop_mygoods_checkall, "field 'rlbtnMymicroshopMygoodsCheckall'");
        target.rlbtnMymicroshopMygoodsCheckall = finder.castView(view, R.id.rlbtn_mymicroshop_mygoods_checkall, "field 'rlbtnMymicroshopMygoodsCheckall'");
        view = finder.findRequiredView(source, R.id.rlbtn_mymicroshop_mygoods_grounding, "field 'rlbtnMymicroshopMygoodsGrounding'");
        target.rlbtnMymicroshopMygoodsGrounding = finder.castView(view, R.id.rlbtn_mymicroshop_mygoods_grounding, "field 'rlbtnMymicroshopMygoodsGrounding'");
        view = finder.findRequiredView(source, R.id.rlbtn_mymicroshop_mygoods_undercarriage, "field 'rlbtnMymicroshopMygoodsUndercarriage'");
        target.rlbtnMymicroshopMygoodsUndercarriage = finder.castView(view, R.id.rlbtn_mymicroshop_mygoods_undercarriage, "field 'rlbtnMymicroshopMygoodsUndercarriage'");
        view = finder.findRequiredView(source, R.id.rlbtn_mymicroshop_mygoods_delete, "field 'rlbtnMymicroshopMygoodsDelete'");
        target.rlbtnMymicroshopMygoodsDelete = finder.castView(view, R.id.rlbtn_mymicroshop_mygoods_delete, "field 'rlbtnMymicroshopMygoodsDelete'");
        view = finder.findRequiredView(source, R.id.ll_mymicroshop_mygoods_check, "field 'llMymicroshopMygoodsCheck'");
        target.llMymicroshopMygoodsCheck = finder.castView(view, R.id.ll_mymicroshop_mygoods_check, "field 'llMymicroshopMygoodsCheck'");
        view = finder.findRequiredView(source, R.id.ll_mymicroshop_mygoods_normal, "field 'llMymicroshopMygoodsNormal'");
        target.llMymicroshopMygoodsNormal = finder.castView(view, R.id.ll_mymicroshop_mygoods_normal, "field 'llMymicroshopMygoodsNormal'");
        view = finder.findRequiredView(source, R.id.tv_mymicroshop_mygoods_title_right, "field 'tvMymicroshopMygoodsRTitle'");
        target.tvMymicroshopMygoodsRTitle = finder.castView(view, R.id.tv_mymicroshop_mygoods_title_right, "field 'tvMymicroshopMygoodsRTitle'");
        view = finder.findRequiredView(source, R.id.cbox_mymicroshop_mygoods_check, "field 'cBoxMymicroshopMygoodsCheck'");
        target.cBoxMymicroshopMygoodsCheck = finder.castView(view, R.id.cbox_mymicroshop_mygoods_check, "field 'cBoxMymicroshopMygoodsCheck'");
        // The ListView is stored under the swipe_target id, so field and id names do not match; a
        // rename in the layout must be made here too.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'lvMymicroshopMygoodsList'");
        target.lvMymicroshopMygoodsList = finder.castView(view, R.id.swipe_target, "field 'lvMymicroshopMygoodsList'");
        view = finder.findRequiredView(source, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
        target.swipeLoadLayout = finder.castView(view, R.id.swipe_load_layout, "field 'swipeLoadLayout'");
    }

    /**
     * unbind takes no source because it only clears fields; the view objects themselves, and any
     * listeners set on them, are left as they are.
     */
    @Override
    public void unbind(T target) {
        // Clearing every reference lets the views be collected once the target is unbound; code
        // that reads these fields afterwards gets null.
        target.ivMymicroshopMygoodsBack = null;
        target.editMymicroshopMygoodsSearch = null;
        target.btnMymicroshopMygoodsSearch = null;
        target.llMymicroshopMygoodsBottom = null;
        target.tvMymicroshopMygoodsManager = null;
        target.tvMymicroshopMygoodsShare = null;
        target.rlbtnMymicroshopMygoodsCheckall = null;
        target.rlbtnMymicroshopMygoodsGrounding = null;
        target.rlbtnMymicroshopMygoodsUndercarriage = null;
        target.rlbtnMymicroshopMygoodsDelete = null;
        target.llMymicroshopMygoodsCheck = null;
        target.llMymicroshopMygoodsNormal = null;
        target.tvMymicroshopMygoodsRTitle = null;
        target.cBoxMymicroshopMygoodsCheck = null;
        target.lvMymicroshopMygoodsList = null;
        target.swipeLoadLayout = null;
    }
}
