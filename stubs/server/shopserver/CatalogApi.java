// Stand-in for the shop backend: the catalogue (home page, categories, product lists and search, product detail and
// attributes, flagship stores, shop pages, personal shops, upgrade products) and favourites.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer.ApiError;
import shopserver.ShopServer.Req;
import shopserver.State.Product;
import shopserver.State.Shop;
import shopserver.State.User;

import static shopserver.ShopServer.obj;

final class CatalogApi {

    private CatalogApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;

        s.route("comm/shopcenter", r -> {
            JsonArray banners = new JsonArray();
            for (State.Banner b : st.banners) {
                banners.add(obj("imgUrl", b.imgUrl, "type", b.type, "shopId", b.shopId, "productId", b.productId,
                        "linkUrl", b.linkUrl));
            }
            JsonArray categories = new JsonArray();
            JsonArray subs = new JsonArray();
            for (State.Category c : st.categories) {
                Object[] ads = new Object[3];
                for (int i = 0; i < 3 && i < c.ads.size(); i++) {
                    State.CatAd a = c.ads.get(i);
                    ads[i] = obj("imgUrl", a.imgUrl, "type", a.type, "shopId", a.shopId,
                            "product", obj("id", a.productId));
                }
                categories.add(obj("categoriesId", c.id, "name", c.name, "topAd", ads[0], "leftAd", ads[1],
                        "rightAd", ads[2]));
                for (State.Sub sub : c.subs) {
                    subs.add(obj("name", sub.name, "avatar", sub.img));
                }
            }
            JsonArray tiles = new JsonArray();
            int position = 1;
            for (State.FlagTile t : st.flagshipTiles) {
                Shop shop = st.shops.get((long) t.shop);
                tiles.add(obj("shop", t.shop, "position", position++, "name", shop == null ? "" : shop.name,
                        "picture", t.picture, "created_at", "2024-01-01 00:00:00"));
            }
            List<Product> goods = new ArrayList<>();
            for (Product p : st.products.values()) {
                Shop owner = st.shops.get(p.shopId);
                if (p.onSale && owner != null && !"personal".equals(owner.type)) {
                    goods.add(p);
                }
            }
            goods.sort(Comparator.comparingInt((Product p) -> -p.sales).thenComparingLong(p -> p.id));
            JsonArray selling = new JsonArray();
            for (Product p : ShopServer.slice(goods, r.page(), ShopServer.PAGE_SIZE)) {
                selling.add(obj("id", p.id, "shopId", p.shopId, "title", p.title, "imgUrl", p.img,
                        "discountPrice", p.effectivePrice()));
            }
            return obj("banner", banners, "categories", categories, "subCategoryList", subs,
                    "FlagshipStoreAdList", tiles, "SellingProductList", selling);
        });

        s.route("comm/advertisement_list", r -> {
            JsonArray group = new JsonArray();
            for (State.Banner b : st.banners) {
                group.add(obj("picture", b.imgUrl));
            }
            JsonArray a = new JsonArray();
            a.add(group);
            return a;
        });

        s.route("product/category_list", r -> {
            JsonArray a = new JsonArray();
            for (State.Category c : st.categories) {
                a.add(obj("categoryId", c.id, "categoryName", c.name, "imgUrl", c.img));
            }
            return a;
        });

        s.route("product/subcategory_list", r -> {
            State.Category c = category(st, (int) r.needNum("categoryId", "请选择分类"));
            JsonArray a = new JsonArray();
            for (State.Sub sub : c.subs) {
                a.add(obj("subcategoryId", sub.id, "subcategoryName", sub.name, "avatar", sub.img));
            }
            return a;
        });

        ShopServer.Api list = r -> {
            User viewer = r.optUser();
            List<Product> found = search(st, r);
            return ShopServer.pageOf(found, r.page(), p -> productJson(st, p, viewer, null));
        };
        s.route("product/list", list);
        s.route("product/subcategoryProduct", list);
        s.route("product/search", r -> {
            r.need("name", "请输入搜索关键字");
            return list.call(r);
        });

        s.route("product/info", r -> {
            User viewer = r.optUser();
            Product p = product(st, r.needNum("productId", "商品不存在"));
            long shopId = r.num("shopId", 0);
            Shop ctx = shopId == 0 ? null : st.shops.get(shopId);
            return productJson(st, p, viewer, ctx);
        });

        s.route("product/class_attr_list", r -> {
            Product p = product(st, r.needNum("productId", "商品不存在"));
            JsonArray a = new JsonArray();
            for (State.Attr x : p.attrs) {
                a.add(attrJson(x));
            }
            return a;
        });

