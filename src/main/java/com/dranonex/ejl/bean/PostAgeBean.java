/*
 * Cart postage grouped by shop. Each entry holds one shop's products, and each product carries a
 * postage type and a price.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 购物车运费 (cart/productToshopInPostage)
public class PostAgeBean {

    private List<CartItemsListEntity> cartItemsList;

    public List<CartItemsListEntity> getCartItemsList() {
        return cartItemsList;
    }

    // 每个店铺
    public static class CartItemsListEntity {
        private List<ProductByShopEntity> productByShop;

        public List<ProductByShopEntity> getProductByShop() {
            return productByShop;
        }

        public static class ProductByShopEntity {
            // 1 包邮
            private int postageType;
            // 分
            private long postagePrice;

            public int getPostageType() {
                return postageType;
            }

            /**
             * In fen, so 800 is 8.00 yuan. Read it together with postageType, where 1 marks free
             * postage.
             */
            public long getPostagePrice() {
                return postagePrice;
            }
        }
    }
}
