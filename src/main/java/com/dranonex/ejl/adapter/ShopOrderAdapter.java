/*
 * Renders shop orders as a flat list in which each OrderShopBean is one of three row kinds: a head
 * (view type 1) with counterparty, date and status; a goods line (2) for one order item; and a
 * foot (any other value) with totals and action buttons. The view type stored in each bean picks
 * the layout in createViewHolderByLayout and the same value picks the binding branch in convert.
 * Foot buttons carry their action only in their label text. On a click, performOrderAction
 * compares that text with fixed strings and opens the matching screen, for cancel and receipt only
 * after a confirmation dialog.
 */
package com.dranonex.ejl.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseRecyclerAdapter;
import com.dranonex.ejl.base.RecyclerHolder;
import com.dranonex.ejl.bean.CommitOrderBean;
import com.dranonex.ejl.bean.MShopOrderBean;
import com.dranonex.ejl.bean.OrderShopBean;
import com.dranonex.ejl.ui.ConfirmReceiptAty;
import com.dranonex.ejl.ui.OrderEvaluateAty;
import com.dranonex.ejl.ui.OrderOperaAty;
import com.dranonex.ejl.ui.PayListAty;
import com.dranonex.ejl.ui.RefundAty;
import com.dranonex.ejl.utils.DialUtils;
import com.dranonex.ejl.utils.DialogUtils;
import com.dranonex.ejl.utils.GlideUtils;
import com.dranonex.ejl.utils.NumberFormatUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends BaseRecyclerAdapter<OrderShopBean> {
    /**
     * The same list instance handed to the base class; getDefItemViewType indexes into it, so it
     * has to stay the list the adapter shows.
     */
    List<OrderShopBean> shopOrders;

    public ShopOrderAdapter(List<OrderShopBean> data) {
        // No layout id is given here because the layout is chosen per view type in
        // createViewHolderByLayout.
        super(data);
        shopOrders = data;
    }

    @Override
    protected RecyclerHolder createViewHolderByLayout(ViewGroup parent, int layoutResId, int viewType) {
        // View type 1 maps to the head layout, 2 to the goods layout, and any other value, such as
        // 0 or 3, to the foot layout; the layoutResId argument is not used.
        return viewType == 1 ? super.createContentViewHolder(parent, R.layout.item_order_shop_head_layout) : viewType == 2 ? super.createContentViewHolder(parent, R.layout.item_order_shop_good_layout) : super.createContentViewHolder(parent, R.layout.item_order_shop_foot_layout);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The position is used as a direct index into shopOrders, and the bean's own viewType is
        // returned.
        return shopOrders.get(position).getViewType();
    }

    @Override
    protected void convert(final RecyclerHolder helper, final OrderShopBean item) {
        if (item.getViewType() == 1) {
            final String phone;
            // Order type 2 shows the buyer's name and dials the buyer; every other type shows and
            // dials the seller.
            if (item.getBean().getType() == 2) {
                helper.setText(R.id.tv_item_list_micro_order_user_name, "买家：" + item.getBean().getBuyerName());
                phone = item.getBean().getBuyerPhone();
            } else {
                helper.setText(R.id.tv_item_list_micro_order_user_name, "卖家：" + item.getBean().getVenderName());
                phone = item.getBean().getVenderPhone();
            }
            helper.setOnClickListener(R.id.iv_item_list_micro_order_user_phone, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialUtils.call(mContext, phone);
                }
            });
            helper.setText(R.id.tv_item_list_micro_order_time, item.getBean().getTradeDate());
            String state = "";
            // Statuses 1 to 8 each get a label; any other status leaves the empty string, which
            // still overwrites a recycled row's old label.
            switch (item.getBean().getStatus()) {
                case 1:
                    state = "待付款";
                    break;
                case 2:
                    state = "待发货";
                    break;
                case 3:
                    state = "待收货";
                    break;
                case 4:
                    state = "待评价";
                    break;
                case 5:
                    state = "已完成";
                    break;
                case 6:
                    state = "已取消";
                    break;
                case 7:
                    state = "待退款";
                    break;
                case 8:
                    state = "已退款";
                    break;
            }
            helper.setText(R.id.tv_item_list_micro_order_state, state);
        } else if (item.getViewType() == 2) {
            GlideUtils.loadImage(mContext, (ImageView) helper.findView(R.id.iv_item_list_micro_order_good_img), item.getItemBean().getAvatar());
            helper.setText(R.id.tv_item_list_micro_order_good_name, item.getItemBean().getName());
            helper.setText(R.id.tv_item_list_micro_order_good_price, "售价：" + NumberFormatUtils.formatFen(item.getItemBean().getPrice()));
            helper.setText(R.id.tv_item_list_micro_order_good_income, "总价：" + NumberFormatUtils.formatFen(item.getItemBean().getTradeAmount()));
            helper.setText(R.id.tv_item_list_micro_order_good_format, "数量：x" + item.getItemBean().getQuantity());
            // The review button is visible only when this row's type is 1 and the parent order's
            // status is 4; its listener is attached either way.
            helper.setVisible(R.id.btn_item_list_micro_order_good_pj, item.getType() == 1 && item.getBean().getStatus() == 4);
            helper.setOnClickListener(R.id.btn_item_list_micro_order_good_pj, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra named shopId is filled with the item's product id, alongside the
                    // order id and order item id.
                    mContext.startActivity(new Intent(mContext, OrderEvaluateAty.class).putExtra("id", item.getOrderId())
                            .putExtra("orderItemId", item.getItemBean().getOrderItemId())
                            .putExtra("shopId", item.getItemBean().getProductId()));

                }
            });
        } else {
            // deliveryFee is a boxed Long; null takes the free-shipping branch, otherwise the fee
            // is added for the paid amount, e.g. money 5000 plus fee 800 gives 5800 before
            // formatting, while the total line below shows 5000.
            Long deliveryFee = item.getBean().getDeliveryFee();
            if (deliveryFee == null) {
                helper.setText(R.id.tv_item_list_micro_order_good_pay, "实付：" + NumberFormatUtils.formatFen(item.getBean().getMoney().longValue()) + " 元");
                helper.setText(R.id.tv_item_list_micro_order_good_freight, "邮费：全国包邮");
            } else {
                helper.setText(R.id.tv_item_list_micro_order_good_pay, "实付：" + NumberFormatUtils.formatFen(item.getBean().getMoney().longValue() + deliveryFee.longValue()) + " 元");
                helper.setText(R.id.tv_item_list_micro_order_good_freight, "邮费：" + NumberFormatUtils.formatFen(item.getBean().getDeliveryFee().longValue()) + " 元");
            }
            helper.setText(R.id.tv_item_list_micro_order_good_total_income, "总价：" + NumberFormatUtils.formatFen(item.getBean().getMoney().longValue()));
            helper.setText(R.id.tv_item_list_micro_order_good_num, "共" + item.getBean().getItemNum() + "件");
            // Type 2 orders get no action buttons. For other orders the status chooses: 1 shows
            // pay and cancel, 2 shows the refund request, 3 shows confirm receipt, and all others
            // hide both. Visibility is set in every branch so recycled rows stay consistent.
            if (item.getBean().getType() == 2) {
                helper.setVisible(R.id.btn_order_micro_shop_ok, false);
                helper.setVisible(R.id.btn_order_micro_shop_ok2, false);
            } else {
                switch (item.getBean().getStatus()) {
                    case 1:
                        helper.setVisible(R.id.btn_order_micro_shop_ok, true);
                        helper.setVisible(R.id.btn_order_micro_shop_ok2, true);
                        helper.setText(R.id.btn_order_micro_shop_ok, "付款");
                        helper.setText(R.id.btn_order_micro_shop_ok2, "取消订单");
                        break;
                    case 2:
                        helper.setVisible(R.id.btn_order_micro_shop_ok, true);
                        helper.setVisible(R.id.btn_order_micro_shop_ok2, false);
                        helper.setText(R.id.btn_order_micro_shop_ok, "申请退款");
                        break;
                    case 3:
                        helper.setText(R.id.btn_order_micro_shop_ok, "确认收货");
                        helper.setVisible(R.id.btn_order_micro_shop_ok, true);
                        helper.setVisible(R.id.btn_order_micro_shop_ok2, false);
                        break;
                    default:
                        helper.setVisible(R.id.btn_order_micro_shop_ok, false);
                        helper.setVisible(R.id.btn_order_micro_shop_ok2, false);
                        break;
                }
            }
            // The action is chosen from the button's label at click time, so the strings set in
            // the switch above are the only link between status and action and must match those in
            // performOrderAction exactly.
            helper.setOnClickListener(R.id.btn_order_micro_shop_ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = ((TextView) helper.findView(R.id.btn_order_micro_shop_ok)).getText().toString();
                    performOrderAction(text, item.getBean());
                }
            });
            helper.setOnClickListener(R.id.btn_order_micro_shop_ok2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String text = ((TextView) helper.findView(R.id.btn_order_micro_shop_ok2)).getText().toString();
                    performOrderAction(text, item.getBean());
                }
            });
        }
    }

    private void performOrderAction(String text, final MShopOrderBean bean) {
        // Each branch compares the label with an exact string; text that matches no branch does
        // nothing.
        if ("取消订单".equals(text)) {
            // Cancelling asks for confirmation first; only the positive button opens OrderOperaAty
            // with type 2 and the order id, while the negative button has no listener.
            DialogUtils.showDialog(mContext, null, "确认取消订单？", mContext.getString(R.string.action_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mContext.startActivity(new Intent(mContext, OrderOperaAty.class).putExtra("type", 2)
                            .putExtra("orderId", bean.getOrderId()));
                }
            }, mContext.getString(R.string.action_cancel), null);
        } else if ("申请退款".equals(text)) {
            mContext.startActivity(new Intent(mContext, RefundAty.class).putExtra("id", bean.getOrderId()));

        } else if ("付款".equals(text)) {
            CommitOrderBean commitOrderBean = new CommitOrderBean();
            // a missing delivery fee means free shipping
            commitOrderBean.setTotalMoney(bean.getDeliveryFee() == null ? bean.getMoney() : bean.getMoney() + bean.getDeliveryFee());
            List<CommitOrderBean.orderInfo> lists = new ArrayList<CommitOrderBean.orderInfo>();
            // The per-order entry carries the money without the delivery fee, turned into a
            // string, while the total above includes the fee.
            lists.add(commitOrderBean.new orderInfo(bean.getOrderId(), bean.getMoney() + ""));
            commitOrderBean.setOrders(lists);
            // The whole payment request is serialised to JSON with Gson and passed as the "data"
            // extra.
            mContext.startActivity(new Intent(mContext, PayListAty.class).putExtra("data", new Gson().toJson(commitOrderBean)));

        } else if ("评价".equals(text)) {
            mContext.startActivity(new Intent(mContext, OrderEvaluateAty.class).putExtra("id", bean.getOrderId()));

        } else if ("确认收货".equals(text)) {
            // Confirming receipt also goes through a dialog; only the positive button opens
            // ConfirmReceiptAty with the order id.
            DialogUtils.showDialog(mContext, null, mContext.getString(R.string.msg_if_confirm_receipt), mContext.getString(R.string.action_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mContext.startActivity(new Intent(mContext, ConfirmReceiptAty.class).putExtra("orderId", bean.getOrderId()));
                }
            }, mContext.getString(R.string.action_cancel), null);
        } else if ("退款".equals(text)) {
            mContext.startActivity(new Intent(mContext, RefundAty.class).putExtra("id", bean.getOrderId()));

        }
    }
}
