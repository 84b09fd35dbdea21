/*
 * Personal market shop card: shop id, name, avatar and two ad slots. Each AdBean points to a shop
 * and carries a product with prices and commission in fen.
 */
package com.dranonex.ejl.bean;

// 个人集市店铺 (shop/personal_list)
public class PersonalMarketInfo {

    private long shopId;
    private String shopName;
    private String shopAvatar;
    /**
     * Either slot is null when unset; check it before reading.
     */
    private AdBean adLeft;
    private AdBean adRight;

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public AdBean getAdLeft() {
        return adLeft;
    }

    public AdBean getAdRight() {
        return adRight;
    }

    public static class AdBean {
        private long shopId;
        private String imgUrl;
        /**
         * Can be null; check it before reading the id or prices.
         */
        private ProductBean product;

        public long getShopId() {
            return shopId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public ProductBean getProduct() {
            return product;
        }
    }

    public static class ProductBean {
        private long id;
        private String name;
        // 分
        private long price;
        // 分
        private long discountPrice;
        // 分
        private long commision;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        /**
         * In fen. With price 5000 and discountPrice 3980 the reduction is 1020 fen, or 10.20 yuan,
         * though nothing here computes it.
         */
        public long getDiscountPrice() {
            return discountPrice;
        }

        public long getCommision() {
            return commision;
        }
    }
}
