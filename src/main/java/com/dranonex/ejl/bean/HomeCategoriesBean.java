/*
 * A home category with three ad slots. Each AdBean links either to a shop or to a product, and the
 * product is reduced to its id in ProductBean.
 */
package com.dranonex.ejl.bean;

// 首页分类: 名称和三个广告位
public class HomeCategoriesBean {

    private int categoriesId;
    private String name;
    /**
     * Any of the three slots is null when unset; check each before reading.
     */
    private AdBean topAd;
    private AdBean leftAd;
    private AdBean rightAd;

    public int getCategoriesId() {
        return categoriesId;
    }

    public String getName() {
        return name;
    }

    public AdBean getTopAd() {
        return topAd;
    }

    public AdBean getLeftAd() {
        return leftAd;
    }

    public AdBean getRightAd() {
        return rightAd;
    }

    // 广告位: type 2 店铺，其他为产品
    public static class AdBean {
        private String imgUrl;
        private int type;
        private long shopId;
        /**
         * Read for types other than 2. It can be null, so check it before calling getId.
         */
        private ProductBean product;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getType() {
            return type;
        }

        public long getShopId() {
            return shopId;
        }

        public ProductBean getProduct() {
            return product;
        }
    }

    /**
     * Carries only the product id.
     */
    public static class ProductBean {
        private long id;

        public long getId() {
            return id;
        }
    }
}
