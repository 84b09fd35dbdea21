package com.dranonex.ejl.bean;

// 首页分类: 名称和三个广告位
public class HomeCategoriesBean {

    private int categoriesId;
    private String name;
    private AdBean topAd;
    private AdBean leftAd;
    private AdBean rightAd;

    public int getCategoriesId() {
        return categoriesId;
    }

    public void setCategoriesId(int categoriesId) {
        this.categoriesId = categoriesId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public AdBean getTopAd() {
        return topAd;
    }

    public void setTopAd(AdBean topAd) {
        this.topAd = topAd;
    }

    public AdBean getLeftAd() {
        return leftAd;
    }

    public void setLeftAd(AdBean leftAd) {
        this.leftAd = leftAd;
    }

    public AdBean getRightAd() {
        return rightAd;
    }

    public void setRightAd(AdBean rightAd) {
        this.rightAd = rightAd;
    }

    // 广告位: type 2 店铺，其他为产品
    public static class AdBean {
        private String imgUrl;
        private int type;
        private long shopId;
        private ProductBean product;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }
    }

    public static class ProductBean {
        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