        s.route("flagshipStore/zone", r -> {
            int categoryId = (int) r.num("categoryId", 0);
            List<Shop> flagships = new ArrayList<>();
            for (Shop shop : st.shops.values()) {
                if ("flagship".equals(shop.type) && (categoryId == 0 || shop.categoryId == categoryId)) {
                    flagships.add(shop);
                }
            }
            JsonArray top = new JsonArray();
            for (Shop shop : flagships) {
                top.add(obj("shopId", shop.id, "picture", shop.logo));
            }
            JsonArray pictures = new JsonArray();
            for (Shop shop : ShopServer.slice(flagships, r.page(), ShopServer.PAGE_SIZE)) {
                long min = Long.MAX_VALUE;
                long max = 0;
                int sold = 0;
                for (Product p : owned(st, shop)) {
                    min = Math.min(min, p.commission);
                    max = Math.max(max, p.commission);
                    sold += p.sales;
                }
                pictures.add(obj("shopId", shop.id, "picture", shop.signboard, "minCommission",
                        min == Long.MAX_VALUE ? 0 : min, "maxCommission", max, "commission", max, "selling", sold));
            }
            return obj("page", r.page(), "flagshipStoreList", top, "pictureList", pictures);
        });

        s.route("flagshipStore/homepage", r -> {
            User viewer = r.optUser();
            Shop shop = shop(st, r.needNum("shopId", "店铺不存在"));
            int type = (int) r.num("type", 0);
            if (type == 3) {
                return obj("shopName", shop.name, "address", shop.address == null ? "" : shop.address.replace(",", ""),
                        "shopPhone", shop.phone, "isAuthentication", shop.authenticated, "style", shop.style,
                        "card", shop.cards);
            }
            List<Product> products = owned(st, shop);
            String name = r.str("productName");
            long subId = r.num("subId", 0);
            List<Product> found = new ArrayList<>();
            for (Product p : products) {
                if (name != null && !p.title.contains(name)) {
                    continue;
                }
                if (type == 2 && subId != 0 && p.subcategoryId != subId) {
                    continue;
                }
                found.add(p);
            }
            if (type == 0) {
                found.sort(Comparator.comparingInt((Product p) -> -p.sales));
            }
            JsonArray ads = new JsonArray();
            if (type == 0) {
                for (long id : shop.ads) {
                    Product p = st.products.get(id);
                    if (p != null && p.onSale) {
                        ads.add(obj("productId", p.id, "picture", p.img));
                    }
                }
            }
            JsonArray items = new JsonArray();
            for (Product p : ShopServer.slice(found, r.page(), ShopServer.PAGE_SIZE)) {
                items.add(briefJson(p));
            }
            int sold = 0;
            for (Product p : products) {
                sold += p.sales;
            }
            return obj("page", r.page(), "shopId", shop.id, "shopName", shop.name, "shopBrand", shop.signboard,
                    "shopImg", shop.logo, "foucs", viewer != null && viewer.favoriteShops.contains(shop.id),
                    "numFoucs", followers(st, shop), "numSelling", sold, "adList", ads, "shopList", items);
        });

        s.route("flagshipStore/subCategories", r -> {
            Shop shop = shop(st, r.needNum("shopId", "店铺不存在"));
            Map<Integer, String> subs = new LinkedHashMap<>();
            for (Product p : owned(st, shop)) {
                for (State.Category c : st.categories) {
                    for (State.Sub sub : c.subs) {
                        if (sub.id == p.subcategoryId) {
                            subs.put(sub.id, sub.name);
                        }
                    }
                }
            }
            JsonArray a = new JsonArray();
            for (Map.Entry<Integer, String> e : subs.entrySet()) {
                a.add(obj("subId", e.getKey(), "subName", e.getValue()));
            }
            return a;
        });

        s.route("shop/product_home", r -> {
            User viewer = r.optUser();
            Shop shop = shop(st, r.needNum("shopId", "店铺不存在"));
            List<Product> products = onShelf(st, shop);
            products.sort(Comparator.comparingLong((Product p) -> -p.createdAt));
            long now = System.currentTimeMillis();
            JsonArray latest1 = new JsonArray();
            JsonArray latest7 = new JsonArray();
            JsonArray previous = new JsonArray();
            for (Product p : ShopServer.slice(products, r.page(), ShopServer.PAGE_SIZE)) {
                long age = now - p.createdAt;
                JsonArray into = age < 86400000L ? latest1 : age < 7 * 86400000L ? latest7 : previous;
                into.add(productJson(st, p, viewer, shop));
            }
            return obj("page", r.page(), "shopName", shop.name, "phone", shop.phone, "brand", shop.signboard, "avatar", shop.logo, "latest1", latest1, "latest7", latest7,
                    "previous", previous);
        });

