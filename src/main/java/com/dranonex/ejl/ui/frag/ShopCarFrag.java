/*
 * Shows the logged-in user's shopping cart as an expandable list of shops and their items, and
 * keeps the selection, the item count and the price total in step. Row actions from the adapter
 * arrive as ShopCarEven messages on EventBus, while the header and bottom-bar buttons go through
 * onClick. Every selection change first writes flags into the ShopCarBean and GoodBean objects in
 * shopCarList, then refreshCheckedState rebuilds checkedCount, totalPrice and the per-shop flags
 * from the item flags. Delete, move-to-favorites and checkout read those flags through
 * collectChecked or buildCheckoutList. Each successful server call ends with loadCart, which
 * replaces the list and clears all selections.
 */
package com.dranonex.ejl.ui.frag;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.adapter.ShopCarAdp;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.bean.GoodBean;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.bean.ShopCarBean;
import com.dranonex.ejl.bean.ShopCarEven;
import com.dranonex.ejl.ui.ChoseProductDetailAty;
import com.dranonex.ejl.ui.FirmOrderAty;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.ProductDetailAty;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车页面
 */
public class ShopCarFrag extends BaseFragment {

    ShopCarAdp adapter;
    List<ShopCarBean> shopCarList;
    /**
     * Recounted from the item flags on every refreshCheckedState call, so setting it directly only
     * lasts until the next refresh.
     */
    int checkedCount = 0;// 选择商品总数
    /**
     * Sum of count times discountPrice over the checked items. It is shown through
     * NumberFormatUtils.formatFen and passed unchanged to the order screen.
     */
    private long totalPrice = 0;// 总价

    @Bind(R.id.iv_shop_car_to_login)
    ImageView ivToLogin;
    @Bind(R.id.iv_shop_car_back)
    ImageView ivShopCarBack;
    @Bind(R.id.lv_shop_car_list)
    ExpandableListView lvShopCarList;
    @Bind(R.id.ll_shop_car_bottom)
    LinearLayout llShopCarBottom;
    @Bind(R.id.btn_shop_car_join)
    Button btnShopCarJoin;
    @Bind(R.id.tv_shop_car_edit)
    TextView tvShopCarEdit;
    @Bind(R.id.tv_empty)
    ImageView tvEmpty; // 默认图
    private CheckBox checkAllBox;// 全选框
    private TextView totalText;// 总价格
    Button commitButton;

    /**
     * Both lists are filled by collectChecked or by the single-item delete in onEvent, then read
     * by deleteChecked and the favorites request.
     */
    private List<Integer> checkedGroupIds; //选中店铺
    private List<Integer> checkedItemIds; //选中商品

