package com.dranonex.ejl.bean;

// 个人集市店铺 (shop/personal_list)
public class PersonalMarketInfo {

    private long shopId;
    private String shopName;
    private String shopAvatar;
    private AdBean adLeft;
    private AdBean adRight;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public AdBean getAdLeft() {
        return adLeft;
    }

    public void setAdLeft(AdBean adLeft) {
        this.adLeft = adLeft;
    }

    public AdBean getAdRight() {
        return adRight;
    }

    public void setAdRight(AdBean adRight) {
        this.adRight = adRight;
    }

    public static class AdBean {
        private long shopId;
        private String imgUrl;
        private ProductBean product;

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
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

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public long getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(long discountPrice) {
            this.discountPrice = discountPrice;
        }

        public long getCommision() {
            return commision;
        }

        public void setCommision(long commision) {
            this.commision = commision;
        }
    }
}