        s.route("shop/personal_list", r -> {
            List<Shop> personal = new ArrayList<>();
            for (Shop shop : st.shops.values()) {
                if ("personal".equals(shop.type) && shop.status == 3) {
                    personal.add(shop);
                }
            }
            return ShopServer.pageOf(personal, r.page(), shop -> {
                List<Product> items = onShelf(st, shop);
                return obj("shopId", shop.id, "shopName", shop.name, "shopAvatar", shop.logo,
                        "adLeft", items.size() > 0 ? adJson(shop, items.get(0)) : null,
                        "adRight", items.size() > 1 ? adJson(shop, items.get(1)) : null);
            });
        });

        s.route("shop/my_upgrade", r -> {
            r.user();
            JsonArray a = new JsonArray();
            for (Product p : st.products.values()) {
                if (p.upgrade && p.onSale) {
                    a.add(obj("shop", p.shopId, "product", p.id, "price", p.effectivePrice(), "name", p.title,
                            "selling", true, "commission", p.commission, "avatar", p.img, "stock", p.stock));
                }
            }
            return obj("shopProduct", a);
        });

        s.route("user/favorite_add", r -> {
            User u = r.user();
            long productId = r.num("productId", 0);
            long shopId = r.num("shopId", 0);
            if (productId != 0) {
                product(st, productId);
                if (!u.favorites.contains(productId)) {
                    u.favorites.add(productId);
                }
                return obj("productId", productId, "favourited", true);
            }
            if (shopId != 0) {
                shop(st, shopId);
                // following a shop toggles
                boolean on = !u.favoriteShops.remove(shopId);
                if (on) {
                    u.favoriteShops.add(shopId);
                }
                return obj("shopId", shopId, "favourited", on);
            }
            throw new ApiError(1, "请选择要收藏的商品或店铺");
        });

        s.route("user/favorite_delAndAdd", r -> {
            User u = r.user();
            long productId = r.needNum("productId", "请选择商品");
            product(st, productId);
            boolean on = !u.favorites.remove(productId);
            if (on) {
                u.favorites.add(productId);
            }
            return obj("productId", productId, "favourited", on);
        });

        s.route("user/favorite_del", r -> {
            User u = r.user();
            long id = r.needNum("favoriteId", "请选择要删除的收藏");
            int type = (int) r.num("type", 2);
            boolean removed = type == 1 ? u.favoriteShops.remove(id) : u.favorites.remove(id);
            if (!removed) {
                throw new ApiError(2, "收藏不存在");
            }
            return null;
        });

