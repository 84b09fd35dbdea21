/*
 * Lets the user pick a product's one- or two-level attributes and a quantity, then adds it to the
 * cart, updates an existing cart item, or opens a quick checkout. doMainUI reads the product and
 * mode from the intent, shows a bottom-anchored panel, wires the listeners and then fetches the
 * attribute tree. The fetch callback fills attr1List and defaults attr2List to the first entry's
 * children. Taps on either level update the selection indices, the chosen ids, currentStock and
 * the hint, and currentStock caps the quantity. submitOrder checks login, selection and stock in
 * that order before choosing which request or screen to use.
 */
package com.dranonex.ejl.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.AddCarEven;
import com.dranonex.ejl.bean.AttributeVal;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.bean.QuickBuyBean;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.dranonex.ejl.widget.SingleChoiceItemsView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择商品属性
 */
public class ChoseProductDetailAty extends BaseActivity {

    private TextView priceText;
    private ImageView productPic;
    private Button buyButton;

    private TextView numText;
    private ImageView addButton;
    private ImageView minusButton;

    /**
     * Both are set once in doMainUI from the product and kept as text for request maps and
     * display.
     */
    private String productId;
    private String price;

    SingleChoiceItemsView attr1View;
    SingleChoiceItemsView attr2View;
    List<AttributeVal> attr1List;
    List<AttributeVal> attr2List;
    TextView stockText;

    TextView attr1NameText;
    TextView attr2NameText;
    private TextView hintText;

    /**
     * Non-zero means an existing cart entry is being edited, so submitOrder posts to updateAdd
     * instead of adding a new entry.
     */
    private int itemId;

    private String shopId;
    /**
     * Quantity to order. It starts from the "num" extra (default 1), and the plus and minus
     * buttons keep it between 1 and currentStock.
     */
    private int num = 1;

    private ProductInfo product;
    //选中属性一的索引
    private int selectedAttr1Pos = -1;

    /**
     * Taken from the "isnow" extra. When true and itemId is 0, submitting opens FirmOrderAty
     * instead of calling the cart API.
     */
    private Boolean quickBuy = false;
    private ImageView back;
    /**
     * Value names of the picked attributes. They are read only when building the QuickBuyBean.
     */
    private String attr1Name;
    private String attr2Name;

