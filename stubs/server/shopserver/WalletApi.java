// Stand-in for the shop backend: wallet and income, settlements, bills, profit from the team, VIP levels, the team
// (subordinates) and branch shops.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer.ApiError;
import shopserver.State.Order;
import shopserver.State.User;
import shopserver.State.Wallet;

import static shopserver.ShopServer.obj;

final class WalletApi {

    private WalletApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;

        s.route("profit/mine", r -> {
            User u = r.user();
            long o2o = 0;
            for (State.O2oOrder o : st.o2oOrders.values()) {
                if (o.userId == u.id && o.status == 1) {
                    o2o += o.money;
                }
            }
            long acc = 0;
            for (State.Bill b : st.bills) {
                if (b.userId == u.id && b.changeAmount > 0 && b.type == 2) {
                    acc += b.changeAmount;
                }
            }
            long balance = 0;
            JsonArray wallets = new JsonArray();
            JsonObject profit = null;
            for (Wallet w : u.wallets) {
                balance += w.amount;
                if ("profit".equals(w.kind)) {
                    profit = obj("walletId", w.walletId, "title", w.title, "icon", w.icon, "amount", w.amount);
                } else {
                    wallets.add(obj("walletId", w.walletId, "icon", w.icon, "amount", w.amount));
                }
            }
            return obj("topAmount", o2o, "accAmount", acc, "banlanceAmount", balance, "profit", profit,
                    "income", obj("wallets", wallets));
        });

