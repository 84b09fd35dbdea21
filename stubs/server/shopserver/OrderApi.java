// Stand-in for the shop backend: cart, postage, orders, payments (the providers behind them are billing services, so
// a payment stays unpaid until ShopServer.markPaid), the O2O cashier and its orders.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.ApiError;
import shopserver.State.CartItem;
import shopserver.State.Order;
import shopserver.State.Payment;
import shopserver.State.Product;
import shopserver.State.Shop;
import shopserver.State.User;

import static shopserver.ShopServer.obj;

final class OrderApi {

    private OrderApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;

        s.route("cart/list", r -> {
            User u = r.user();
            Map<Long, List<CartItem>> groups = new LinkedHashMap<>();
            for (CartItem c : u.cart) {
                groups.computeIfAbsent(c.shopId, k -> new ArrayList<>()).add(c);
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<Long, List<CartItem>> g : groups.entrySet()) {
                Shop shop = st.shops.get(g.getKey());
                JsonArray items = new JsonArray();
                String tip = "";
                for (CartItem c : g.getValue()) {
                    Product p = st.products.get(c.productId);
                    int stock = Math.max(0, st.stockOf(p, c.attr1Id, c.attr2Id));
                    if (!p.onSale) {
                        tip = "有商品已下架";
                    } else if (stock < c.num && tip.isEmpty()) {
                        tip = "有商品库存不足";
                    }
                    State.Attr a1 = State.findAttr(p, c.attr1Id);
                    State.Attr a2 = State.findAttr(p, c.attr2Id);
                    items.add(obj("itemId", c.itemId, "product", p.id, "name", p.title,
                            "avatar", p.img, "price", p.price, "discountPrice", p.effectivePrice(), "count", c.num,
                            "desc", a1 == null ? "" : a1.name, "attrValueName", a2 == null ? "" : a2.name,
                            "stock", stock, "checked", false));
                }
                a.add(obj("groupId", shop.id, "shopId", shop.id, "shopName", shop.name, "shopAvatar", shop.logo,
                        "tip", tip, "setChecked", false, "itemList", items));
            }
            return a;
        });

        s.route("cart/add", r -> {
            User u = r.user();
            Product p = CatalogApi.product(st, r.needNum("productId", "请选择商品"));
            long shopId = r.num("shopId", p.shopId);
            if (!st.shops.containsKey(shopId)) {
                shopId = p.shopId;
            }
            long attr1 = r.num("attr1Id", 0);
            long attr2 = r.num("attr2Id", 0);
            int num = (int) r.needNum("num", "请选择数量");
            if (!p.onSale) {
                throw new ApiError(2, "该商品已下架");
            }
            CartItem same = null;
            for (CartItem c : u.cart) {
                if (c.productId == p.id && c.shopId == shopId && c.attr1Id == attr1 && c.attr2Id == attr2) {
                    same = c;
                }
            }
            int total = num + (same == null ? 0 : same.num);
            checkStock(st, p, attr1, attr2, num, total);
            if (same != null) {
                same.num = total;
                return obj("itemId", same.itemId);
            }
            CartItem c = new CartItem();
            c.itemId = st.nextId();
            c.productId = p.id;
            c.shopId = shopId;
            c.attr1Id = attr1;
            c.attr2Id = attr2;
            c.num = num;
            u.cart.add(c);
            return obj("itemId", c.itemId);
        });

        s.route("cart/updateAdd", r -> {
            User u = r.user();
            CartItem c = cartItem(u, r.needNum("itemId", "请选择购物车商品"));
            Product p = st.products.get(c.productId);
            long attr1 = r.num("attr1Id", 0);
            long attr2 = r.num("attr2Id", 0);
            int num = (int) r.needNum("num", "请选择数量");
            checkStock(st, p, attr1, attr2, num, num);
            c.attr1Id = attr1;
            c.attr2Id = attr2;
            c.num = num;
            return obj("itemId", c.itemId);
        });

