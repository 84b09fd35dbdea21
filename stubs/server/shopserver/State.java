// Stand-in for the shop backend's data store: everything the backend holds, in memory, seeded from seed.json.
package shopserver;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/** The backend's state. Public so tests can read (and set up) what the server holds. */
public class State {

    public App app;
    public Postage postage;
    public long settleFee;
    public int directRate;
    public int indirectRate;
    public List<Category> categories = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<FlagTile> flagshipTiles = new ArrayList<>();
    public List<Bulletin> bulletins = new ArrayList<>();
    public List<Bank> banks = new ArrayList<>();
    public List<Branch> branches = new ArrayList<>();
    public List<Channel> payChannels = new ArrayList<>();
    public List<Channel> o2oChannels = new ArrayList<>();
    public List<VipLevel> vipLevels = new ArrayList<>();
    public List<Secret> vipSecrets = new ArrayList<>();

    public Map<Long, User> users = new LinkedHashMap<>();
    public Map<Long, Shop> shops = new LinkedHashMap<>();
    public Map<Long, Product> products = new LinkedHashMap<>();
    public Map<Long, Order> orders = new LinkedHashMap<>();
    public Map<Long, Payment> payments = new LinkedHashMap<>();
    public Map<Long, O2oOrder> o2oOrders = new LinkedHashMap<>();
    public List<Bill> bills = new ArrayList<>();
    public List<Settlement> settlements = new ArrayList<>();
    public List<AgentApply> agentApplies = new ArrayList<>();
    public List<Evaluation> evaluations = new ArrayList<>();
    public List<String> feedback = new ArrayList<>();
    /** Sessions by access token. */
    public Map<String, Session> sessions = new LinkedHashMap<>();
    /** SMS codes by phone. */
    public Map<String, Captcha> captchas = new LinkedHashMap<>();
    /** Uploaded (and generated) files by name under /files/. */
    public Map<String, StoredFile> files = new LinkedHashMap<>();

    private final AtomicLong ids = new AtomicLong(10000);

    public long nextId() {
        return ids.incrementAndGet();
    }

    // ---- model ----

    public static class App {
        public int versionCode;
        public String versionName;
        public String appUrl;
        public String servicePhone;
    }

    public static class Postage {
        public long perExtraItem;
        public Map<String, Long> surcharge = new LinkedHashMap<>();
    }

    public static class Category {
        public int id;
        public String name;
        public String img;
        public List<Sub> subs = new ArrayList<>();
        public List<CatAd> ads = new ArrayList<>();
    }

    public static class Sub {
        public int id;
        public String name;
        public String img;
    }

    public static class CatAd {
        public int type;
        public long productId;
        public long shopId;
        public String imgUrl;
    }

    public static class Banner {
        public String imgUrl;
        public int type;
        public long shopId;
        public long productId;
        public String linkUrl;
    }

    public static class FlagTile {
        public int shop;
        public String picture;
    }

    public static class Bulletin {
        public long id;
        public int type;
        public String title;
        public String abstracts;
        public String content;
        public String time;
    }

    public static class Bank {
        public String code;
        public String name;
    }

    public static class Branch {
        public String id;
        public String bankCode;
        public String name;
        public String province;
        public String city;
    }

    public static class Channel {
        public int id;
        public String name;
        public String iconUrl;
        public String reply;
        public boolean listed;
        public List<Channel> subOptions = new ArrayList<>();
    }

    public static class VipLevel {
        public int id;
        public String name;
        public String description;
        public String feeRate;
        public long int_val;
    }

    public static class Secret {
        public String title;
        public String secret;
        public int level;
    }

    public static class User {
        public long id;
        public String phone;
        public String password;
        public String username;
        /** 经销商 / 分销商 / 会员 */
        public String role;
        /** 已审核 / 待审核 / 未认证 / 黑名单 */
        public String status;
        public int vipLevel;
        public long inviterId;
        public String avatar;
        public long shopId;
        public Profile profile = new Profile();
        public BankCard bank;
        public Map<String, String> photos = new LinkedHashMap<>();
        public List<Address> addresses = new ArrayList<>();
        public List<Wallet> wallets = new ArrayList<>();
        public List<Long> favorites = new ArrayList<>();
        public List<Long> favoriteShops = new ArrayList<>();
        public List<CartItem> cart = new ArrayList<>();
    }

    public static class Profile {
        public String name = "";
        public String idCard = "";
        public String address = "";
        public String email = "";
    }