        s.route("profit/settle_info", r -> {
            User u = r.user();
            Wallet w = wallet(u, (int) r.needNum("accountId", "请选择结算账户"));
            boolean ready = u.bank != null && "已审核".equals(u.status);
            String card = u.bank == null ? "" : u.bank.card;
            String masked = card.length() > 8 ? card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4)
                    : card;
            return obj("accountId", w.walletId, "bankName", u.bank == null ? "" : u.bank.bankName, "bankCode", masked,
                    "amount", w.amount, "fee", st.settleFee, "status", ready ? 3 : 1,
                    "tip", ready ? "结算申请提交后1个工作日内到账" : "请先完成实名认证并绑定银行卡");
        });

        s.route("profit/settle", r -> {
            User u = r.user();
            Wallet w = wallet(u, (int) r.needNum("accountId", "请选择结算账户"));
            long amount = r.needNum("amount", "请输入结算金额");
            if (u.bank == null || !"已审核".equals(u.status)) {
                throw new ApiError(3, "请先完成实名认证并绑定银行卡");
            }
            if (amount <= st.settleFee) {
                throw new ApiError(1, "结算金额必须大于手续费");
            }
            if (amount > w.amount) {
                throw new ApiError(1, "结算金额不能超过可结算金额");
            }
            w.amount -= amount;
            State.Settlement x = new State.Settlement();
            x.id = st.nextId();
            x.userId = u.id;
            x.walletId = w.walletId;
            x.amount = amount;
            x.fee = st.settleFee;
            x.time = System.currentTimeMillis();
            st.settlements.add(x);
            State.Bill b = new State.Bill();
            b.id = st.nextId();
            b.userId = u.id;
            b.walletId = w.walletId;
            b.type = 3;
            b.changetype = "结算提现";
            b.billingtype = "处理中";
            b.changeAmount = -amount;
            b.time = x.time;
            st.bills.add(b);
            return obj("id", x.id, "amount", amount, "fee", x.fee);
        });

        s.route("profit/billing_details", r -> {
            User u = r.user();
            int type = (int) r.num("type", 1);
            List<State.Bill> list = new ArrayList<>();
            for (State.Bill b : st.bills) {
                if (b.userId == u.id && (type == 1 || b.type == type)) {
                    list.add(b);
                }
            }
            list.sort((x, y) -> Long.compare(y.time, x.time));
            return ShopServer.pageOf(list, r.page(), b -> obj("changetype", b.changetype,
                    "billingtime", ShopServer.time(b.time), "billingtype", b.billingtype,
                    "changeAmount", b.changeAmount));
        });

        s.route("profit/contribute_list", r -> {
            User u = r.user();
            boolean direct = r.num("type", 2) == 2;
            int rate = direct ? st.directRate : st.indirectRate;
            List<User> subs = st.subordinates(u, direct);
            long total = 0;
            for (User x : subs) {
                total += sales(st, x) * rate / 100;
            }
            JsonObject page = ShopServer.pageOf(subs, r.page(), x -> obj("role", x.role,
                    "name", name(x), "phone", x.phone, "sales", sales(st, x), "contribute", sales(st, x) * rate / 100,
                    "userAvatar", x.avatar));
            page.addProperty("totalContribute", total);
            page.addProperty("totalContribution", o2oProfit(st, u));
            return page;
        });

        s.route("shop/income_detail", r -> {
            User u = r.user();
            boolean direct = r.num("type", 1) == 1;
            int rate = direct ? st.directRate : st.indirectRate;
            List<User> subs = st.subordinates(u, direct);
            List<Order> orders = new ArrayList<>();
            for (Order o : st.orders.values()) {
                for (User x : subs) {
                    if (o.buyerId == x.id && paid(o)) {
                        orders.add(o);
                    }
                }
            }
            orders.sort((x, y) -> Long.compare(y.created, x.created));
            long total = 0;
            for (Order o : orders) {
                total += o.money * rate / 100;
            }
            long all = 0;
            for (boolean d : new boolean[]{true, false}) {
                for (User x : st.subordinates(u, d)) {
                    all += sales(st, x) * (d ? st.directRate : st.indirectRate) / 100;
                }
            }
            JsonObject page = ShopServer.pageOf(orders, r.page(), o -> obj("name",
                    name(st.users.get(o.buyerId)) + " 购买 " + o.itemList.get(0).name,
                    "time", ShopServer.time(o.created), "amount", o.money * rate / 100));
            page.addProperty("totalContribute", total);
            page.addProperty("totalContribution", all);
            return page;
        });

        s.route("user/vip_secrets", r -> {
            User u = r.user();
            State.VipLevel l = st.vipLevel(u.vipLevel);
            JsonArray secrets = new JsonArray();
            for (State.Secret x : st.vipSecrets) {
                secrets.add(obj("title", x.title, "secret", x.secret, "level", x.level));
            }
            return obj("level", obj("id", l.id, "name", l.name, "description", l.description, "feeRate", l.feeRate,
                    "int_val", l.int_val), "secrets", secrets);
        });

        s.route("user/subordinate", r -> {
            User u = r.user();
            boolean direct = r.num("direct", 1) == 1;
            int pageNum = (int) Math.max(0, r.num("pageNum", 0));
            int pageSize = (int) Math.max(1, r.num("pageSize", ShopServer.PAGE_SIZE));
            List<User> d = st.subordinates(u, true);
            List<User> i = st.subordinates(u, false);
            JsonArray list = new JsonArray();
            for (User x : ShopServer.slice(direct ? d : i, pageNum, pageSize)) {
                list.add(obj("name", name(x), "phone", x.phone, "level", st.vipLevel(x.vipLevel).name,
                        "status", x.status, "avatar", x.avatar));
            }
            return obj("directCount", d.size(), "indirectCount", i.size(), "totalCount", d.size() + i.size(),
                    "subList", list);
        });

        s.route("shop/branch_shops", r -> {
            User u = r.user();
            int status = (int) r.num("status", 4);
            // the branch screen shows totalVender as the direct and totalAgent as the indirect branch shops
            int direct = 0;
            int indirect = 0;
            List<User> shops = new ArrayList<>();
            for (boolean d : new boolean[]{true, false}) {
                for (User x : st.subordinates(u, d)) {
                    State.Shop shop = st.shopOf(x);
                    if (shop == null) {
                        continue;
                    }
                    if (d) {
                        direct++;
                    } else {
                        indirect++;
                    }
                    if (status == 4 || shop.status == status) {
                        shops.add(x);
                    }
                }
            }
            JsonObject page = ShopServer.pageOf(shops, r.page(), x -> {
                int a = 0;
                int v = 0;
                for (User y : st.subordinates(x, true)) {
                    if ("分销商".equals(y.role)) {
                        a++;
                    } else if ("经销商".equals(y.role)) {
                        v++;
                    }
                }
                return obj("avatar", st.shopOf(x).logo, "owerName", name(x), "phone", x.phone,
                        "direct", obj("agentCount", a, "vender", v));
            });
            page.addProperty("page", String.valueOf(r.page()));
            page.addProperty("totalAgent", indirect);
            page.addProperty("totalVender", direct);
            return page;
        });
    }

    private static Wallet wallet(User u, int id) {
        for (Wallet w : u.wallets) {
            if (w.walletId == id) {
                return w;
            }
        }
        throw new ApiError(2, "结算账户不存在");
    }

    private static boolean paid(Order o) {
        return o.status >= 2 && o.status <= 5;
    }

    /** What a user bought in paid orders. */
    private static long sales(State st, User x) {
        long sum = 0;
        for (Order o : st.orders.values()) {
            if (o.buyerId == x.id && paid(o)) {
                sum += o.money;
            }
        }
        return sum;
    }

    /** The O2O profit from the team: a thousandth of what the team took at the cashier. */
    private static long o2oProfit(State st, User u) {
        long sum = 0;
        for (boolean d : new boolean[]{true, false}) {
            for (User x : st.subordinates(u, d)) {
                for (State.O2oOrder o : st.o2oOrders.values()) {
                    if (o.userId == x.id && o.status == 1) {
                        sum += o.money / 1000;
                    }
                }
            }
        }
        return sum;
    }

    static String name(User x) {
        return x.username == null || x.username.isEmpty() ? x.phone : x.username;
    }
}