        s.route("cart/num", r -> {
            User u = r.user();
            CartItem c = cartItem(u, r.needNum("itemId", "请选择购物车商品"));
            int num = (int) r.needNum("num", "请选择数量");
            Product p = st.products.get(c.productId);
            checkStock(st, p, c.attr1Id, c.attr2Id, num, num);
            c.num = num;
            return obj("itemId", c.itemId, "num", num);
        });

        s.route("cart/del", r -> {
            User u = r.user();
            List<Long> groups = r.ids("groups");
            List<Long> items = r.ids("items");
            if (groups.isEmpty() && items.isEmpty()) {
                throw new ApiError(1, "请选择要删除的商品");
            }
            int before = u.cart.size();
            u.cart.removeIf(c -> groups.contains(c.shopId) || items.contains(c.itemId));
            if (u.cart.size() == before) {
                throw new ApiError(2, "购物车中没有这些商品");
            }
            return null;
        });

        s.route("cart/to_favorite", r -> {
            User u = r.user();
            List<Long> items = r.ids("itemId");
            if (items.isEmpty()) {
                throw new ApiError(1, "请选择商品");
            }
            for (long id : items) {
                CartItem c = cartItem(u, id);
                if (!u.favorites.contains(c.productId)) {
                    u.favorites.add(c.productId);
                }
            }
            u.cart.removeIf(c -> items.contains(c.itemId));
            return null;
        });

        s.route("cart/productToshopInPostage", r -> {
            User u = r.user();
            String province = r.need("address", "请选择收货地址");
            JsonArray shops = new JsonArray();
            for (List<CartItem> group : groupByShop(u, r.ids("items")).values()) {
                JsonArray lines = new JsonArray();
                for (CartItem c : group) {
                    Product p = st.products.get(c.productId);
                    lines.add(obj("postageType", p.postageType,
                            "postagePrice", st.postageFor(p, province, c.num)));
                }
                shops.add(obj("productByShop", lines));
            }
            return obj("cartItemsList", shops);
        });

        s.route("order/calculationPostage", r -> {
            Product p = CatalogApi.product(st, r.needNum("productId", "请选择商品"));
            State.Address a = st.findAddress(r.needNum("addressId", "请选择收货地址"));
            if (a == null) {
                throw new ApiError(2, "收货地址不存在");
            }
            int num = (int) r.num("product_amount", 1);
            if (num < 1) {
                throw new ApiError(1, "数量不正确");
            }
            return obj("postagePrice", st.postageFor(p, ShopServer.province(a.address), num));
        });

        s.route("cart/submit", r -> {
            User u = r.user();
            State.Address a = ownAddress(u, r.needNum("addresseeId", "请选择收货地址"));
            List<Long> ids = r.ids("items");
            if (ids.isEmpty()) {
                throw new ApiError(1, "请选择要结算的商品");
            }
            Map<Long, List<CartItem>> groups = groupByShop(u, ids);
            for (List<CartItem> group : groups.values()) {
                for (CartItem c : group) {
                    Product p = st.products.get(c.productId);
                    if (!p.onSale) {
                        throw new ApiError(2, p.title + " 已下架");
                    }
                    checkStock(st, p, c.attr1Id, c.attr2Id, c.num, c.num);
                }
            }
            long total = 0;
            JsonArray orders = new JsonArray();
            for (Map.Entry<Long, List<CartItem>> g : groups.entrySet()) {
                Order o = newOrder(st, u, g.getKey(), a);
                for (CartItem c : g.getValue()) {
                    addLine(st, o, st.products.get(c.productId), c.attr1Id, c.attr2Id, c.num, a);
                }
                total += o.money + o.deliveryFee;
                orders.add(obj("id", o.id, "money", String.valueOf(o.money)));
            }
            u.cart.removeIf(c -> ids.contains(c.itemId));
            return obj("totalMoney", total, "orders", orders);
        });