    public static class BankCard {
        public String bankCode;
        public String bankName;
        public String card;
        public String realName;
        public String location;
        public String branch;
        public String branchId;
    }

    public static class Address {
        public long id;
        public String name;
        public String phone;
        /** "province,city,county,street" */
        public String address;
        public boolean defaultAdd;
    }

    public static class Wallet {
        public int walletId;
        /** profit / shop / o2o */
        public String kind;
        public String title;
        public String icon;
        public long amount;
    }

    public static class CartItem {
        public long itemId;
        public long productId;
        public long shopId;
        public long attr1Id;
        public long attr2Id;
        public int num;
    }

    public static class Shop {
        public long id;
        /** flagship / factory / personal */
        public String type;
        public String name;
        public String brand;
        public int categoryId;
        public String phone;
        public long ownerId;
        public String logo;
        public String signboard;
        public String wechat;
        /** "province,city,county,street" */
        public String address;
        public long closeminute;
        /** 1 待完善, 2 待审核, 3 通过 */
        public int status;
        public boolean authenticated;
        public String style;
        public List<String> cards = new ArrayList<>();
        public int followers;
        public List<ShelfEntry> shelf = new ArrayList<>();
        public List<Long> ads = new ArrayList<>();
    }

    public static class ShelfEntry {
        public long productId;
        public boolean selling;
    }

    public static class Product {
        public long id;
        public long shopId;
        public int categoryId;
        public int subcategoryId;
        public String title;
        public String img;
        public List<String> detailImages = new ArrayList<>();
        public long price;
        public long discountPrice;
        public long commission;
        /** Stock of a product without attributes; with attributes the sum of the leaves. */
        public int stock;
        public int sales;
        public int ageDays;
        public long createdAt;
        /** 1 = free shipping */
        public int postageType;
        public long postagePrice;
        public boolean onSale = true;
        public boolean upgrade;
        public List<Attr> attrs = new ArrayList<>();

        public long effectivePrice() {
            return discountPrice > 0 ? discountPrice : price;
        }
    }

    public static class Attr {
        public long id;
        public String attrName;
        public String name;
        public int stock;
        public List<Attr> children = new ArrayList<>();
    }

    public static class Order {
        public long id;
        public long buyerId;
        public long shopId;
        public long addressId;
        public String addressText;
        /** 1 待付款 2 待发货 3 待收货 4 待评价 5 已完成 6 已取消 7 待退款 8 已退款 */
        public int status;
        public long money;
        public long deliveryFee;
        public long created;
        public int ageHours;
        public String refundReason;
        public List<OrderItem> itemList = new ArrayList<>();
        /** seed form: [productId, attr1Id, attr2Id, quantity] */
        public List<long[]> items;
    }

    public static class OrderItem {
        public long orderItemId;
        public long productId;
        public String name;
        public String avatar;
        public long attr1Id;
        public long attr2Id;
        public String attrText;
        public long price;
        public int quantity;
    }

    public static class Payment {
        public long id;
        public long userId;
        /** order / vip / o2o */
        public String kind;
        public long totalCharge;
        public int paymentType;
        public String reply;
        public List<Long> orderIds = new ArrayList<>();
        public long o2oOrderId;
        public boolean paid;
        public long created;
    }

    public static class O2oOrder {
        public long id;
        public long userId;
        public String name;
        public long money;
        /** 1 paid, 4 not paid */
        public int status;
        public long created;
        public int ageHours;
        public long paymentId;
    }

    public static class Bill {
        public long id;
        public long userId;
        public int walletId;
        /** 2 收入 3 提现 4 退款 */
        public int type;
        public String changetype;
        public String billingtype;
        public long changeAmount;
        public long time;
        public int ageHours;
    }

    public static class Settlement {
        public long id;
        public long userId;
        public int walletId;
        public long amount;
        public long fee;
        public long time;
    }

    public static class AgentApply {
        public long id;
        public long userId;
        public String pname;
        public String phone;
        public String cname;
        public String idcard;
        public String level;
        public String type;
    }

    public static class Evaluation {
        public long orderId;
        public long userId;
        public long productId;
        public long orderItemId;
        public int serviceScore;
        public String comment;
    }

    public static class Session {
        public String accessToken;
        public String refreshToken;
        public long userId;
        public long accessExpires;
        public long refreshExpires;
    }

    public static class Captcha {
        public String code;
        public long expires;
    }

    public static class StoredFile {
        public String contentType;
        public byte[] bytes;

        public StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // ---- seed ----

