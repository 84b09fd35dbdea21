/*
 * Wraps the upgrade product list. The outer object only holds the list. Each ShopProductBean gives
 * a shop id, product id, price and commission in fen, name, avatar, stock and a selling flag.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 升级商品 (shop/my_upgrade)
public class UpgreadeBean {

    private List<ShopProductBean> shopProduct;

    public List<ShopProductBean> getShopProduct() {
        return shopProduct;
    }

    /**
     * Static nested class, so its instances need no enclosing UpgreadeBean. Its fields have
     * getters only.
     */
    public static class ShopProductBean {
        private long shop;
        private long product;
        // 分
        private long price;
        private String name;
        private boolean selling;
        // 分
        private long commission;
        private String avatar;
        private int stock;

        public long getShop() {
            return shop;
        }

        public long getProduct() {
            return product;
        }

        public long getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public boolean isSelling() {
            return selling;
        }

        public long getCommission() {
            return commission;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStock() {
            return stock;
        }
    }
}