        s.route("user/favorite_list", r -> {
            User u = r.user();
            List<Product> favs = new ArrayList<>();
            for (int i = u.favorites.size() - 1; i >= 0; i--) {
                favs.add(st.products.get(u.favorites.get(i)));
            }
            JsonArray products = new JsonArray();
            for (Product p : ShopServer.slice(favs, r.page(), ShopServer.PAGE_SIZE)) {
                products.add(obj("productId", p.id, "shopId", p.shopId, "title", p.title, "imgUrl", p.img,
                        "price", p.effectivePrice(), "checked", false));
            }
            return obj("productFavorites", products);
        });
    }

    // ---- shared ----

    /** A product as ProductInfo, sold in shop ctx (null: its own shop), seen by viewer (null: a guest). */
    static JsonObject productJson(State st, Product p, User viewer, Shop ctx) {
        Shop owner = st.shops.get(p.shopId);
        Shop shop = ctx != null ? ctx : owner;
        boolean selling = p.onSale && (!"personal".equals(shop.type) || shelfSelling(shop, p.id));
        Shop mine = st.shopOf(viewer);
        int favs = 0;
        for (User x : st.users.values()) {
            if (x.favorites.contains(p.id)) {
                favs++;
            }
        }
        JsonObject o = obj("productId", p.id, "shopId", shop.id, "title", p.title, "name", shop.name,
                "brand", owner.brand, "imgUrl", p.img, "imageUrl", p.img, "avatar", shop.logo,
                "detailImages", p.detailImages, "price", p.price, "discountPrice", p.discountPrice,
                "commision", p.commission, "stockNum", p.stock, "collectionNum", favs,
                "collectionNumShop", followers(st, shop), "phone", shop.phone, "postagePrice", p.postagePrice,
                "postageType", p.postageType, "flagshipId", "flagship".equals(owner.type) ? owner.id : 0,
                "jurisdiction", jurisdiction(st, p, viewer), "checked", false, "selling", selling,
                "mySelling", mine != null && shelfSelling(mine, p.id),
                "favourited", viewer != null && viewer.favorites.contains(p.id),
                "flagshipStore", "flagship".equals(shop.type));
        return o;
    }

    /** 1 自营 (the viewer's own shop), 2 个人集市 (another personal shop), 0 品牌分销. */
    static int jurisdiction(State st, Product p, User viewer) {
        Shop owner = st.shops.get(p.shopId);
        if (viewer != null && viewer.shopId == p.shopId) {
            return 1;
        }
        return "personal".equals(owner.type) ? 2 : 0;
    }

    static boolean shelfSelling(Shop shop, long productId) {
        for (State.ShelfEntry e : shop.shelf) {
            if (e.productId == productId) {
                return e.selling;
            }
        }
        return false;
    }

    static int followers(State st, Shop shop) {
        int n = shop.followers;
        for (User x : st.users.values()) {
            if (x.favoriteShops.contains(shop.id)) {
                n++;
            }
        }
        return n;
    }

    /** Products a shop owns and sells. */
    static List<Product> owned(State st, Shop shop) {
        List<Product> out = new ArrayList<>();
        for (Product p : st.products.values()) {
            if (p.shopId == shop.id && p.onSale) {
                out.add(p);
            }
        }
        return out;
    }

    /** What a shop sells: a personal shop its shelf (selling entries), other shops what they own. */
    static List<Product> onShelf(State st, Shop shop) {
        if (!"personal".equals(shop.type)) {
            return owned(st, shop);
        }
        List<Product> out = new ArrayList<>();
        for (State.ShelfEntry e : shop.shelf) {
            Product p = st.products.get(e.productId);
            if (p != null && e.selling && p.onSale) {
                out.add(p);
            }
        }
        return out;
    }

    private static JsonObject briefJson(Product p) {
        return obj("productId", p.id, "title", p.title, "imgUrl", p.img, "price", p.effectivePrice());
    }

    private static JsonObject adJson(Shop shop, Product p) {
        return obj("imgUrl", p.img, "shopId", shop.id, "product", obj("id", p.id, "name", p.title, "price", p.price,
                "discountPrice", p.effectivePrice(), "commision", p.commission));
    }

    private static JsonObject attrJson(State.Attr a) {
        JsonArray children = new JsonArray();
        for (State.Attr c : a.children) {
            children.add(attrJson(c));
        }
        return obj("attrValueId", a.id, "attrValueName", a.name, "attrName", a.attrName, "stock", a.stock,
                "childrenAttr", children);
    }

    private static List<Product> search(State st, Req r) {
        long categoryId = r.num("categoryId", 0);
        long subcategoryId = r.num("subcategoryId", 0);
        String name = r.str("name");
        int tab = (int) r.num("tab", 0);
        List<Product> found = new ArrayList<>();
        for (Product p : st.products.values()) {
            Shop owner = st.shops.get(p.shopId);
            if (!p.onSale || (categoryId != 0 && p.categoryId != categoryId)
                    || (subcategoryId != 0 && p.subcategoryId != subcategoryId)) {
                continue;
            }
            if (name != null && !p.title.contains(name) && !owner.brand.contains(name) && !owner.name.contains(name)) {
                continue;
            }
            found.add(p);
        }
        switch (tab) {
            case 1: // sales
                found.sort(Comparator.comparingInt((Product p) -> -p.sales).thenComparingLong(p -> p.id));
                break;
            case 2: // price
                found.sort(Comparator.comparingLong(Product::effectivePrice).thenComparingLong(p -> p.id));
                break;
            case 3: // newest
                found.sort(Comparator.comparingLong((Product p) -> -p.createdAt));
                break;
            case 4: // commission
                found.sort(Comparator.comparingLong((Product p) -> -p.commission).thenComparingLong(p -> p.id));
                break;
            default:
                break;
        }
        return found;
    }

    static Product product(State st, long id) {
        Product p = st.products.get(id);
        if (p == null) {
            throw new ApiError(2, "商品不存在");
        }
        return p;
    }

    static Shop shop(State st, long id) {
        Shop shop = st.shops.get(id);
        if (shop == null) {
            throw new ApiError(2, "店铺不存在");
        }
        return shop;
    }

    private static State.Category category(State st, int id) {
        for (State.Category c : st.categories) {
            if (c.id == id) {
                return c;
            }
        }
        throw new ApiError(2, "分类不存在");
    }
}