    private static class Seed {
        App app;
        Postage postage;
        long settleFee;
        int directRate;
        int indirectRate;
        List<Category> categories;
        List<Shop> shops;
        List<Product> products;
        List<Banner> banners;
        List<FlagTile> flagshipTiles;
        List<Bulletin> bulletins;
        List<Bank> banks;
        List<Branch> branches;
        List<Channel> payChannels;
        List<Channel> o2oChannels;
        List<VipLevel> vipLevels;
        List<Secret> vipSecrets;
        List<User> users;
        List<Order> orders;
        List<O2oOrder> o2oOrders;
        List<Bill> bills;
    }

    /** Loads seed.json (beside this class), with "{base}" replaced by the server's base URL. */
    static State seed(String baseUrl) {
        String text;
        try (InputStream in = State.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("shopserver/seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Seed seed = new Gson().fromJson(text.replace("{base}", baseUrl), Seed.class);
        State s = new State();
        long now = System.currentTimeMillis();
        s.app = seed.app;
        s.postage = seed.postage;
        s.settleFee = seed.settleFee;
        s.directRate = seed.directRate;
        s.indirectRate = seed.indirectRate;
        s.categories = seed.categories;
        s.banners = seed.banners;
        s.flagshipTiles = seed.flagshipTiles;
        s.bulletins = seed.bulletins;
        s.banks = seed.banks;
        s.branches = seed.branches;
        s.payChannels = seed.payChannels;
        s.o2oChannels = seed.o2oChannels;
        s.vipLevels = seed.vipLevels;
        s.vipSecrets = seed.vipSecrets;
        for (Shop shop : seed.shops) {
            s.shops.put(shop.id, shop);
        }
        for (Product p : seed.products) {
            p.createdAt = now - p.ageDays * 86400000L - p.id * 1000L;
            s.recountStock(p);
            s.products.put(p.id, p);
        }
        for (User u : seed.users) {
            s.users.put(u.id, u);
        }
        for (Order o : seed.orders) {
            o.created = now - o.ageHours * 3600000L;
            Address a = s.findAddress(o.addressId);
            o.addressText = a == null ? "" : a.address;
            String province = a == null ? "江苏" : ShopServer.province(a.address);
            for (long[] it : o.items) {
                Product p = s.products.get(it[0]);
                OrderItem oi = s.orderItem(p, it[1], it[2], (int) it[3]);
                o.itemList.add(oi);
                o.money += oi.price * oi.quantity;
                o.deliveryFee = Math.max(o.deliveryFee, s.postageFor(p, province, oi.quantity));
            }
            o.items = null;
            s.orders.put(o.id, o);
        }
        for (O2oOrder o : seed.o2oOrders) {
            o.created = now - o.ageHours * 3600000L;
            s.o2oOrders.put(o.id, o);
        }
        for (Bill b : seed.bills) {
            b.time = now - b.ageHours * 3600000L;
            s.bills.add(b);
        }
        return s;
    }

    // ---- lookups and shared rules ----

    public User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public Address findAddress(long id) {
        for (User u : users.values()) {
            for (Address a : u.addresses) {
                if (a.id == id) {
                    return a;
                }
            }
        }
        return null;
    }

    public Shop shopOf(User u) {
        return u == null ? null : shops.get(u.shopId);
    }

    /** The attribute (value) with this id, at either level. */
    public static Attr findAttr(Product p, long id) {
        for (Attr a : p.attrs) {
            if (a.id == id) {
                return a;
            }
            for (Attr c : a.children) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Sums leaf stocks into parents and the product, for products with attributes. */
    public void recountStock(Product p) {
        if (p.attrs.isEmpty()) {
            return;
        }
        int total = 0;
        for (Attr a : p.attrs) {
            if (!a.children.isEmpty()) {
                int sum = 0;
                for (Attr c : a.children) {
                    sum += c.stock;
                }
                a.stock = sum;
            }
            total += a.stock;
        }
        p.stock = total;
    }

    /** The attribute holding the stock of this choice, or null when the choice doesn't fit the product. */
    public static Attr stockAttr(Product p, long attr1Id, long attr2Id) {
        Attr a1 = null;
        for (Attr a : p.attrs) {
            if (a.id == attr1Id) {
                a1 = a;
            }
        }
        if (a1 == null) {
            return null;
        }
        if (a1.children.isEmpty()) {
            return attr2Id == 0 ? a1 : null;
        }
        for (Attr c : a1.children) {
            if (c.id == attr2Id) {
                return c;
            }
        }
        return null;
    }

    /** Stock available for a choice; -1 when the choice doesn't fit the product. */
    public int stockOf(Product p, long attr1Id, long attr2Id) {
        if (p.attrs.isEmpty()) {
            return attr1Id == 0 && attr2Id == 0 ? p.stock : -1;
        }
        Attr a = stockAttr(p, attr1Id, attr2Id);
        return a == null ? -1 : a.stock;
    }

    /** Takes (negative n: gives back) stock of a choice. */
    public void takeStock(Product p, long attr1Id, long attr2Id, int n) {
        if (p.attrs.isEmpty()) {
            p.stock -= n;
        } else {
            Attr a = stockAttr(p, attr1Id, attr2Id);
            if (a != null) {
                a.stock -= n;
            }
            recountStock(p);
        }
    }

    public static String attrText(Product p, long attr1Id, long attr2Id) {
        StringBuilder sb = new StringBuilder();
        Attr a1 = findAttr(p, attr1Id);
        Attr a2 = findAttr(p, attr2Id);
        if (a1 != null) {
            sb.append(a1.name);
        }
        if (a2 != null) {
            sb.append(sb.length() > 0 ? " " : "").append(a2.name);
        }
        return sb.toString();
    }

    OrderItem orderItem(Product p, long attr1Id, long attr2Id, int quantity) {
        OrderItem oi = new OrderItem();
        oi.orderItemId = nextId();
        oi.productId = p.id;
        oi.name = p.title;
        oi.avatar = p.img;
        oi.attr1Id = attr1Id;
        oi.attr2Id = attr2Id;
        oi.attrText = attrText(p, attr1Id, attr2Id);
        oi.price = p.effectivePrice();
        oi.quantity = quantity;
        return oi;
    }

    /** Postage of one order line: the product's rate plus the province's surcharge plus a fee per extra item. */
    public long postageFor(Product p, String province, int quantity) {
        if (p.postageType == 1) {
            return 0;
        }
        Long extra = null;
        for (Map.Entry<String, Long> e : postage.surcharge.entrySet()) {
            if (province != null && province.startsWith(e.getKey())) {
                extra = e.getValue();
            }
        }
        return p.postagePrice + (extra == null ? 0 : extra) + postage.perExtraItem * Math.max(0, quantity - 1);
    }

    public VipLevel vipLevel(int id) {
        for (VipLevel v : vipLevels) {
            if (v.id == id) {
                return v;
            }
        }
        return vipLevels.get(0);
    }

    public Wallet wallet(User u, String kind) {
        for (Wallet w : u.wallets) {
            if (w.kind.equals(kind)) {
                return w;
            }
        }
        return null;
    }

    /** Adds to a wallet and writes the bill. */
    public void credit(User u, String kind, int billType, String name, long amount) {
        Wallet w = wallet(u, kind);
        if (w == null) {
            return;
        }
        w.amount += amount;
        Bill b = new Bill();
        b.id = nextId();
        b.userId = u.id;
        b.walletId = w.walletId;
        b.type = billType;
        b.changetype = name;
        b.billingtype = "已到账";
        b.changeAmount = amount;
        b.time = System.currentTimeMillis();
        bills.add(b);
    }

    /** Users whose inviter is u (direct) or whose inviter's inviter is u (indirect). */
    public List<User> subordinates(User u, boolean direct) {
        List<User> first = new ArrayList<>();
        for (User x : users.values()) {
            if (x.inviterId == u.id && x.id != u.id) {
                first.add(x);
            }
        }
        if (direct) {
            return first;
        }
        List<User> second = new ArrayList<>();
        for (User x : users.values()) {
            for (User f : first) {
                if (x.inviterId == f.id && x.id != u.id) {
                    second.add(x);
                }
            }
        }
        return second;
    }

    /** Creates the three wallets of a new user. */
    public void addWallets(User u) {
        String[][] kinds = {{"profit", "分润钱包", "wallet_profit"}, {"shop", "店铺收入", "wallet_shop"},
                {"o2o", "O2O收款", "wallet_o2o"}};
        int max = 0;
        for (User x : users.values()) {
            for (Wallet w : x.wallets) {
                max = Math.max(max, w.walletId);
            }
        }
        for (String[] k : kinds) {
            Wallet w = new Wallet();
            w.walletId = ++max;
            w.kind = k[0];
            w.title = k[1];
            w.icon = "";
            u.wallets.add(w);
        }
    }
}
