/*
 * Shows an order confirmation screen for either a cart (shop groups passed as "list") or a single
 * direct purchase (a QuickBuyBean passed as "quick"). It then fetches the user's default delivery
 * address and the postage for that address, and finally submits the order. Control runs from
 * doMainUI to loadDefaultAddress, then to loadPostage or loadQuickPostage. Picking another address
 * in AddressListAty reruns the postage step through onActivityResult. The fields addressId,
 * address, postageTotal and postageLoaded carry state between these asynchronous callbacks, and on
 * success the server's JSON is handed to PayListAty.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.FirmOrderAdp;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AddressBean;
import com.dranonex.ejl.bean.GoodBean;
import com.dranonex.ejl.bean.PostAgeBean;
import com.dranonex.ejl.bean.QuickBuyBean;
import com.dranonex.ejl.bean.QuickBuyPostAgeBean;
import com.dranonex.ejl.bean.ShopCarBean;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.ListViewForScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirmOrderAty extends BaseActivity {
    @Bind(R.id.iv_shop_firm_order_back)
    ImageView ivShopFirmOrderBack;
    @Bind(R.id.tv_shop_firm_order_name)
    TextView tvShopFirmOrderName;
    @Bind(R.id.tv_shop_firm_order_phone)
    TextView tvShopFirmOrderPhone;
    @Bind(R.id.tv_shop_firm_order_address)
    TextView tvShopFirmOrderAddress;
    @Bind(R.id.lv_shop_firm_order_layout)
    ListViewForScrollView lvShopFirmOrder;
    @Bind(R.id.tv_shop_firm_order_total_num)
    TextView tvShopFirmOrderTotalNum;
    @Bind(R.id.tv_shop_firm_order_price)
    TextView tvShopFirmOrderPrice;
    @Bind(R.id.btn_shop_firm_order_total_ok)
    Button btnShopFirmOrderTotalOk;
    @Bind(R.id.rl_shop_firm_order_addlayout)
    RelativeLayout rlShopFirmOrderAddLayout;
    @Bind(R.id.tv_shop_firm_order_check)
    TextView tvShopFirmOrderAddCheck;
    @Bind(R.id.tv_shop_firm_order_postage)
    TextView tvShopFirmOrderPostAge;

    private FirmOrderAdp orderAdapter;
    /**
     * Shop groups whose item ids are sent for cart postage and cart submission. In quick mode it
     * holds one built shop with one item.
     */
    private List<ShopCarBean> cartItems;

    /**
     * Stays 0 until a default or picked address is applied. It is sent as addresseeId on submit
     * and as addressId for quick postage.
     */
    int addressId = 0;
    /**
     * Sum of the per-shop postage from the last cart postage response. Each load resets it to 0.
     */
    long postageTotal;
    /**
     * Goods total read from the "money" extra, default 0. Only the cart path adds it to
     * postageTotal; the quick path computes price times num instead.
     */
    long goodsMoney;
    /**
     * Text of the chosen address before its first comma, sent as "address" to the cart postage
     * call.
     */
    String address;
    /**
     * Mirrors quickBuy != null and chooses which postage request runs.
     */
    boolean quickMode = false;
    boolean postageLoaded = false; // 运费是否已加载，是就可以提交

    QuickBuyBean quickBuy; // 如果是直接购买，要传递值


    @Override
    public int getLayoutId() {

        return R.layout.shop_activity_firm_order_layout;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void doMainUI() {

        // Whether the "quick" extra is present decides the mode for the whole screen.
        quickBuy = (QuickBuyBean) getIntent().getSerializableExtra("quick");
        goodsMoney = getIntent().getLongExtra("money", 0);

        if (quickBuy != null) {
            quickMode = true;
            tvShopFirmOrderTotalNum.setText("共" + quickBuy.getNum() + "件商品");
            // The quick-mode price shows at once as price times num, so price 1500 and num 2 give
            // 3000 before formatting. Cart mode leaves this text alone until postage arrives.
            tvShopFirmOrderPrice.setText(NumberFormatUtils.formatFen(quickBuy.getPrice() * quickBuy.getNum()));

            ShopCarBean shopBean = new ShopCarBean();
            // Wraps the single product in a one-shop, one-item list, so the same adapter and
            // item-id loops serve both modes. The price is narrowed to int here.
            GoodBean goodBean = new GoodBean(0, 0, quickBuy.getProductId(), (int) quickBuy.getPrice(), 0, quickBuy.getTitle(),quickBuy.getImgUrl(), quickBuy.getNum(), quickBuy.getAttr1Name(), true, 0,quickBuy.getAttr2Name());
            List<GoodBean> list = new ArrayList<>();
            list.add(goodBean);
            shopBean.setItemList(list);
            cartItems = new ArrayList<>();
            cartItems.add(shopBean);
        } else {
            //传递过来的店铺数据集
            cartItems = ((List<ShopCarBean>) getIntent().getSerializableExtra("list"));
            // The count comes from the "num" extra (default 0), not from counting cartItems.
            tvShopFirmOrderTotalNum.setText("共" + String.valueOf(getIntent().getIntExtra("num", 0)) + "件商品");

        }

        orderAdapter = new FirmOrderAdp(mContext, cartItems);
        lvShopFirmOrder.setAdapter(orderAdapter);
        //设置监听器
        ivShopFirmOrderBack.setOnClickListener(this);
        tvShopFirmOrderAddCheck.setOnClickListener(this);
        rlShopFirmOrderAddLayout.setOnClickListener(this);
        btnShopFirmOrderTotalOk.setOnClickListener(this);
        // Postage is only requested from inside the address callback, so nothing further loads
        // until this request succeeds.
        loadDefaultAddress();
    }

    //加载邮费
    final void loadPostage() {
        // The reset stops a reload after an address change from adding onto the previous total.
        postageTotal = 0;
        Map<String, String> map = new HashMap<>();
        // Flattens the item ids of every shop into one list, which is sent as JSON under "items".
        List<Integer> itemIds = new ArrayList<>();
        for (int i = 0; i < cartItems.size(); i++) {
            List<GoodBean> itemList = cartItems.get(i).getItemList();
            for (int j = 0; j < itemList.size(); j++) {
                itemIds.add(itemList.get(j).getItemId());
            }
        }
        map.put("address", address);
        map.put("items", new Gson().toJson(itemIds));
        map.put("token", UserPrefs.getToken(mContext));

        asynGetData("https://www.shop.example/api/cart/productToshopInPostage", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {

                PostAgeBean postAgeBean = new Gson().fromJson(json, new TypeToken<PostAgeBean>() {
                }.getType());
                //先得到每个店铺邮费
                for (PostAgeBean.CartItemsListEntity bean : postAgeBean.getCartItemsList()) {
                    //每个商家判断所有商品邮费
                    List<Long> itemPostAge = new ArrayList<>();

                    // Within a shop, only items whose postageType is not 1 count. The shop charges
                    // the largest of their prices, and the shop charges are summed. For example,
                    // shop A with items at 500 and 800 plus shop B with one type-1 item at 300
                    // gives 800 + 0 = 800, and the price shown becomes goodsMoney + 800.
                    for (PostAgeBean.CartItemsListEntity.ProductByShopEntity itemBean : bean.getProductByShop()) {
                        if (itemBean.getPostageType() != 1) {
                            itemPostAge.add(itemBean.getPostagePrice());
                        }
                    }
                    //取分组商品下最大运费
                    long maxPostage = 0;
                    for (long temp : itemPostAge) {
                        if (maxPostage < temp) {
                            maxPostage = temp;
                        }
                    }

                    postageTotal += maxPostage;
                }
                //所有店铺运费
                if (postageTotal != 0) {
                    tvShopFirmOrderPostAge.setText("快递:" + NumberFormatUtils.formatFen(postageTotal));
                    tvShopFirmOrderPrice.setText(NumberFormatUtils.formatFen(goodsMoney + postageTotal));
                } else {
                    tvShopFirmOrderPostAge.setText("快递:" + NumberFormatUtils.formatFen(0));
                    tvShopFirmOrderPrice.setText(NumberFormatUtils.formatFen(goodsMoney));
                }
                // Set only after the price text has been rewritten, so submitOrder reads a total
                // that already includes postage.
                postageLoaded = true; // 运费加载完毕

            }
        });

    }

    private void loadDefaultAddress() {


        String token = UserPrefs.getToken(mContext);
        // Without a token this opens the login screen and closes, so no address or postage request
        // is made.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        asynGetData("https://www.shop.example/api/user/delivery_address_list", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                Gson gson = new Gson();
                List<AddressBean> lists = gson.fromJson(json, new TypeToken<List<AddressBean>>() {
                }.getType());
                // Only the first address flagged as default is applied. If none is flagged, the
                // address fields stay unset, postage never loads, and submitOrder stays blocked.
                for (AddressBean bean : lists) {
                    if (bean.isDefaultAdd()) {

                        addressId = bean.getId();
                        tvShopFirmOrderName.setText(bean.getName());
                        tvShopFirmOrderPhone.setText(bean.getPhone());
                        tvShopFirmOrderAddress.setText(bean.getAddress());
                        // Keeps only the part before the first comma for the cart postage request.
                        address = bean.getAddress().substring(0, bean.getAddress().indexOf(","));
                        tvShopFirmOrderAddCheck.setVisibility(View.GONE);
                        rlShopFirmOrderAddLayout.setVisibility(View.VISIBLE);

                        if (!quickMode) {
                            loadPostage();
                        } else {
                            loadQuickPostage();
                        }

                        break;
                    }

                }
            }

        });

    }

    // 用于加载快速购买的邮费
    final void loadQuickPostage() {
        Map<String, String> map = new HashMap<>();

        // Quick-buy postage is computed by the server from product id, address id and quantity,
        // rather than from item ids.
        map.put("productId", quickBuy.getProductId() + "");
        map.put("addressId", addressId + "");
        map.put("product_amount", String.valueOf(quickBuy.getNum()));
        asynGetData("https://www.shop.example/api/order/calculationPostage", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                QuickBuyPostAgeBean postage = new Gson().fromJson(json, new TypeToken<QuickBuyPostAgeBean>() {
                }.getType());
                // Mirrors the cart callback: nonzero postage is added to price times num, for
                // example 3000 + 600 = 3600.
                if (postage.getPostagePrice() != 0) {
                    tvShopFirmOrderPostAge.setText("快递:" + NumberFormatUtils.formatFen(postage.getPostagePrice()));
                    tvShopFirmOrderPrice.setText(NumberFormatUtils.formatFen(quickBuy.getPrice() * quickBuy.getNum()
                            + postage.getPostagePrice()));
                } else {
                    tvShopFirmOrderPostAge.setText("快递:" + NumberFormatUtils.formatFen(0));
                    tvShopFirmOrderPrice.setText(NumberFormatUtils.formatFen(quickBuy.getPrice() * quickBuy.getNum()));
                }

                postageLoaded = true; // 运费加载完毕
            }
        });

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_shop_firm_order_back:
                finish();
                break;
            // There is no break here, so it falls through. Both the prompt text and the address
            // block open the address list in "check" mode with request code 10006, which
            // onActivityResult matches.
            case R.id.tv_shop_firm_order_check://跳转到地址选择

            case R.id.rl_shop_firm_order_addlayout:
                startActivityForResult(new Intent(mContext, AddressListAty.class).putExtra("type", "check"), 10006);
                break;
            case R.id.btn_shop_firm_order_total_ok://提交订单
                submitOrder();
                break;
            default:
                break;

        }

    }

    private void submitOrder() {

        // Blocks submission until a postage callback has succeeded, which also implies an address
        // was applied.
        if (!postageLoaded) {
            ToastUtils.showLong(mContext, "未选择地区，或未选择邮费，或当前区域不支持快递");
            return;
        }

        // Token is checked again because it may have been cleared since the address load.
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        String url;
        Map<String, String> map = new HashMap<>();
        map.put("token", UserPrefs.getToken(mContext));
        map.put("addresseeId", String.valueOf(addressId));


        if (quickBuy != null) {
            map.put("productId", quickBuy.getProductId() + "");
            map.put("shopId", quickBuy.getShopId() + "");
            // Attribute ids are sent only when nonzero.
            if (quickBuy.getAttr1Id() != 0 && !("null").equals(quickBuy.getAttr1Id())) {
                map.put("attr1Id", quickBuy.getAttr1Id() + "");
            }
            if (quickBuy.getAttr2Id() != 0 && !("null").equals(quickBuy.getAttr2Id())) {
                map.put("attr2Id", quickBuy.getAttr2Id() + "");
            }
            map.put("num", quickBuy.getNum() + "");

            url = "https://www.shop.example/api/order/create";
        } else {

            // The cart path submits item ids. The quick path above submits product, shop,
            // attributes and quantity.
            List<Integer> itemIds = new ArrayList<>();
            for (int i = 0; i < cartItems.size(); i++) {
                List<GoodBean> lists = cartItems.get(i).getItemList();
                for (int j = 0; j < lists.size(); j++) {
                    itemIds.add(lists.get(j).getItemId());
                }
            }
            map.put("items", new Gson().toJson(itemIds));
            url = "https://www.shop.example/api/cart/submit";
        }

        // The total sent is the shown price text with every '.' removed, so "36.00" becomes
        // "3600". The value therefore depends on whatever the last postage callback or the
        // quick-mode setup wrote there.
        String money = tvShopFirmOrderPrice.getText().toString().replace(".", "");

        map.put("totalMoney", money);

        asynGetData(url, map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {

                ToastUtils.showShort(mContext, "提交成功");

                Intent intent = new Intent(mContext, PayListAty.class);
                if (quickBuy != null) {
                    intent.putExtra("isQuick", true);
                }
                // The raw response JSON is passed on as a string. isQuick is added only for direct
                // purchases.
                intent.putExtra("data", json.toString());
                startActivity(intent);

                // Closing here keeps back navigation from the payment screen from returning to an
                // already submitted order.
                finish();

            }
        }


        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 10007 with data, for request 10006, is accepted. Any other result, such
        // as backing out of the list, leaves the current address in place.
        if (data != null && requestCode == 10006 && resultCode == 10007) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("data");
            //地址id
            addressId = bean.getId();
            tvShopFirmOrderName.setText(bean.getName());
            tvShopFirmOrderPhone.setText(bean.getPhone());
            tvShopFirmOrderAddress.setText(bean.getAddress());
            // Same comma split as the default address, so a picked address feeds the cart postage
            // request the same way.
            address = bean.getAddress().substring(0, bean.getAddress().indexOf(","));
            tvShopFirmOrderAddCheck.setVisibility(View.GONE);
            rlShopFirmOrderAddLayout.setVisibility(View.VISIBLE);

            // 加载运费
            if (!quickMode) {
                loadPostage();
            } else {
                loadQuickPostage();
            }

        }
    }
}
