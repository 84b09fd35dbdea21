package com.dranonex.ejl.bean;

import java.util.List;

// 购物车运费 (cart/productToshopInPostage)
public class PostAgeBean {

    private List<CartItemsListEntity> cartItemsList;

    public List<CartItemsListEntity> getCartItemsList() {
        return cartItemsList;
    }

    public void setCartItemsList(List<CartItemsListEntity> cartItemsList) {
        this.cartItemsList = cartItemsList;
    }

    // 每个店铺
    public static class CartItemsListEntity {
        private List<ProductByShopEntity> productByShop;

        public List<ProductByShopEntity> getProductByShop() {
            return productByShop;
        }

        public void setProductByShop(List<ProductByShopEntity> productByShop) {
            this.productByShop = productByShop;
        }

        public static class ProductByShopEntity {
            // 1 包邮
            private int postageType;
            // 分
            private long postagePrice;

            public int getPostageType() {
                return postageType;
            }

            public void setPostageType(int postageType) {
                this.postageType = postageType;
            }

            public long getPostagePrice() {
                return postagePrice;
            }

            public void setPostagePrice(long postagePrice) {
                this.postagePrice = postagePrice;
            }
        }
    }
}
