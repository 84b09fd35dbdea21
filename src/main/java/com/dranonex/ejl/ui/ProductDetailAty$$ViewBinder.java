/*
 * Connects the product detail screen's view fields to the views of its inflated layout and
 * releases them again. bind walks a fixed list of resource ids, asks the ButterKnife Finder for
 * each view inside source, casts it to the field's declared type and assigns it straight into the
 * package-private fields of ProductDetailAty, which is why those fields cannot be private. unbind
 * clears the same fields so the activity stops holding view references. bind has to run before any
 * code reads these fields, and unbind only after their last use.
 */
package com.dranonex.ejl.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dranonex.ejl.R;
import com.flyco.roundview.RoundTextView;

/**
 * ButterKnife's runtime finds this binder by the $$ViewBinder suffix on the target class name. The
 * generic bound lets the same binder serve a subclass of ProductDetailAty.
 */
public class ProductDetailAty$$ViewBinder<T extends com.dranonex.ejl.ui.ProductDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when an id is missing from source. A layout
   * that lacks any of these ids therefore fails here, before doMainUI runs, and the quoted string
   * only names the field in that error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is needed only long enough to cast
    // and assign it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop_product_back, "field 'back'");
    // castView casts to the field's declared type, here ImageView. If the layout holds a different
    // widget under this id, the failure is reported with the field name.
    target.back = finder.castView(view, R.id.iv_shop_product_back, "field 'back'");
    view = finder.findRequiredView(source, R.id.bunner_productinfo_layout, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.bunner_productinfo_layout, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.iv_shop_product_title, "field 'title'");
    target.title = finder.castView(view, R.id.iv_shop_product_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.product_price_shop_acivity, "field 'price'");
    target.price = finder.castView(view, R.id.product_price_shop_acivity, "field 'price'");
    view = finder.findRequiredView(source, R.id.iv_shop_product_commission, "field 'commission'");
    target.commission = finder.castView(view, R.id.iv_shop_product_commission, "field 'commission'");
    view = finder.findRequiredView(source, R.id.iv_shop_product_oldprice, "field 'oldprice'");
    target.oldprice = finder.castView(view, R.id.iv_shop_product_oldprice, "field 'oldprice'");
    view = finder.findRequiredView(source, R.id.iv_shop_product_collect, "field 'collectNum'");
    target.collectNum = finder.castView(view, R.id.iv_shop_product_collect, "field 'collectNum'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.lv_botton_kefu, "field 'lv_botton_kefu'");
    target.lv_botton_kefu = finder.castView(view, R.id.lv_botton_kefu, "field 'lv_botton_kefu'");
    view = finder.findRequiredView(source, R.id.lv_botton_collect, "field 'lv_botton_collect'");
    target.lv_botton_collect = finder.castView(view, R.id.lv_botton_collect, "field 'lv_botton_collect'");
    view = finder.findRequiredView(source, R.id.lv_botton_up, "field 'lv_botton_up'");
    target.lv_botton_up = finder.castView(view, R.id.lv_botton_up, "field 'lv_botton_up'");
    view = finder.findRequiredView(source, R.id.tv_add_car, "field 'tv_add_car'");
    target.tv_add_car = finder.castView(view, R.id.tv_add_car, "field 'tv_add_car'");
    view = finder.findRequiredView(source, R.id.tv_gotobuy, "field 'tv_gotobuy'");
    target.tv_gotobuy = finder.castView(view, R.id.tv_gotobuy, "field 'tv_gotobuy'");
    // The WebView must be assigned here before the activity's initWebView configures it and loads
    // the description page.
    view = finder.findRequiredView(source, R.id.web_goods_detail_detail, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_goods_detail_detail, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iv_shop_product_shop_img, "field 'ivShopProductShopImg'");
    target.ivShopProductShopImg = finder.castView(view, R.id.iv_shop_product_shop_img, "field 'ivShopProductShopImg'");
    view = finder.findRequiredView(source, R.id.tv_shop_product_shop_shop, "field 'tvShopProductShopShop'");
    target.tvShopProductShopShop = finder.castView(view, R.id.tv_shop_product_shop_shop, "field 'tvShopProductShopShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_product_shop_phone, "field 'tvShopProductShopPhone'");
    target.tvShopProductShopPhone = finder.castView(view, R.id.tv_shop_product_shop_phone, "field 'tvShopProductShopPhone'");
    view = finder.findRequiredView(source, R.id.btn_shop_product_shop_into, "field 'btnShopProductShopInto'");
    target.btnShopProductShopInto = finder.castView(view, R.id.btn_shop_product_shop_into, "field 'btnShopProductShopInto'");
    view = finder.findRequiredView(source, R.id.iv_go_car, "field 'fabtnToCar'");
    target.fabtnToCar = finder.castView(view, R.id.iv_go_car, "field 'fabtnToCar'");
    view = finder.findRequiredView(source, R.id.iv_go_share, "field 'ivToShare'");
    target.ivToShare = finder.castView(view, R.id.iv_go_share, "field 'ivToShare'");
    // Both shop header containers are always bound; the activity chooses between them only by
    // toggling visibility once the product is known.
    view = finder.findRequiredView(source, R.id.include_shop_info_normal, "field 'normalShop'");
    target.normalShop = finder.castView(view, R.id.include_shop_info_normal, "field 'normalShop'");
    view = finder.findRequiredView(source, R.id.include_shop_info_flagship, "field 'flagShop'");
    target.flagShop = finder.castView(view, R.id.include_shop_info_flagship, "field 'flagShop'");
    view = finder.findRequiredView(source, R.id.iv_shop_flagshop_img, "field 'ivShopFlagshopImg'");
    target.ivShopFlagshopImg = finder.castView(view, R.id.iv_shop_flagshop_img, "field 'ivShopFlagshopImg'");
    view = finder.findRequiredView(source, R.id.tv_shop_flagshop_name, "field 'tvShopFlagshopName'");
    target.tvShopFlagshopName = finder.castView(view, R.id.tv_shop_flagshop_name, "field 'tvShopFlagshopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_flagshop_collect, "field 'tvShopFlagshopCollect'");
    target.tvShopFlagshopCollect = finder.castView(view, R.id.tv_shop_flagshop_collect, "field 'tvShopFlagshopCollect'");
    view = finder.findRequiredView(source, R.id.tv_shop_flagshop_into, "field 'tvShopFlagshopInto'");
    target.tvShopFlagshopInto = finder.castView(view, R.id.tv_shop_flagshop_into, "field 'tvShopFlagshopInto'");
    // The postage id is bound to the TextView field tvShopPostAge, which bindProductInfo fills
    // with either a fixed phrase or a formatted price.
    view = finder.findRequiredView(source, R.id.iv_shop_product_postage, "field 'tvShopPostAge'");
    target.tvShopPostAge = finder.castView(view, R.id.iv_shop_product_postage, "field 'tvShopPostAge'");
  }

  /**
   * Every field assigned in bind is nulled here, in the same order. A field added to bind must
   * also be added here, or the activity keeps that view after unbinding. Only the fields are
   * cleared: listeners the activity set on these views stay attached.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.convenientBanner = null;
    target.title = null;
    target.price = null;
    target.commission = null;
    target.oldprice = null;
    target.collectNum = null;
    target.title_right = null;
    target.lv_botton_kefu = null;
    target.lv_botton_collect = null;
    target.lv_botton_up = null;
    target.tv_add_car = null;
    target.tv_gotobuy = null;
    target.webView = null;
    target.ivShopProductShopImg = null;
    target.tvShopProductShopShop = null;
    target.tvShopProductShopPhone = null;
    target.btnShopProductShopInto = null;
    target.fabtnToCar = null;
    target.ivToShare = null;
    target.normalShop = null;
    target.flagShop = null;
    target.ivShopFlagshopImg = null;
    target.tvShopFlagshopName = null;
    target.tvShopFlagshopCollect = null;
    target.tvShopFlagshopInto = null;
    target.tvShopPostAge = null;
  }
}
