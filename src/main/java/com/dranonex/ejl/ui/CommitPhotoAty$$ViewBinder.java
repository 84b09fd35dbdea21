/*
 * Copies eight views from the CommitPhotoAty layout into the activity's fields, and clears them
 * again when asked. bind runs once the layout exists. For each field it asks the finder for the
 * view with that id in source, then casts it to the field's type. The quoted field name is the
 * text ButterKnife puts into its error when a required view is missing. unbind sets the same eight
 * fields back to null, so the activity holds no view references after release.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranonex.ejl.R;

/**
 * Writes straight into the target's fields, which works only because CommitPhotoAty declares them
 * package-private in this same package.
 */
public class CommitPhotoAty$$ViewBinder<T extends CommitPhotoAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_user_commit_photo_back, "field 'ivUserCommitPhotoBack'");
        target.ivUserCommitPhotoBack = finder.castView(view, R.id.iv_user_commit_photo_back, "field 'ivUserCommitPhotoBack'");
        view = finder.findRequiredView(source, R.id.tv_user_change_data_ok, "field 'tvUserChangeDataOk'");
        target.tvUserChangeDataOk = finder.castView(view, R.id.tv_user_change_data_ok, "field 'tvUserChangeDataOk'");
        view = finder.findRequiredView(source, R.id.iv_commit_photo_vcard_front, "field 'ivCommitPhotoVcardFront'");
        target.ivCommitPhotoVcardFront = finder.castView(view, R.id.iv_commit_photo_vcard_front, "field 'ivCommitPhotoVcardFront'");
        view = finder.findRequiredView(source, R.id.iv_commit_photo_vcard_opposite, "field 'ivCommitPhotoVcardOpposite'");
        target.ivCommitPhotoVcardOpposite = finder.castView(view, R.id.iv_commit_photo_vcard_opposite, "field 'ivCommitPhotoVcardOpposite'");
        view = finder.findRequiredView(source, R.id.iv_commit_photo_bank_card_front, "field 'ivCommitPhotoBankCardFront'");
        target.ivCommitPhotoBankCardFront = finder.castView(view, R.id.iv_commit_photo_bank_card_front, "field 'ivCommitPhotoBankCardFront'");
        view = finder.findRequiredView(source, R.id.iv_commit_photo_bank_card_opposite, "field 'ivCommitPhotoBankCardOpposite'");
        target.ivCommitPhotoBankCardOpposite = finder.castView(view, R.id.iv_commit_photo_bank_card_opposite, "field 'ivCommitPhotoBankCardOpposite'");
        view = finder.findRequiredView(source, R.id.iv_commit_photo_hand_vcard_front, "field 'ivCommitPhotoHandVcardFront'");
        target.ivCommitPhotoHandVcardFront = finder.castView(view, R.id.iv_commit_photo_hand_vcard_front, "field 'ivCommitPhotoHandVcardFront'");
        view = finder.findRequiredView(source, R.id.iv_commit_photo_credit_front, "field 'ivCommitPhotoCreditFront'");
        target.ivCommitPhotoCreditFront = finder.castView(view, R.id.iv_commit_photo_credit_front, "field 'ivCommitPhotoCreditFront'");
    }

    /**
     * Mirrors bind field for field, so each reference set there is dropped here and no bound view
     * outlives the unbind call.
     */
    @Override
    public void unbind(T target) {
        target.ivUserCommitPhotoBack = null;
        target.tvUserChangeDataOk = null;
        target.ivCommitPhotoVcardFront = null;
        target.ivCommitPhotoVcardOpposite = null;
        target.ivCommitPhotoBankCardFront = null;
        target.ivCommitPhotoBankCardOpposite = null;
        target.ivCommitPhotoHandVcardFront = null;
        target.ivCommitPhotoCreditFront = null;
    }
}
