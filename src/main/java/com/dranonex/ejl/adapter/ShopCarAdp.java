/*
 * Drives an expandable shopping cart list: each group is a ShopCarBean and each child is a
 * GoodBean from that bean's item list. Recycled rows keep their holders as tags, are refilled from
 * the beans, and get click listeners that post ShopCarEven objects on the default EventBus for
 * subscribers to handle. Quantity changes are handled here. updateGoodNum checks stock, runs
 * refreshTokenThen so a current token is stored, then sends the new count. On success it writes
 * the count into the bean and redraws. Every row is drawn from the shared list and the editMode
 * flag.
 */
package com.dranonex.ejl.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranonex.ejl.R;
import com.dranonex.ejl.bean.GoodBean;
import com.dranonex.ejl.bean.NetResultBean;
import com.dranonex.ejl.bean.NewToken;
import com.dranonex.ejl.bean.ShopCarBean;
import com.dranonex.ejl.bean.ShopCarEven;
import com.dranonex.ejl.ui.LoginAty;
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

import org.greenrobot.eventbus.EventBus;

public class ShopCarAdp extends BaseExpandableListAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * This is the caller's list itself, not a copy. Every position the adapter receives indexes
     * straight into it, and outside edits show on the next notifyDataSetChanged.
     */
    private List<ShopCarBean> shopCars;
    /**
     * Picks which of two panels each child row shows; it starts as false.
     */
    private boolean editMode;

    /**
     * The raw List must hold only ShopCarBean elements, because every getter and view method reads
     * its elements as that type.
     */
    public ShopCarAdp(Context context, List list){
        this.mContext = context;
        this.shopCars = list;
        mInflater = LayoutInflater.from(mContext);

    }

    /**
     * Only stores the flag. Rows already on screen keep their old panel until the list redraws
     * them, so the caller has to trigger a redraw.
     */
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
    }

    @Override
    public int getGroupCount() {

        return shopCars.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty item list shows as a header with no children.
        return shopCars.get(groupPosition).getItemList().size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return shopCars.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return shopCars.get(groupPosition).getItemList().get(childPosition);

    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves: group 2 has id 2, and child ids restart at 0 in every
        // group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;

    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder holder;
        // A recycled row already carries its GroupHolder as its tag, so the view lookups run only
        // once per inflated row.
        if (convertView==null){
            convertView = mInflater.inflate(R.layout.item_list_shop_car_layout,null);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (GroupHolder) convertView.getTag();
        }

        ShopCarBean bean = shopCars.get(groupPosition);
        // Every field is set on every call, because a recycled row still shows whatever group it
        // last drew.
        holder.cboxItemShopCarList.setChecked(bean.isSetChecked());
        if (TextUtils.isEmpty(bean.getShopName())){
            holder.tvItemShopCarName.setText("未命名店铺");
        }else{
            holder.tvItemShopCarName.setText(bean.getShopName());
        }
        // A CheckBox toggles itself before onClick runs, so isChecked() gives the new state. The
        // event carries code 2, the group position and that state. The bean itself is not changed
        // here.
        holder.cboxItemShopCarList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ShopCarEven(2,groupPosition,holder.cboxItemShopCarList.isChecked()));
            }
        });

        // An empty or null tip hides the whole tip area. The visible branch has to set VISIBLE
        // again, in case a recycled row was hidden before.
        if (TextUtils.isEmpty(bean.getTip())){
            holder.rlItemShopCarBuymoreLayout.setVisibility(View.GONE);
        }else{
            holder.rlItemShopCarBuymoreLayout.setVisibility(View.VISIBLE);
            holder.tvItemShopCarBuymoreNum.setText(bean.getTip());
        }
        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null){
            convertView = mInflater.inflate(R.layout.item_item_list_shop_car_layout,null);

            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The holder and bean are captured as finals for the listeners below. This is why the
        // listeners are attached on every call: it points them at the bean the row now shows.
        final GoodBean goodBean = shopCars.get(groupPosition).getItemList().get(childPosition);

        holder.tvItemItemShopCarOldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置一条横线
        // Edit mode shows the quantity stepper and hides the info panel; otherwise the reverse.
        if (editMode){
            holder.llItemItemShopCarInfo.setVisibility(View.GONE);
            holder.llItemItemShopCarNum.setVisibility(View.VISIBLE);
        }else{
            holder.llItemItemShopCarInfo.setVisibility(View.VISIBLE);
            holder.llItemItemShopCarNum.setVisibility(View.GONE);
        }
        holder.cboxItemItemShopCar.setChecked(goodBean.isChecked());
        holder.btnItemItemShopCarNumSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count is read from the quantity text, which is set from
                // goodBean.getCount() further down. A count of 3 sends 2; a count of 1 or less
                // only shows a toast.
                int num = Integer.valueOf(holder.editItemItemShopCarNum.getText().toString());
                if (num <=1){
                    ToastUtils.showShort(mContext,"最少为一件哦");
                }else{
                    updateGoodNum(num -1,holder.editItemItemShopCarNum,goodBean);
                }

            }
        });
        holder.btnItemItemShopCarNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper check here; updateGoodNum enforces the stock limit. With a
                // count of 5 and stock of 5, this produces 6, which is refused there.
                int num = Integer.valueOf(holder.editItemItemShopCarNum.getText().toString());
                updateGoodNum(num + 1,holder.editItemItemShopCarNum,goodBean);
            }
        });

        GlideUtils.loadImage(mContext,holder.ivItemItemShopCarImg,goodBean.getAvatar());
        holder.editItemItemShopCarNum.setText(String.valueOf(goodBean.getCount()));
        holder.tvItemItemShopCarSpec.setText(goodBean.getDesc()+","+goodBean.getAttrValueName());
        // Both prices go through NumberFormatUtils.formatFen and get a ￥ prefix. The old price is
        // the one drawn with the strike-through flag set above.
        holder.tvItemItemShopCarOldprice.setText("￥"+NumberFormatUtils.formatFen(goodBean.getPrice()));
        holder.tvItemItemShopCarNewprice.setText("￥"+NumberFormatUtils.formatFen(goodBean.getDiscountPrice()));
        holder.tvItemItemShopCarNum.setText("X"+goodBean.getCount());
        holder.tvItemItemShopCarGuige.setText("规格："+goodBean.getDesc()+","+goodBean.getAttrValueName());
        holder.tvItemItemShopCarName.setText(goodBean.getName());
        holder.cboxItemItemShopCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 3 with both positions and the item checkbox's new state. The bean's
                // checked flag is left for the subscriber.
                EventBus.getDefault().post(new ShopCarEven(3,groupPosition,childPosition,holder.cboxItemItemShopCar.isChecked()));
            }
        });
        holder.tvItemItemShopCarDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete posts code 5 and passes the item checkbox's current state along with the
                // positions.
                EventBus.getDefault().post(new ShopCarEven(5,groupPosition,childPosition,holder.cboxItemItemShopCar.isChecked()));
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the row itself go out as code 4, with false in the flag slot.
                EventBus.getDefault().post(new ShopCarEven(4,groupPosition,childPosition,false));
            }
        });
        holder.tvItemItemShopCarGuige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the spec line post code 6, also with false as the flag.
                EventBus.getDefault().post(new ShopCarEven(6,groupPosition,childPosition,false));
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so row taps reach subscribers only through the code 4
        // listener set in getChildView.
        return false;
    }

    /**
     * Holds one group row's views. ButterKnife.bind in the constructor fills every annotated
     * field, and it needs each id to be present in the row.
     */
    static class GroupHolder{
        @Bind(R.id.rl_item_shop_car_top)
        RelativeLayout rlItemShopCarTop;
        @Bind(R.id.cbox_item_shop_car_list)
        CheckBox cboxItemShopCarList;
        @Bind(R.id.tv_item_shop_car_name)
        TextView tvItemShopCarName;
        @Bind(R.id.tv_item_shop_car_buymore_num)
        TextView tvItemShopCarBuymoreNum;
        @Bind(R.id.rl_item_shop_car_buymore_layout)
        RelativeLayout rlItemShopCarBuymoreLayout;
        GroupHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
    /**
     * Holds one child row's views. The stepper buttons and the quantity field are TextViews, so
     * the count is read and written as text.
     */
    static class ViewHolder{
        @Bind(R.id.cbox_item_item_shop_car)
        CheckBox cboxItemItemShopCar;
        @Bind(R.id.iv_item_item_shop_car_img)
        ImageView ivItemItemShopCarImg;
        @Bind(R.id.btn_item_item_shop_car_num_sub)
        TextView btnItemItemShopCarNumSub;
        @Bind(R.id.edit_item_item_shop_car_num)
        TextView editItemItemShopCarNum;
        @Bind(R.id.btn_item_item_shop_car_num_add)
        TextView btnItemItemShopCarNumAdd;
        @Bind(R.id.ll_item_item_shop_car_num)
        RelativeLayout llItemItemShopCarNum;
        @Bind(R.id.tv_item_item_shop_car_name)
        TextView tvItemItemShopCarName;
        @Bind(R.id.tv_item_item_shop_car_spec)
        TextView tvItemItemShopCarSpec;
        @Bind(R.id.tv_item_item_shop_car_newprice)
        TextView tvItemItemShopCarNewprice;
        @Bind(R.id.tv_item_item_shop_car_oldprice)
        TextView tvItemItemShopCarOldprice;
        @Bind(R.id.tv_item_item_shop_car_num)
        TextView tvItemItemShopCarNum;
        @Bind(R.id.ll_item_item_shop_car_info)
        LinearLayout llItemItemShopCarInfo;
        @Bind(R.id.tv_item_item_shop_car_guige)
        TextView tvItemItemShopCarGuige;
        @Bind(R.id.tv_item_item_shop_car_del)
        TextView tvItemItemShopCarDel;
        ViewHolder(View view){

            ButterKnife.bind(this,view);

        }
    }

    /**
     * Work to run once a current access token is known to be stored.
     */
    private interface TokenRefreshCallback {
        void next();
    }

    public void  refreshTokenThen(TokenRefreshCallback  afterFresh) {

        // The token counts as valid while the milliseconds since the stored time are below the
        // stored out time. For example, a refresh with expiresIn 7200 stores 7,200,000, so the
        // token is reused for two hours after the time saveTime records.
        boolean tokenValid = System.currentTimeMillis() -  UserPrefs.getTime(mContext) < UserPrefs.getOutTime(mContext);
        if (!tokenValid) { //重新获取token
            // Only the refresh token is sent. The callback below decides, from the response,
            // whether afterFresh ever runs.
            RequestBody requestBody = new FormBody.Builder()
                    .add("refreshToken", UserPrefs.getFreshToken(mContext))
                    .build();
            HttpClient.post("https://www.shopcart.example/api/auth/refresh", requestBody, new  NetCallback()  {
                @Override
                public  void  start()  {
                    super.start();

                }

                @Override
                public  void  onError(int responseCode)  {
                    super.onError(responseCode);
                    // On a transport failure, the stored tokens are cleared and the login screen
                    // opens. afterFresh is not called, so the waiting action is dropped.
                    ToastUtils.showShort(mContext,  "登陆异常，请重新登陆");
                    //清空token
                    UserPrefs.setFreshToken(mContext,"");
                    // With the out time at 0, the validity check can pass only if the elapsed time
                    // is negative, so the next call tries to refresh again.
                    UserPrefs.setOutTime(mContext,0);
                    UserPrefs.saveTime(mContext);
                    UserPrefs.setToken(mContext,"");
                    mContext.startActivity(new Intent(mContext, LoginAty.class));
                }

                @Override
                public  void  onResult(final NetResultBean netResultBean)  {
                    super.onResult(netResultBean);

                    //请求返回
                    if(netResultBean.getErrcode()==0){
                        // The response's data is parsed as a NewToken only when errcode is 0.
                        NewToken tokenBean  =  new Gson().fromJson(netResultBean.getData(),new  TypeToken<NewToken>(){}.getType());
                        UserPrefs.setFreshToken(mContext,tokenBean.getRefreshToken());
                        UserPrefs.setToken(mContext,tokenBean.getAccessToken());
                        // expiresIn is multiplied by 1000 to put it in milliseconds, the same unit
                        // System.currentTimeMillis uses in the validity check.
                        UserPrefs.setOutTime(mContext,tokenBean.getExpiresIn()*1000);
                        UserPrefs.saveTime(mContext);
                        // afterFresh runs only after the new tokens and time are stored, so a
                        // request built inside it reads the fresh access token.
                        afterFresh.next();
                    }else{
                        // A refused refresh also opens the login screen, and afterFresh is not
                        // called.
                        ToastUtils.showShort(mContext,  "登陆异常，请重新登陆");
                        //清空token
                        UserPrefs.setFreshToken(mContext,"");
                        UserPrefs.setOutTime(mContext,0);
                        UserPrefs.saveTime(mContext);
                        mContext.startActivity(new Intent(mContext, LoginAty.class));
                    }
                }

            });

        }else {
            // The token is still valid, so afterFresh runs at once, inside this call.
            afterFresh.next();
        }
    }

    private void updateGoodNum(final int num, final TextView edit ,final GoodBean goodBean){
        // Stock is checked before any network work. With stock 5, a request for 6 only shows a
        // toast, and the bean and row stay as they are.
        if (num > goodBean.getStock()){
            ToastUtils.showShort(mContext,"已经超出库存");
            return;
        }
        refreshTokenThen(new TokenRefreshCallback() {
            @Override
            public void next() {
                // The token is read inside next() rather than before refreshTokenThen, so it is
                // the one a refresh may just have stored.
                RequestBody body = new FormBody.Builder()
                        .add("token", UserPrefs.getToken(mContext))
                        .add("itemId", String.valueOf(goodBean.getItemId()))
                        .add("num",String.valueOf(num))
                        .build();

                HttpClient.post("https://www.shopcart.example/api/cart/num", body, new NetCallback() {
                    @Override
                    public void onResult(NetResultBean netResultBean) {
                        super.onResult(netResultBean);
                        // The bean changes only on errcode 0 and the rows are redrawn from the
                        // beans, so after a refused change the row still shows the old count.
                        if(netResultBean.getErrcode() == 0){
                            ToastUtils.showShort(mContext.getApplicationContext(),"修改成功");
                            goodBean.setCount(num);
                            // Redraws every row from the beans, which puts the new count in both
                            // the quantity field and the X label.
                            notifyDataSetChanged();
                        }else{
                            ToastUtils.showShort(mContext,netResultBean.getErrmsg());
                        }

                    }
                    @Override
                    public void onError(int responseCode) {
                        // Only the base handling runs here, so after a failed request the bean and
                        // row keep the old count.
                        super.onError(responseCode);

                    }
                });
            }
        });

    }




}
