package com.dranonex.ejl.bean;

import java.util.List;

// 升级商品 (shop/my_upgrade)
public class UpgreadeBean {

    private List<ShopProductBean> shopProduct;

    public List<ShopProductBean> getShopProduct() {
        return shopProduct;
    }

    public void setShopProduct(List<ShopProductBean> shopProduct) {
        this.shopProduct = shopProduct;
    }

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

        public void setShop(long shop) {
            this.shop = shop;
        }

        public long getProduct() {
            return product;
        }

        public void setProduct(long product) {
            this.product = product;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelling() {
            return selling;
        }

        public void setSelling(boolean selling) {
            this.selling = selling;
        }

        public long getCommission() {
            return commission;
        }

        public void setCommission(long commission) {
            this.commission = commission;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
