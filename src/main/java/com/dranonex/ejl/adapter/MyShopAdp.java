/*
 * Feeds a list of ProductInfo items for a user's shop: getView inflates or reuses a row, fills it
 * from the product at that position and wires its checkbox and move-to-top button. Selection is
 * state shared by setSelectMode, setAllChecked and getView, and each product's own checked flag is
 * written both by taps and by the all-checked flag. Tapping the top button runs moveProductToTop,
 * which first passes through ensureFreshToken so the request carries a valid access token, and on
 * success asks a MyGoodsAty host to reload its first page. Token data lives in UserPrefs and is
 * rewritten by the refresh step.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseActivity;
import com.dranonex.ejl.bean.NetResultBean;
import com.dranonex.ejl.bean.NewToken;
import com.dranonex.ejl.bean.ProductInfo;
import com.dranonex.ejl.ui.LoginAty;
import com.dranonex.ejl.ui.MyGoodsAty;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.HttpClient;
import com.dranonex.ejl.utils.NetCallback;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class MyShopAdp extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The caller's list is kept as given, not copied, so changes made to it show after
     * notifyDataSetChanged.
     */
    private List<ProductInfo> products;
    /**
     * When true getView shows each row's checkbox; when false the boxes are hidden.
     */
    private boolean selectMode;
    /**
     * Read only in select mode, where getView forces both the box and the product's flag to this
     * value.
     */
    private boolean allChecked;

    public MyShopAdp(Context context, List<ProductInfo> data) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.products = data;
    }

    /**
     * 绑定数据显示条数
     */
    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow a product if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to recycle; the holder is stored as its
        // tag so later binds skip the view lookups.
        if (convertView == null) {
            convertView = mInflater
                    .inflate(
                            R.layout.item_list_mymicroshop_myshop_layout,
                            null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ProductInfo info= products.get(position);

        GlideUtils.loadImage(mContext, holder.ivItemListMymicroshopMyshopPic,
                products.get(position).getImgUrl());
        holder.tvItemListMymicroshopMyshopName.setText(products.get(position).getTitle());
        holder.tvItemListMymicroshopMyshopPrice.setText("售价：" + NumberFormatUtils.formatFen(products.get(position).getDiscountPrice()));
        holder.tvItemListMymicroshopMyshopCommission.setText("佣金：" + NumberFormatUtils.formatFen(products.get(position).getCommision()));
        holder.tvItemListMymicroshopMyshopStock.setText("库存：" + products.get(position).getStockNum());
        // Outside select mode the hidden box still mirrors the stored flag; in select mode the
        // branch below overrides it.
        holder.cboxItemListMymicroshopMyshop.setChecked(products.get(position).isChecked());

        if (selectMode) {
            holder.cboxItemListMymicroshopMyshop.setVisibility(View.VISIBLE);
            if (allChecked) {
                holder.cboxItemListMymicroshopMyshop.setChecked(true);
                info.setIsChecked(true);
            } else {
                holder.cboxItemListMymicroshopMyshop.setChecked(false);
                info.setIsChecked(false);
            }
        } else {
            holder.cboxItemListMymicroshopMyshop.setVisibility(View.GONE);
        }
        // Set on every bind so a recycled row writes to the product now at this position; by the
        // time onClick runs the box has already toggled, so isChecked gives the new state.
        holder.cboxItemListMymicroshopMyshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                products.get(position).setIsChecked(holder.cboxItemListMymicroshopMyshop.isChecked());
            }
        });
        // Jurisdiction 1 and 2 get their own labels; any other value, including 0, falls to the
        // third label.
        if (products.get(position).getJurisdiction() == 1) {
            holder.tvItemListMymicroshopMyshopType.setText("自营商品");

        } else if (products.get(position).getJurisdiction() == 2) {
            holder.tvItemListMymicroshopMyshopType.setText("个人集市");

        } else {
            holder.tvItemListMymicroshopMyshopType.setText("品牌分销");
        }
        //设置置顶的方法
        setToTopListener(holder, position);
        return convertView;
    }

    /**
     * 设置置顶的监听事件
     */
    private void setToTopListener(ViewHolder holder, final int position) {
        // Replaced on each bind for the same reason as the checkbox listener; the product id is
        // read at click time from the list as it is then.
        holder.tvItemListMymicroshopMyshopIstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveProductToTop(products.get(position).getProductId());
            }
        });

    }

    class ViewHolder {
        @Bind(R.id.cbox_item_list_mymicroshop_myshop)
        CheckBox cboxItemListMymicroshopMyshop;
        @Bind(R.id.iv_item_list_mymicroshop_myshop_pic)
        ImageView ivItemListMymicroshopMyshopPic;
        @Bind(R.id.tv_item_list_mymicroshop_myshop_name)
        TextView tvItemListMymicroshopMyshopName;
        @Bind(R.id.tv_item_list_mymicroshop_myshop_price)
        TextView tvItemListMymicroshopMyshopPrice;
        @Bind(R.id.tv_item_list_mymicroshop_myshop_commission)
        TextView tvItemListMymicroshopMyshopCommission;
        @Bind(R.id.tv_item_list_mymicroshop_myshop_stock)
        TextView tvItemListMymicroshopMyshopStock; //库存
        @Bind(R.id.tv_myproduct_toTop)
        TextView tvItemListMymicroshopMyshopIstop;
        @Bind(R.id.tv_item_list_mymicroshop_myshop_type)
        TextView tvItemListMymicroshopMyshopType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void ensureFreshToken(final Continuation afterFresh) {
        // Valid means less time has passed since the saved timestamp than the stored lifetime.
        // Example: saved at 1,000 ms with a lifetime of 7,200,000 ms, a check at 5,000,000 ms
        // gives 4,999,000, still valid; once the lifetime is set to 0 every check fails and forces
        // a refresh.
        boolean tokenValid = System.currentTimeMillis() - UserPrefs.getTime(mContext) < UserPrefs.getOutTime(mContext);
        if (!tokenValid) {
            RequestBody fbody = new FormBody.Builder()
                    .add("refreshToken", UserPrefs.getFreshToken(mContext))
                    .build();
            HttpClient.post("https://www.shop.example/api/auth/refresh", fbody, new NetCallback() {
                @Override
                public void start() {
                    super.start();
                }

                @Override
                public void onError(int code) {
                    super.onError(code);
                    ToastUtils.showShort(mContext, "登陆异常，请重新登陆");
                    UserPrefs.setFreshToken(mContext, "");
                    UserPrefs.setOutTime(mContext, 0);
                    UserPrefs.saveTime(mContext);
                    UserPrefs.setToken(mContext, "");
                    mContext.startActivity(new Intent(mContext, LoginAty.class));
                }

                @Override
                public void onResult(NetResultBean response) {
                    super.onResult(response);
                    if (response.getErrcode() == 0) {
                        Gson gson = new Gson();
                        NewToken tokenBean = gson.fromJson(response.getData(), new TypeToken<NewToken>() {
                        }.getType());
                        UserPrefs.setFreshToken(mContext, tokenBean.getRefreshToken());
                        UserPrefs.setToken(mContext, tokenBean.getAccessToken());
                        // expiresIn is in seconds and the stored lifetime in milliseconds, so 7200
                        // becomes 7,200,000; saveTime then restarts the clock the validity check
                        // measures from.
                        UserPrefs.setOutTime(mContext, tokenBean.getExpiresIn() * 1000);
                        UserPrefs.saveTime(mContext);
                        // The deferred work runs only after the new tokens are saved, so it reads
                        // the refreshed access token.
                        afterFresh.next();
                    } else {
                        // A refresh rejected by the server resets the refresh token and lifetime
                        // and sends the user to login without running the continuation.
                        ToastUtils.showShort(mContext, "登陆异常，请重新登陆");
                        UserPrefs.setFreshToken(mContext, "");
                        UserPrefs.setOutTime(mContext, 0);
                        UserPrefs.saveTime(mContext);
                        mContext.startActivity(new Intent(mContext, LoginAty.class));
                    }
                }
            });
        } else {
            //token有效，继续
            afterFresh.next();
        }
    }

    /**
     * 把商品置顶
     */
    public void moveProductToTop(final Long productId) {
        String token = UserPrefs.getToken(mContext);
        // With no access token stored the request is dropped before any network call or refresh
        // attempt.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShort(mContext, "请登录");
            return;
        }
        ensureFreshToken(new Continuation() {
            @Override
            public void next() {
                // The token is read inside next rather than captured earlier, so it is the one
                // ensureFreshToken may just have replaced.
                HttpClient.post("https://www.shop.example/api/shop/product_top",
                        new FormBody.Builder()
                                .add("token", UserPrefs.getToken(mContext))
                                .add("productId", productId + "")
                                .build(), new NetCallback() {
                            @Override
                            public void onResult(NetResultBean response) {
                                super.onResult(response);
                                // Server-side failures show the server's errmsg, while transport
                                // errors reach onError, which only defers to the base callback.
                                if (response.getErrcode() == 0) {
                                    ToastUtils.showShort(mContext,"操作成功!");
                                    if(mContext instanceof MyGoodsAty){//当前是MyGoodsAty，需要刷新我的商品
                                        ((MyGoodsAty) mContext).reloadFirstPage(true);
                                    }
                                } else {
                                    ToastUtils.showShort(mContext, response.getErrmsg());
                                }
                            }
                            @Override
                            public void onError(int code) {
                                super.onError(code);
                            }
                        });
            }
        });
    }

    /**
     * Shows the wait dialog only when the context is a BaseActivity; any other context is ignored.
     */
    private void showWaitDialog(String message) {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showWaitDialog(message);
        }
    }

    /**
     * Hides the dialog under the same BaseActivity check as showWaitDialog.
     */
    private void hideWaitDialog() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideWaitDialog();
        }
    }

    /**
     * Deferred work handed to ensureFreshToken; next runs at most once per call, either at once
     * when the token is still valid or after a successful refresh.
     */
    private interface Continuation {
        void next();
    }

    /**
     * Does not redraw, so the boxes appear or disappear only at the next getView; a list refresh
     * is needed for the change to show.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Checks or unchecks every product, drawn or not, and redraws.
     */
    public void setAllChecked(boolean allChecked) {
        // getView reapplies this flag to every row it draws while select mode is on.
        this.allChecked = allChecked;
        for (ProductInfo info : products) {
            info.setIsChecked(allChecked);
        }
        notifyDataSetChanged();
    }
}
