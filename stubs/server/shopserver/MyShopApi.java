// Stand-in for the shop backend: the user's own micro shop (home, goods on and off the shelf, settings, logo and
// background, return address).
package shopserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;
import shopserver.State.Product;
import shopserver.State.ShelfEntry;
import shopserver.State.Shop;
import shopserver.State.User;

import static shopserver.ShopServer.obj;

final class MyShopApi {

    private MyShopApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;

        s.route("shop/mine_home", r -> {
            User u = r.user();
            Shop shop = myShop(st, u);
            List<Product> items = new ArrayList<>();
            for (ShelfEntry e : shop.shelf) {
                items.add(st.products.get(e.productId));
            }
            return obj("shopId", String.valueOf(shop.id), "shopName", shop.name, "avatar", shop.logo,
                    "page", r.page(), "list", listOf(st, u, shop, ShopServer.slice(items, r.page(), ShopServer.PAGE_SIZE)));
        });

        s.route("shop/product_filter", r -> {
            User u = r.user();
            Shop shop = myShop(st, u);
            if (r.num("shopId", shop.id) != shop.id) {
                throw new ApiError(2, "只能管理自己的店铺");
            }
            int type = (int) r.num("type", 1);
            String name = r.str("name");
            List<Product> items = new ArrayList<>();
            for (ShelfEntry e : shop.shelf) {
                Product p = st.products.get(e.productId);
                int j = CatalogApi.jurisdiction(st, p, u);
                boolean keep;
                switch (type) {
                    case 1:
                        keep = true;
                        break;
                    case 2:
                        keep = j == 0;
                        break;
                    case 3:
                        keep = j == 1;
                        break;
                    case 4:
                        keep = j == 2;
                        break;
                    case 5:
                        keep = e.selling;
                        break;
                    default:
                        keep = !e.selling;
                        break;
                }
                if (keep && (name == null || p.title.contains(name))) {
                    items.add(p);
                }
            }
            return obj("shopId", String.valueOf(shop.id), "shopName", shop.name, "avatar", shop.logo,
                    "page", r.page(), "list", listOf(st, u, shop, ShopServer.slice(items, r.page(), ShopServer.PAGE_SIZE)));
        });

        s.route("shop/product_add", r -> {
            Shop shop = myShop(st, r.user());
            for (long id : products(st, r)) {
                ShelfEntry e = entry(shop, id);
                if (e == null) {
                    e = new ShelfEntry();
                    e.productId = id;
                    shop.shelf.add(e);
                }
                e.selling = true;
            }
            return null;
        });

        s.route("shop/product_rem", r -> {
            Shop shop = myShop(st, r.user());
            List<Long> ids = products(st, r);
            for (long id : ids) {
                if (entry(shop, id) == null) {
                    throw new ApiError(2, "店铺中没有该商品");
                }
            }
            for (long id : ids) {
                entry(shop, id).selling = false;
            }
            return null;
        });

        s.route("shop/product_del", r -> {
            Shop shop = myShop(st, r.user());
            List<Long> ids = products(st, r);
            for (long id : ids) {
                if (entry(shop, id) == null) {
                    throw new ApiError(2, "店铺中没有该商品");
                }
            }
            Iterator<ShelfEntry> it = shop.shelf.iterator();
            while (it.hasNext()) {
                if (ids.contains(it.next().productId)) {
                    it.remove();
                }
            }
            return null;
        });

        s.route("shop/product_top", r -> {
            Shop shop = myShop(st, r.user());
            ShelfEntry e = entry(shop, r.needNum("productId", "请选择商品"));
            if (e == null) {
                throw new ApiError(2, "店铺中没有该商品");
            }
            shop.shelf.remove(e);
            shop.shelf.add(0, e);
            return null;
        });

        s.route("shop/personal_shop", r -> {
            User u = r.user();
            Shop shop = myShop(st, u);
            // The return address is no address-book entry (id 0); its text is left out while unset.
            Object address = obj("id", 0, "name", WalletApi.name(u), "phone", shop.phone,
                    "address", AccountApi.empty(shop.address) ? null : shop.address, "defaultAdd", true);
            return obj("avatar", shop.logo, "name", shop.name, "wechat", shop.wechat, "phone", shop.phone,
                    "address", address, "closeminute", shop.closeminute, "signboard", shop.signboard);
        });

        s.route("shop/info_update", r -> {
            Shop shop = myShop(st, r.user());
            String name = r.need("name", "请输入店铺名称");
            String wechat = r.need("wechat", "请输入微信号");
            String phone = r.need("phone", "请输入客服电话");
            long close = r.num("closeminute", shop.closeminute);
            if (close < 0) {
                throw new ApiError(1, "订单关闭时间不正确");
            }
            shop.name = name;
            shop.brand = name;
            shop.wechat = wechat;
            shop.phone = phone;
            shop.closeminute = close;
            return null;
        });

        s.route("shop/avatar_mod", r -> {
            Shop shop = myShop(st, r.user());
            shop.logo = s.storeFile("shop-logo", r.files.get("avatar"));
            return obj("avatar", shop.logo);
        });

        s.route("shop/brand_mod", r -> {
            Shop shop = myShop(st, r.user());
            shop.signboard = s.storeFile("shop-brand", r.files.get("brand"));
            return obj("signboard", shop.signboard);
        });

        s.route("shop/delivery", r -> {
            Shop shop = myShop(st, r.user());
            String address = r.need("addressDetail", "请填写退货地址");
            if (address.split(",").length < 4) {
                throw new ApiError(1, "请选择地区并填写详细地址");
            }
            shop.address = address;
            return null;
        });
    }

    /** Opens a personal shop for a user (after the VIP upgrade is paid). */
    static Shop openShop(State st, User u) {
        Shop shop = new Shop();
        shop.id = st.nextId();
        shop.type = "personal";
        shop.name = WalletApi.name(u) + "的小店";
        shop.brand = shop.name;
        shop.phone = u.phone;
        shop.ownerId = u.id;
        shop.logo = "";
        shop.signboard = "";
        shop.wechat = "";
        shop.address = "";
        shop.status = 1;
        st.shops.put(shop.id, shop);
        u.shopId = shop.id;
        return shop;
    }

    private static Shop myShop(State st, User u) {
        Shop shop = st.shopOf(u);
        if (shop == null) {
            throw new ApiError(2, "您还未开通店铺");
        }
        return shop;
    }

    private static ShelfEntry entry(Shop shop, long productId) {
        for (ShelfEntry e : shop.shelf) {
            if (e.productId == productId) {
                return e;
            }
        }
        return null;
    }

    private static List<Long> products(State st, Req r) {
        List<Long> ids = r.ids("products");
        if (ids.isEmpty()) {
            throw new ApiError(1, "请选择商品");
        }
        for (long id : ids) {
            CatalogApi.product(st, id);
        }
        return ids;
    }

    private static List<Object> listOf(State st, User u, Shop shop, List<Product> items) {
        List<Object> out = new ArrayList<>();
        for (Product p : items) {
            out.add(CatalogApi.productJson(st, p, u, shop));
        }
        return out;
    }
}
