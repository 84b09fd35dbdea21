package com.dranonex.ejl.bean;

import java.util.List;

// 旗舰店首页 (flagshipStore/homepage)
public class FlagshopBean {

    private int page;
    // 店铺背景图
    private String shopBrand;
    private long shopId;
    // 是否已关注
    private boolean foucs;
    private int numFoucs;
    private String shopImg;
    private String shopName;
    private int numSelling;
    private List<AdShopBean> adList;
    private List<ProductBriefBean> shopList;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getShopBrand() {
        return shopBrand;
    }

    public void setShopBrand(String shopBrand) {
        this.shopBrand = shopBrand;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public boolean isFoucs() {
        return foucs;
    }

    public void setFoucs(boolean foucs) {
        this.foucs = foucs;
    }

    public int getNumFoucs() {
        return numFoucs;
    }

    public void setNumFoucs(int numFoucs) {
        this.numFoucs = numFoucs;
    }

    public String getShopImg() {
        return shopImg;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getNumSelling() {
        return numSelling;
    }

    public void setNumSelling(int numSelling) {
        this.numSelling = numSelling;
    }

    public List<AdShopBean> getAdList() {
        return adList;
    }

    public void setAdList(List<AdShopBean> adList) {
        this.adList = adList;
    }

    public List<ProductBriefBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ProductBriefBean> shopList) {
        this.shopList = shopList;
    }

    // 推荐广告 (FlagShipAdAdp)
    public static class AdShopBean {
        private int productId;
        private String picture;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }
    }

    // 商品 (FlagShipGoodAdp)
    public static class ProductBriefBean {
        private int productId;
        private String title;
        private String imgUrl;
        // 分
        private long price;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }
    }
}