        s.route("order/create", r -> {
            User u = r.user();
            State.Address a = ownAddress(u, r.needNum("addresseeId", "请选择收货地址"));
            Product p = CatalogApi.product(st, r.needNum("productId", "请选择商品"));
            long shopId = r.num("shopId", p.shopId);
            if (!st.shops.containsKey(shopId)) {
                shopId = p.shopId;
            }
            long attr1 = r.num("attr1Id", 0);
            long attr2 = r.num("attr2Id", 0);
            int num = (int) r.needNum("num", "请选择数量");
            if (!p.onSale) {
                throw new ApiError(2, "该商品已下架");
            }
            checkStock(st, p, attr1, attr2, num, num);
            Order o = newOrder(st, u, shopId, a);
            addLine(st, o, p, attr1, attr2, num, a);
            return obj("money", o.money + o.deliveryFee, "orderId", String.valueOf(o.id));
        });

        s.route("order/list", r -> {
            User u = r.user();
            int status = (int) r.num("status", 0);
            int type = (int) r.num("type", 1);
            List<Order> list = new ArrayList<>();
            for (Order o : st.orders.values()) {
                boolean mine = type == 2 ? owner(st, o) == u : o.buyerId == u.id;
                if (mine && (status == 0 || o.status == status)) {
                    list.add(o);
                }
            }
            list.sort((x, y) -> Long.compare(y.created, x.created));
            return ShopServer.pageOf(list, r.page(), o -> orderJson(st, o, type));
        });

        s.route("order/cancel", r -> {
            User u = r.user();
            Order o = buyerOrder(st, u, r.needNum("orderId", "请选择订单"));
            if (o.status != 1) {
                throw new ApiError(3, "只有待付款的订单可以取消");
            }
            o.status = 6;
            for (State.OrderItem i : o.itemList) {
                st.takeStock(st.products.get(i.productId), i.attr1Id, i.attr2Id, -i.quantity);
            }
            return null;
        });

        // the buyer confirms receipt (待收货 -> 待评价); the seller ships (待发货 -> 待收货)
        s.route("order/deliver", r -> {
            User u = r.user();
            long id = r.needNum("orderId", "请选择订单");
            Order o = st.orders.get(id);
            if (o == null) {
                throw new ApiError(2, "订单不存在");
            }
            if (o.buyerId == u.id && o.status == 3) {
                o.status = 4;
            } else if (owner(st, o) == u && o.status == 2) {
                o.status = 3;
            } else if (o.buyerId == u.id || owner(st, o) == u) {
                throw new ApiError(3, "订单状态不正确");
            } else {
                throw new ApiError(2, "订单不存在");
            }
            return null;
        });

        s.route("order/evaluate", r -> {
            User u = r.user();
            Order o = buyerOrder(st, u, r.needNum("orderId", "请选择订单"));
            String comment = r.need("comment", "请填写评价内容");
            int score = (int) r.needNum("serviceScore", "请选择服务评分");
            if (score < 1 || score > 3) {
                throw new ApiError(1, "服务评分不正确");
            }
            if (o.status != 4) {
                throw new ApiError(3, "该订单不能评价");
            }
            State.Evaluation e = new State.Evaluation();
            e.orderId = o.id;
            e.userId = u.id;
            e.productId = r.num("productId", 0);
            e.orderItemId = r.num("orderItemId", 0);
            e.serviceScore = score;
            e.comment = comment;
            st.evaluations.add(e);
            o.status = 5;
            return null;
        });

        s.route("order/refund", r -> {
            User u = r.user();
            long id = r.num("orderId", 0);
            if (id == 0) {
                throw new ApiError(1, "请选择订单");
            }
            Order o = buyerOrder(st, u, id);
            if (o.status != 2) {
                throw new ApiError(3, "只有待发货的订单可以申请退款");
            }
            o.refundReason = r.str("reason");
            o.status = 7;
            return null;
        });