    private boolean allChecked = true; // 全选状态

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. While registered, onEvent receives the
        // adapter's row events.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_frag_shopcar_layout;
    }

    @Override
    public void doMainUI() {

        checkedGroupIds = new ArrayList<>();
        checkedItemIds = new ArrayList<>();
        // Passing null removes the default expand/collapse arrow from the group rows.
        lvShopCarList.setGroupIndicator(null);
        // These three views are looked up from rootView instead of being bound like the annotated
        // fields, so they are only usable after doMainUI has run.
        checkAllBox = (CheckBox) rootView.findViewById(R.id.cbox_shop_car_check_all);
        totalText = (TextView) rootView.findViewById(R.id.tv_shop_car_money);
        commitButton = (Button) rootView.findViewById(R.id.btn_shop_car_commit);

        ivShopCarBack.setOnClickListener(this);
        tvShopCarEdit.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        btnShopCarJoin.setOnClickListener(this);
        ivToLogin.setOnClickListener(this);

        shopCarList = new ArrayList<>();
        // The adapter gets this same list object, so the fragment changes the list in place and
        // then calls notifyDataSetChanged; assigning a new list to shopCarList would leave the
        // adapter showing the old one.
        adapter = new ShopCarAdp(getActivity(), shopCarList);
        lvShopCarList.setAdapter(adapter);

        // 底部全选
        checkAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so isChecked returns the
                // state the user just chose.
                boolean isChecked = checkAllBox.isChecked();
                selectAll(isChecked);
                checkAllBox.setChecked(isChecked);
            }
        });

        // 分组点击交由默认处理
        lvShopCarList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no token the login prompt is shown and no request is made. Otherwise the cart is
        // reloaded on every resume, so changes made on other screens appear here.
        if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
            ivToLogin.setVisibility(View.VISIBLE);
            tvShopCarEdit.setVisibility(View.GONE);
        } else {
            ivToLogin.setVisibility(View.GONE);
            loadCart();
            lvShopCarList.setEmptyView(tvEmpty);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(final ShopCarEven event) {
        // Codes 1 to 5 select, open or delete a row. Any other code fetches the product for
        // re-choosing its options.
        switch (event.getCode()) {
            case 1:// 全选
                selectAll(event.isChecked());
                break;
            case 2:// 店铺选择框
                setGroupChecked(event.getGroup(), event.isChecked());
                break;
            case 3:// 商品选择框
                setItemChecked(event.getGroup(), event.getIndex(), event.isChecked());
                break;
            case 4:// 去详细
                // The group and index from the event address shopCarList directly, so they must
                // match the current list order.
                long productId = shopCarList.get(event.getGroup()).getItemList().get(event.getIndex()).getProduct();
                long shopIds = shopCarList.get(event.getGroup()).getShopId();
                mContext.startActivity(new Intent(mContext, ProductDetailAty.class).putExtra("productId", productId).putExtra("shopId", shopIds));
                break;
            case 5:// 删除商品
                DialogUtils.showDialog(mContext, "提醒", "确认删除吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A shop with a single item is deleted by its group id instead of the item
                        // id; both lists are read by deleteChecked, so ids left from an earlier
                        // selection are cleared first.
                        checkedGroupIds.clear();
                        checkedItemIds.clear();
                        if (shopCarList.get(event.getGroup()).getItemList().size() == 1) {// 店铺里只有一个
                            checkedGroupIds.add(shopCarList.get(event.getGroup()).getGroupId());
                        } else {
                            checkedItemIds.add(shopCarList.get(event.getGroup()).getItemList().get(event.getIndex()).getItemId());
                        }
                        deleteChecked();
                    }
                }, "取消", null);
                break;
            default:
                HashMap<String, String> map = new HashMap<>();
                map.put("productId", shopCarList.get(event.getGroup()).getItemList().get(event.getIndex()).getProduct() + "");
                map.put("token", UserPrefs.getToken(mContext));
                long shopId = shopCarList.get(event.getGroup()).getShopId();
                // A shop id of 0 is left out of the request rather than sent as "0".
                if (shopId != 0) {
                    map.put("shopId", shopId + "");
                }
                postForm("https://www.shopcart.example/api/product/info", map, new ResultHandler() {
                    @Override
                    public void onSuccess(JsonElement json) {
                        // Kept in the field so the callback can hand the product to the next
                        // screen. It is overwritten by each later fetch.
                        selectedProduct = new Gson().fromJson(json, new TypeToken<ProductInfo>() {
                        }.getType());
                        if (selectedProduct.isSelling()) {
                            // A product that is selling but has zero stock shows a toast instead
                            // of opening the chooser. One that is no longer selling shows a
                            // different toast.
                            if (selectedProduct.getStockNum() == 0) {
                                ToastUtils.showShort(mContext, "暂无库存");
                            } else {
                                // The extras carry the fetched product, this row's current count
                                // and its itemId, with isnow set to false.
                                startActivity(new Intent(mContext, ChoseProductDetailAty.class)
                                        .putExtra("isnow", false)
                                        .putExtra("pro", selectedProduct)
                                        .putExtra("num", shopCarList.get(event.getGroup()).getItemList().get(event.getIndex()).getCount())
                                        .putExtra("itemId", shopCarList.get(event.getGroup()).getItemList().get(event.getIndex()).getItemId()));
                            }
                        } else {
                            ToastUtils.showShort(mContext, "该商品已经被店家下架");
                        }
                    }
                });
                break;
        }
    }

    ProductInfo selectedProduct;

    /**
     * 全选
     */
    final void selectAll(boolean checked) {
        // Every shop and item flag is set to the same value, and then refreshCheckedState
        // recomputes the totals and shop flags from the items.
        checkAllBox.setChecked(checked);
        for (ShopCarBean shopCar : shopCarList) {
            shopCar.setSetChecked(checked);
            for (GoodBean goodBean : shopCar.getItemList()) {
                goodBean.setIsChecked(checked);
            }
        }
        refreshCheckedState();
    }

    /**
     * 店铺选择
     */
    public void setGroupChecked(int group, boolean checked) {
        // Only this shop's items change. The shop flag set here is replaced again by
        // refreshCheckedState's own result.
        shopCarList.get(group).setSetChecked(checked);
        for (GoodBean bean : shopCarList.get(group).getItemList()) {
            bean.setIsChecked(checked);
        }
        refreshCheckedState();
    }

    /**
     * 商品选择
     */
    public void setItemChecked(int group, int index, boolean checked) {
        shopCarList.get(group).getItemList().get(index).setIsChecked(checked);
        refreshCheckedState();
    }

    /**
     * 统一刷新选择状态
     */
    private void refreshCheckedState() {
        checkedCount = 0;
        totalPrice = 0L;
        allChecked = true;
        for (ShopCarBean shopCar : shopCarList) {
            // A shop with no items keeps this true, so it counts as fully checked.
            boolean groupIsAll = true; // 初始值
            for (GoodBean goodBean : shopCar.getItemList()) {
                if (goodBean.isChecked()) {
                    checkedCount++;
                    // Example: checked items with count 2 at 150 and count 1 at 300 give
                    // totalPrice 2*150 + 1*300 = 600.
                    totalPrice = totalPrice + goodBean.getCount() * goodBean.getDiscountPrice();
                } else {
                    allChecked = false; // 部分选择
                    groupIsAll = false; // 组内有没选择的，
                }
            }
            // The shop flag is always recomputed from its items, so a shop is checked only when
            // every one of its items is.
            shopCar.setSetChecked(groupIsAll);
        }
        checkAllBox.setChecked(allChecked);// 全选更新
        String okText; // 确定按钮更新
        // The button's text prefix acts as the mode flag. For example, "结算(2)" becomes "结算(3)",
        // and any text not starting with "结算" becomes the delete label.
        if (commitButton.getText().toString().startsWith("结算")) {
            okText = "结算(" + checkedCount + ")";
        } else {
            okText = "删除(" + checkedCount + ")";
        }
        commitButton.setText(okText);
        totalText.setText("合计：" + NumberFormatUtils.formatFen(totalPrice) + "元");
        // Redraws the rows so the updated flags appear on the check boxes.
        adapter.notifyDataSetChanged(); // 列表刷新;
    }

    /**
     * With wholeShops true a fully checked shop is sent as its group id and its items are skipped;
     * with false only item ids are collected.
     */
    private void collectChecked(boolean wholeShops) {
        checkedGroupIds.clear();
        checkedItemIds.clear();
        for (ShopCarBean shopCarBean : shopCarList) {
            // These flags come from the last refreshCheckedState, which must run before this
            // method for the shop choice to match the items.
            if (shopCarBean.isSetChecked()&&wholeShops) {
                checkedGroupIds.add(shopCarBean.getGroupId());
            } else {
                for (GoodBean goodBean : shopCarBean.getItemList()) {
                    if (goodBean.isChecked()) {
                        checkedItemIds.add(goodBean.getItemId());
                    }
                }
            }
        }
    }

    /**
     * 刷新购物车列表
     */
    final void loadCart() {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(UserPrefs.getToken(mContext))) {
            ToastUtils.showShort(mContext, "请登录");
            startActivity(new Intent(mContext, LoginAty.class));
        } else {
            map.put("token", UserPrefs.getToken(mContext));
            postForm("https://www.shopcart.example/api/cart/list", map, new ResultHandler() {
                @Override
                public void onSuccess(JsonElement json) {
                    List<ShopCarBean> lists = new Gson().fromJson(json, new TypeToken<List<ShopCarBean>>() {
                    }.getType());
                    // A non-empty response replaces the list contents in place, so the adapter
                    // keeps the same list object.
                    if (lists.size() != 0) {
                        llShopCarBottom.setVisibility(View.VISIBLE);
                        shopCarList.clear();
                        shopCarList.addAll(lists);
                        adapter.notifyDataSetChanged();
                        tvShopCarEdit.setVisibility(View.VISIBLE);
                        // Clears every flag on the freshly loaded beans and resets the count, the
                        // total and the button label to zero.
                        selectAll(false);
                        // Expands every shop so its items show at once. This runs after
                        // notifyDataSetChanged so the new group count is already known.
                        for (int i = 0; i < shopCarList.size(); i++) {
                            lvShopCarList.expandGroup(i);
                        }
                    } else {
                        shopCarList.clear();
                        adapter.notifyDataSetChanged();
                        llShopCarBottom.setVisibility(View.GONE);
                        tvShopCarEdit.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_car_edit:
                // The label below is built from this zero, and selectAll in both branches
                // recomputes the count as zero anyway.
                checkedCount = 0;
                // The header text decides the direction: "编辑" enters edit mode, where the commit
                // button deletes and the favorites button appears, and any other text returns to
                // checkout mode.
                if (tvShopCarEdit.getText().toString().equals("编辑")) {
                    selectAll(false);
                    adapter.setEditMode(true);
                    adapter.notifyDataSetChanged();
                    tvShopCarEdit.setText("完成");
                    commitButton.setText("删除(" + checkedCount + ")");
                    btnShopCarJoin.setVisibility(View.VISIBLE);
                } else { // 还原编辑
                    adapter.setEditMode(false);
                    selectAll(false);
                    adapter.notifyDataSetChanged();
                    commitButton.setText("结算(" + checkedCount + ")");
                    tvShopCarEdit.setText("编辑");
                    btnShopCarJoin.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_shop_car_to_login:
                startActivity(new Intent(mContext, LoginAty.class));
                break;
            case R.id.btn_shop_car_join: //加入收藏
                // Passing false lists every checked item by id, even in fully checked shops,
                // because this request only takes item ids.
                collectChecked(false); // 不展开店铺
                if (checkedItemIds.size() == 0) {
                    ToastUtils.showShort(mContext, "未选择商品");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("token", UserPrefs.getToken(mContext));
                String idsJson = new Gson().toJson(checkedItemIds);
                // Gson writes [3,7] for ids 3 and 7, and trimming the first and last characters
                // sends "3,7". The size check above keeps this from running on an empty list.
                map.put("itemId", idsJson.substring(1, idsJson.length() - 1));
                postForm("https://www.shopcart.example/api/cart/to_favorite", map, new ResultHandler() {
                    @Override
                    public void onSuccess(JsonElement json) {
                        ToastUtils.showShort(mContext, "操作成功");
                        checkedCount = 0;
                        // Reloading also resets the selection, which is why the label is reset to
                        // zero here.
                        loadCart();
                        commitButton.setText("删除（0）");
                    }
                });
                break;
            case R.id.btn_shop_car_commit:
                // Uses the count from the last refresh, so pressing with nothing checked makes no
                // request.
                if (checkedCount == 0) {
                    ToastUtils.showShort(mContext, "请选择后再操作");
                    return;
                }
                // Fills the id lists for the delete branch. A fully checked shop goes in as its
                // group id and its items are left out.
                collectChecked(true);
                if (commitButton.getText().toString().startsWith("删除")) { //删除
                    deleteChecked();
                } else { //结算
                    List<ShopCarBean> newList = buildCheckoutList();
                    // The list, count and total passed here all come from the same last
                    // refreshCheckedState, so they agree with each other.
                    startActivity(new Intent(mContext, FirmOrderAty.class).putExtra("list", (Serializable) newList).putExtra("num", checkedCount).putExtra("money", totalPrice));
                }
                break;
        }
    }


    /**
     * Example: a shop with all three items checked is added as the same object, while a shop with
     * two of three checked becomes a new bean holding just those two items. Shops with nothing
     * checked are left out.
     */
    private List<ShopCarBean> buildCheckoutList() {
        List<ShopCarBean> newList = new ArrayList<>();
        for (ShopCarBean shopCarBean : shopCarList) {
            if (shopCarBean.isSetChecked()) {
                newList.add(shopCarBean);
            } else {
                List<GoodBean> itemList = new ArrayList<>();
                for (GoodBean goodBean : shopCarBean.getItemList()) {
                    if (goodBean.isChecked()) { // 添加被选择商当新的List中
                        itemList.add(goodBean);
                    }
                }
                if (itemList.size() != 0) {
                    // The copy keeps the shop's group, shop id, avatar, tip and name, but is
                    // flagged as not fully checked because it holds only part of the shop.
                    ShopCarBean checkedPart = new ShopCarBean();
                    checkedPart.setItemList(itemList);
                    checkedPart.setSetChecked(false);
                    checkedPart.setGroupId(shopCarBean.getGroupId());
                    checkedPart.setShopId(shopCarBean.getShopId());
                    checkedPart.setShopAvatar(shopCarBean.getShopAvatar());
                    checkedPart.setTip(shopCarBean.getTip());
                    checkedPart.setShopName(shopCarBean.getShopName());
                    newList.add(checkedPart);
                }
            }
        }
        return newList;
    }

    /**
     * 删除 判断是删除 店还是商品
     */
    private void deleteChecked() {
        // Without a token the user is sent to login and no request is made.
        String token = UserPrefs.getToken(mContext);
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(mContext, LoginAty.class));
            return;
        }
        Map<String, String> map = new HashMap<>();
        if (checkedGroupIds.size() != 0) {
            // Unlike the favorites request, group and item ids are sent as full JSON arrays with
            // brackets, and a key is left out when its list is empty.
            map.put("groups", new Gson().toJson(checkedGroupIds));
        }
        if (checkedItemIds.size() != 0) {
            map.put("items", new Gson().toJson(checkedItemIds));
        }
        map.put("token", UserPrefs.getToken(mContext));
        postForm("https://www.shopcart.example/api/cart/del", map, new ResultHandler() {
            @Override
            public void onSuccess(JsonElement json) {
                ToastUtils.showShort(mContext, "删除成功");
                // Reloading refreshes the list from the server and clears all selections, so the
                // count, total and labels return to zero.
                loadCart();
            }
        });
    }
}