    //选中的属性
    static public int attr1Index = -1;
    /**
     * Both indices are static, so they belong to the class rather than to an instance. A value of
     * -1 means nothing is picked, and clear() resets both on every load.
     */
    static public int attr2Index = -1;
    /**
     * Ids sent with the order. A null id is left out of the request map.
     */
    Long attr1Id;
    Long attr2Id;
    LinearLayout attr1Layout;
    LinearLayout attr2Layout;
    //当前库存
    long currentStock = 0;
    //总库存
    long totalStock = 0;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_shose_product_layout;
    }

    @Override
    public void doMainUI() {
        // Bottom gravity with full width and wrapped height makes the activity show as a panel
        // over the bottom of the screen.
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        quickBuy = getIntent().getBooleanExtra("isnow", false);
        itemId = getIntent().getIntExtra("itemId", 0);
        num = getIntent().getIntExtra("num",1);
		// The "pro" extra is required, because its fields are read right away.
		product = (ProductInfo) getIntent().getSerializableExtra("pro");
		productId = product.getProductId() + "";
        // A zero discount falls back to the list price. For example, price 2500 with discount 0
        // gives "2500", and discount 1990 gives "1990".
        if (product.getDiscountPrice() == 0) {
			price = product.getPrice()+"";
		}else{
			price = product.getDiscountPrice()+"";
		}
		shopId = product.getShopId()+"";
		String imgUrl = product.getImageUrl();


        attr1List = new ArrayList<>();
        attr2List = new ArrayList<>();

		initViews();

		numText.setText(num + "");
		GlideUtils.loadImage(mContext,productPic,imgUrl);
        stockText.setText("库存" + product.getStockNum() + "件");
        //当前库存为产品库存
        totalStock = currentStock = product.getStockNum();

		// price is parsed back into a Long here, so it must hold a whole number.
		priceText.setText("价格：￥"+ NumberFormatUtils.formatFen(Long.valueOf(price)));

		bindListeners();

        // Runs last, so the views and listeners exist before the callback binds items and updates
        // the hint.
        loadAttrList();
    }

    /**
     * 绑定监听器
     * */
    private void bindListeners() {
        attr1View.setOnItemClickListener(new SingleChoiceItemsView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, boolean isSelected) {
                // The second-level list depends on the first choice, so any tap here drops the
                // second-level index and id.
                attr2Index = -1;
                attr2Id = null;
                // On deselect, attr2List keeps the old children, and only the visible second-level
                // choice is cleared.
                if (!isSelected) {
                    attr1Index = -1;
                    //退选，显示总库存
                    stockText.setText("库存" + totalStock + "件");
                    attr2View.setItemSelected(attr2View.getSelectedPosition(), false);

                    updateHint();
                } else {
                    attr1Index = pos;
                    attr1Id = attr1List.get(pos).getAttrValueId();
                    attr1Name = attr1List.get(pos).getAttrValueName();
                    attr2List.clear();
                    // Swaps in the children of the chosen value and rebinds, so positions in
                    // attr2View keep matching attr2List; the second row shows only when it has any.
                    attr2List.addAll(attr1List.get(pos).getChildrenAttr());
                    bindItems(attr2View, attr2List);
                    attr2Layout.setVisibility(attr2List.size() == 0 ? View.GONE : View.VISIBLE);
                    if (attr2List.size() != 0) {
                        attr2NameText.setText(attr2List.get(0).getAttrName());
                    }

                    // Picking a first-level value caps the quantity by that value's own stock
                    // until a second-level value narrows it further.
                    currentStock = attr1List.get(pos).getStock().intValue();
                    stockText.setText("库存" + currentStock + "件");

                    updateHint();
                    selectedAttr1Pos = pos;


                }
            }
        });

        attr2View.setOnItemClickListener(new SingleChoiceItemsView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, boolean isSelected) {
                // Picking a second-level value before a first-level one only records the index and
                // asks for the first level. Stock, attr2Id and attr2Name are left unchanged.
                if (isSelected && attr1Index == -1) {
                    attr2Index = pos;
                    hintText.setText("请先选择" + attr1List.get(0).getAttrName());
                } else if (!isSelected) {
                    attr2Index = -1;
                    if (attr1Index != -1) {

                        // Deselecting the second level falls back to the picked first-level
                        // value's stock, or to the total when none is picked.
                        currentStock = attr1List.get(attr1Index).getStock().intValue();
                        stockText.setText("库存" + currentStock + "件");

                    } else {
                        stockText.setText("库存" + totalStock + "件");

                    }
                    updateHint();
                } else {
                    attr2Index = pos;
                    attr2Id = attr2List.get(pos).getAttrValueId();
                    attr2Name =  attr2List.get(pos).getAttrValueName();

                    // The second-level value's stock becomes the limit for the quantity.
                    currentStock = attr2List.get(pos).getStock().intValue();
                    stockText.setText("库存" + currentStock + "件");


                    updateHint();
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The increment is undone when it passes the stock. For example, with currentStock
                // 3 and num 3, num becomes 4, the toast shows, and num returns to 3.
                num += 1;
                if (num > currentStock) {
                    ToastUtils.showShort(getApplicationContext(),getString(R.string.stock_not_enough));
                    num -=1;
                }else {
                    numText.setText(num + "");
                }

            }
        });

        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1.
                if (num >1){
                    num -= 1;
                    numText.setText(num + "");
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder();
            }
        });

    }


    /**
     * Writes the summary line: the picked value names, or a prompt naming the levels still
     * unpicked.
     */
    final void updateHint() {
        // With no attributes the hint is left untouched. Inside this block, attrs[0] is always
        // true.
        if (attr1List.size() > 0) {
            String s = null;
            boolean[] attrs = new boolean[2];
            if (attr1List.size() > 0) {
                attrs[0] = true;
            }

            if (attr2List.size() > 0) {
                attrs[1] = true;
            }

            // With both levels present and both picked, it shows "Red XL", joining the value names
            // with one space.
            if(attrs[0] && attrs[1] && attr1Index != -1 && attr2Index != -1){
                s = "";
                s += attr1List.get(attr1Index).getAttrValueName();
                s += " " + attr2List.get(attr2Index).getAttrValueName();
            } else if (attrs[0] && !attrs[1] && attr1Index != -1) {
                s = "";
                s += attr1List.get(attr1Index).getAttrValueName();
            } else if (attrs[0] && attrs[1]) {
                s = "请选择 ";
                if (attr1Index ==-1) {
                    s += attr1NameText.getText().toString();
                }
                if (attr2Index == -1) {
                    s += " " + attr2NameText.getText().toString();
                }
            } else if (attrs[0] && attr1Index ==-1) {
                s = "请选择 ";
                s += attr1NameText.getText().toString();
            }
            hintText.setText(s);
        }
    }

    private void initViews() {
        back = (ImageView) findViewById(R.id.close);
        productPic = (ImageView) findViewById(R.id.product_pic);
		stockText = (TextView) findViewById(R.id.product_coun);
		priceText = (TextView) findViewById(R.id.product_price);

		buyButton = (Button) findViewById(R.id.btn_buy);
        attr1Layout = (LinearLayout) findViewById(R.id.lv_gv1);
        attr2Layout = (LinearLayout) findViewById(R.id.lv_gv2);
		numText = (TextView) findViewById(R.id.num);
		addButton = (ImageView) findViewById(R.id.iv_jia);
		minusButton = (ImageView) findViewById(R.id.iv_jian);
        attr1View = (SingleChoiceItemsView) findViewById(R.id.fa_items);
        attr2View = (SingleChoiceItemsView) findViewById(R.id.chid_items);
        attr1NameText = (TextView) findViewById(R.id.att1_name);
        attr2NameText = (TextView) findViewById(R.id.att2_name);
        hintText = (TextView) findViewById(R.id.hint);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Back goes through finish so the slide-out animation also plays.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Must run after super.finish() to replace the default exit transition with the bottom
        // slide-out.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    public void loadAttrList() {
        clear();
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId);
        // Clears first so a reload starts from empty lists and a zero total; sumStock adds onto
        // totalStock rather than overwriting it.
        asynGetData("https://www.shop.example/api/product/class_attr_list", map, new ResultCallback() {
            @Override
            public void onSuccess(JsonElement json) {
                Gson gson = new Gson();
                // The response is a JSON array of first-level values, each carrying its own stock
                // and a list of child values.
                List<AttributeVal> attributeValList = gson.fromJson(json,
                        new TypeToken<List<AttributeVal>>() {
                        }.getType());
                // With no attributes, both rows are hidden, and isAttrSelected then treats the
                // selection as complete.
                if (attributeValList.size() != 0  ) {
                    attr1List.addAll(attributeValList);
                    sumStock(attr1List);
                    //显示总库存
                    currentStock = totalStock;
                    // The ids default to the first entry of each level, so submitOrder always has
                    // an attr1Id (and an attr2Id if children exist) once this list is non-empty,
                    // before any tap on the first level.
                    attr1Id = attributeValList.get(0).getAttrValueId();
                    stockText.setText("库存" + totalStock + "件");
                    attr1NameText.setText(attributeValList.get(0).getAttrName());
                    bindItems(attr1View, attr1List);
                    // The second level's label and layout follow the first entry's children until a
                    // first-level value is picked; if it has none, the second row is hidden.
                    if (attributeValList.get(0).getChildrenAttr().size() != 0) {

                        attr2List.addAll(attributeValList.get(0).getChildrenAttr());
                        attr2Id = attributeValList.get(0).getChildrenAttr().get(0).getAttrValueId();
                        attr2NameText.setText(attributeValList.get(0).getChildrenAttr().get(0).getAttrName());
                        bindItems(attr2View, attr2List);
                    }else {
                        attr2Layout.setVisibility(View.GONE);
                    }
                } else {
                     attr1Layout.setVisibility(View.GONE);
                     attr2Layout.setVisibility(View.GONE);
                 }
                updateHint();
            }
        });
    }

    private void clear() {
        attr1Index = -1;
        attr2Index = -1;
        selectedAttr1Pos = -1;
        totalStock = 0;
        attr1List.clear();
        attr2List.clear();
    }
    //计算总库存
    final void sumStock(List<AttributeVal> faList) {
        for (int i = 0; i < faList.size(); i++) {
            // Adds onto totalStock, which clear() has set to 0. For example, first-level stocks 5
            // and 3 give 8. Child stocks are not counted.
            totalStock += faList.get(i).getStock().intValue();
        }
    }

    /**
     * Items are added in list order, so a position reported by the view indexes the same entry in
     * attributeValList.
     */
    final void bindItems(SingleChoiceItemsView itemsView, List<AttributeVal> attributeValList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < attributeValList.size(); i++) {
            list.add(attributeValList.get(i).getAttrValueName());
        }
        itemsView.setItems(list);

    }


    public void submitOrder() {
        String token = UserPrefs.getToken(mContext);
        // Without a token the user is sent to LoginAty and this panel closes. Nothing is
        // submitted.
        if (TextUtils.isEmpty(token)){
            startActivity(new Intent(mContext, LoginAty.class));
            finish();
            return;
        }
        if (!isAttrSelected()) {

            ToastUtils.showShort(getApplicationContext(),"请选择商品属性!");
            return;
        }
        // Zero stock for the current selection ends the flow with a toast and closes the panel.
        if(currentStock == 0l){
            ToastUtils.showShort(getApplicationContext(),"暂无库存，无法购买");
            finish();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        if (attr1Id != null) {
            map.put("attr1Id", attr1Id + "");
        }
        if (attr2Id != null) {
            map.put("attr2Id", attr2Id + "");
        }
        map.put("num", num + "");
        // Editing an existing cart entry sends only the token, the ids, the quantity and itemId.
        // shopId and productId are added only on the new-entry path below.
        if (itemId != 0){
            map.put("itemId", itemId+"");
            asynGetData("https://www.shop.example/api/cart/updateAdd", map, new ResultCallback() {
                @Override
                public void onSuccess(JsonElement json) {
                    ToastUtils.showShort(mContext, "修改成功");
                    finish();
                }
            });

        }else {
            map.put("shopId", shopId);
            map.put("productId", productId);
            if (quickBuy) {
                // The checkout screen gets the product fields and the current selection directly,
                // with null as the first argument, and the cart API is not called.
                QuickBuyBean bean = new QuickBuyBean(null, product.getImageUrl(),product.getTitle(),product.getDiscountPrice(),product.getShopId(),product.getProductId(),
                        attr1Id,attr2Id,num,attr1Name,attr2Name);
                startActivity(new Intent(mContext, FirmOrderAty.class).putExtra("quick",bean));

                finish();
            }else {
                asynGetData("https://www.shop.example/api/cart/add", map, new ResultCallback() {
                    @Override
                    public void onSuccess(JsonElement json) {
                        // Posting AddCarEven lets subscribers react to the new cart entry before
                        // the panel closes.
                        EventBus.getDefault().post(new AddCarEven(true));
                        finish();
                    }
                });
                }
        }
    }

    /**
     * Treats the selection as complete when there are no attributes, both levels are picked, or
     * the only level is picked.
     */
    private boolean isAttrSelected() {
        // For example, with children present, attr1Index 0 and attr2Index -1, the result is false,
        // and submitOrder asks the user to choose.
        return (attr1List.size() <= 0 ) ||
                (attr2List.size() > 0 && attr2Index != -1 && attr1Index != -1) ||
                attr2List.size() == 0 && attr1Index != -1 ;
    }
}