        s.route("buyProduct/productPayShow", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (State.Channel c : st.payChannels) {
                if (c.listed) {
                    a.add(obj("id", c.id, "name", c.name, "iconUrl", c.iconUrl, "subOptions", new JsonArray()));
                }
            }
            return a;
        });

        s.route("o2ocounter/payShow", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (State.Channel c : st.o2oChannels) {
                JsonArray subs = new JsonArray();
                for (State.Channel sub : c.subOptions) {
                    subs.add(obj("id", sub.id, "name", sub.name));
                }
                a.add(obj("id", c.id, "name", c.name, "iconUrl", c.iconUrl, "subOptions", subs));
            }
            return a;
        });

        s.route("o2ocounter/order_list", r -> {
            User u = r.user();
            int status = (int) r.num("status", 1);
            List<State.O2oOrder> list = new ArrayList<>();
            for (State.O2oOrder o : st.o2oOrders.values()) {
                if (o.userId == u.id && o.status == status) {
                    list.add(o);
                }
            }
            list.sort((x, y) -> Long.compare(y.created, x.created));
            return ShopServer.pageOf(list, r.page(), o -> obj("created_at", ShopServer.time(o.created),
                    "name", o.name, "money", o.money));
        });

        s.route("payment/request", r -> {
            User u = r.user();
            long charge = r.needNum("totalCharge", "请输入支付金额");
            int type = (int) r.needNum("paymentType", "请选择支付方式");
            Payment p = new Payment();
            p.id = st.nextId();
            p.userId = u.id;
            p.totalCharge = charge;
            p.paymentType = type;
            p.created = System.currentTimeMillis();
            List<Long> orderIds = r.ids("orderIds");
            if (!orderIds.isEmpty()) {
                p.kind = "order";
                p.reply = channel(st.payChannels, type).reply;
                long due = 0;
                for (long id : orderIds) {
                    Order o = buyerOrder(st, u, id);
                    if (o.status != 1) {
                        throw new ApiError(3, "订单" + id + "不是待付款状态");
                    }
                    due += o.money + o.deliveryFee;
                }
                if (due != charge) {
                    throw new ApiError(4, "支付金额与订单金额不符");
                }
                p.orderIds.addAll(orderIds);
            } else if ("1".equals(r.str("upgarade"))) {
                p.kind = "vip";
                p.reply = channel(st.payChannels, type).reply;
                State.VipLevel level = st.vipLevel(u.vipLevel);
                if (level.int_val <= 0 || u.vipLevel >= st.vipLevels.get(st.vipLevels.size() - 1).id) {
                    throw new ApiError(3, "已是最高等级");
                }
                if (level.int_val != charge) {
                    throw new ApiError(4, "支付金额与升级费用不符");
                }
            } else {
                p.kind = "o2o";
                State.Channel c = o2oChannel(st, type);
                p.reply = c.reply;
                if (charge <= 0) {
                    throw new ApiError(1, "金额必须大于0");
                }
                State.O2oOrder o = new State.O2oOrder();
                o.id = st.nextId();
                o.userId = u.id;
                o.name = c.name;
                o.money = charge;
                o.status = 4;
                o.created = p.created;
                o.paymentId = p.id;
                st.o2oOrders.put(o.id, o);
                p.o2oOrderId = o.id;
            }
            st.payments.put(p.id, p);
            return obj("paymentType", p.reply, "paymentId", paymentId(s, p));
        });

        s.route("payment/pay", r -> {
            User u = r.user();
            Payment p = payment(st, r.needNum("paymentId", "支付单不存在"));
            if (p.userId != u.id) {
                throw new ApiError(2, "支付单不存在");
            }
            r.need("buyerName", "请输入持卡人姓名");
            r.need("idCardCode", "请输入身份证号");
            String tel = r.need("buyerTel", "请输入手机号");
            String card = r.need("creditCardCode", "请输入卡号").replace(" ", "");
            r.need("expireYear", "请输入有效期");
            r.need("expireMonth", "请输入有效期");
            r.need("cvv", "请输入CVV");
            if (!ShopServer.validPhone(tel)) {
                throw new ApiError(1, "手机号格式不正确");
            }
            if (!card.matches("\\d{12,19}")) {
                throw new ApiError(1, "卡号格式不正确");
            }
            if (p.paid) {
                return obj("paycode", 1, "paymsg", "支付成功");
            }
            return obj("paycode", 8, "paymsg", "请输入银行发送的短信验证码");
        });

        s.route("payment/verify-send", r -> {
            payment(st, r.needNum("paymentId", "支付单不存在"));
            return null;
        });

        s.route("payment/verify-pay", r -> {
            Payment p = payment(st, r.needNum("paymentId", "支付单不存在"));
            r.need("captcha", "请输入验证码");
            if (p.paid) {
                return obj("paycode", 1, "paymsg", "支付成功");
            }
            return obj("paycode", 9, "paymsg", "支付未完成，请稍后查询");
        });
    }

    /** A payment reported paid by its provider: the orders, the VIP level or the O2O order follow. */
    static void paid(ShopServer s, Payment p) {
        State st = s.state;
        if (p.paid) {
            return;
        }
        p.paid = true;
        User u = st.users.get(p.userId);
        if ("order".equals(p.kind)) {
            for (long id : p.orderIds) {
                Order o = st.orders.get(id);
                if (o == null || o.status != 1) {
                    continue;
                }
                o.status = 2;
                for (State.OrderItem i : o.itemList) {
                    st.products.get(i.productId).sales += i.quantity;
                }
                User seller = owner(st, o);
                if (seller != null) {
                    st.credit(seller, "shop", 2, "订单收入", o.money);
                }
                User up = st.users.get(u.inviterId);
                if (up != null) {
                    st.credit(up, "profit", 2, "分润收入", o.money * st.directRate / 100);
                    User up2 = st.users.get(up.inviterId);
                    if (up2 != null && up2 != u) {
                        st.credit(up2, "profit", 2, "分润收入", o.money * st.indirectRate / 100);
                    }
                }
            }
        } else if ("vip".equals(p.kind)) {
            u.vipLevel++;
            if (st.shopOf(u) == null) {
                MyShopApi.openShop(st, u);
            }
        } else if ("o2o".equals(p.kind)) {
            State.O2oOrder o = st.o2oOrders.get(p.o2oOrderId);
            if (o != null) {
                o.status = 1;
            }
            st.credit(u, "o2o", 2, "O2O收款", p.totalCharge);
        }
    }

    private static String paymentId(ShopServer s, Payment p) {
        switch (p.reply) {
            case "WX":
                // The sign is the upper-case hex hashCode of "wx", the payment id and the amount.
                // WeChat Pay's app payment instead expects a signature computed over the sorted
                // parameters with the merchant's API key, so the WeChat SDK would reject this
                // request.
                return ShopServer.GSON.toJson(obj("appid", "wx0000000000standin", "partnerid", "1900000109",
                        "prepayid", "wx" + p.id, "noncestr", Long.toHexString(p.created), "timestamp",
                        String.valueOf(p.created / 1000), "package", "Sign=WXPay", "sign",
                        Integer.toHexString(("wx" + p.id + p.totalCharge).hashCode()).toUpperCase()));
            case "ALIPAY":
                // This order string carries no sign or sign_type parameter, so it cannot start a
                // real payment. Alipay's app SDK only accepts an order string that the merchant
                // has signed.
                return "app_id=2016000000000000&out_trade_no=P" + p.id + "&total_amount="
                        + String.format("%d.%02d", p.totalCharge / 100, p.totalCharge % 100) + "&subject=ejl";
            case "WX_QRCODE":
                return "weixin://wxpay/bizpayurl?pr=P" + p.id;
            case "ALIPAY_QRCODE":
                return "https://qr.alipay.com/P" + p.id;
            case "H5":
            case "MISHUA_H5":
                return s.baseUrl() + "/api/comm/pay_h5?paymentId=" + p.id;
            default:
                return String.valueOf(p.id);
        }
    }

    static JsonObject orderJson(State st, Order o, int type) {
        User buyer = st.users.get(o.buyerId);
        Shop shop = st.shops.get(o.shopId);
        JsonArray items = new JsonArray();
        int num = 0;
        for (State.OrderItem i : o.itemList) {
            items.add(obj("orderItemId", i.orderItemId, "productId", i.productId, "avatar", i.avatar,
                    "name", i.name, "price", i.price, "tradeAmount", i.price * i.quantity, "quantity", i.quantity));
            num += i.quantity;
        }
        return obj("orderId", o.id, "type", type, "status", o.status,
                "buyerName", buyer.username == null || buyer.username.isEmpty() ? buyer.phone : buyer.username,
                "buyerPhone", buyer.phone, "venderName", shop.name, "venderPhone", shop.phone,
                "tradeDate", ShopServer.time(o.created), "money", o.money,
                "deliveryFee", o.deliveryFee == 0 ? null : o.deliveryFee, "itemNum", num, "itemlist", items);
    }

    private static Order newOrder(State st, User u, long shopId, State.Address a) {
        Order o = new Order();
        o.id = st.nextId();
        o.buyerId = u.id;
        o.shopId = shopId;
        o.addressId = a.id;
        o.addressText = a.address;
        o.status = 1;
        o.created = System.currentTimeMillis();
        st.orders.put(o.id, o);
        return o;
    }

    private static void addLine(State st, Order o, Product p, long attr1, long attr2, int num, State.Address a) {
        State.OrderItem i = st.orderItem(p, attr1, attr2, num);
        o.itemList.add(i);
        o.money += i.price * i.quantity;
        o.deliveryFee = Math.max(o.deliveryFee, st.postageFor(p, ShopServer.province(a.address), num));
        st.takeStock(p, attr1, attr2, num);
    }

    private static void checkStock(State st, Product p, long attr1, long attr2, int num, int total) {
        int stock = st.stockOf(p, attr1, attr2);
        if (stock < 0) {
            throw new ApiError(1, "请选择商品属性");
        }
        if (num < 1) {
            throw new ApiError(1, "数量不正确");
        }
        if (total > stock) {
            throw new ApiError(2, "库存不足");
        }
    }

    private static Map<Long, List<CartItem>> groupByShop(User u, List<Long> ids) {
        Map<Long, List<CartItem>> groups = new LinkedHashMap<>();
        for (long id : ids) {
            CartItem c = cartItem(u, id);
            groups.computeIfAbsent(c.shopId, k -> new ArrayList<>()).add(c);
        }
        return groups;
    }

    private static CartItem cartItem(User u, long id) {
        for (CartItem c : u.cart) {
            if (c.itemId == id) {
                return c;
            }
        }
        throw new ApiError(2, "购物车中没有该商品");
    }

    private static State.Address ownAddress(User u, long id) {
        for (State.Address a : u.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError(2, "请选择收货地址");
    }

    private static Order buyerOrder(State st, User u, long id) {
        Order o = st.orders.get(id);
        if (o == null || o.buyerId != u.id) {
            throw new ApiError(2, "订单不存在");
        }
        return o;
    }

    /** The user who owns the order's shop, or null (brand shops). */
    static User owner(State st, Order o) {
        Shop shop = st.shops.get(o.shopId);
        return shop == null ? null : st.users.get(shop.ownerId);
    }

    private static Payment payment(State st, long id) {
        Payment p = st.payments.get(id);
        if (p == null) {
            throw new ApiError(2, "支付单不存在");
        }
        return p;
    }

    private static State.Channel channel(List<State.Channel> list, int id) {
        for (State.Channel c : list) {
            if (c.id == id) {
                return c;
            }
        }
        throw new ApiError(1, "不支持的支付方式");
    }

    private static State.Channel o2oChannel(State st, int id) {
        for (State.Channel c : st.o2oChannels) {
            if (c.id == id && c.subOptions.isEmpty()) {
                return c;
            }
            for (State.Channel sub : c.subOptions) {
                if (sub.id == id) {
                    State.Channel named = new State.Channel();
                    named.id = sub.id;
                    named.name = c.name;
                    named.reply = sub.reply;
                    return named;
                }
            }
        }
        throw new ApiError(1, "不支持的支付方式");
    }
}
