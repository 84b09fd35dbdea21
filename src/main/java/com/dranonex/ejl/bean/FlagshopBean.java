/*
 * Flagship shop home page. It holds header data (background, avatar, name, follower and selling
 * counts), a follow state, and two lists: ads that link to products, and brief product entries.
 * Only foucs and numFoucs have setters, so a follow change updates this object in place while the
 * other fields stay read-only.
 */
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
    /**
     * Stored apart from foucs, and neither setter changes the other. A follow toggle must
     * therefore set both; for example, 12 followers become 13.
     */
    private int numFoucs;
    private String shopImg;
    private String shopName;
    private int numSelling;
    private List<AdShopBean> adList;
    private List<ProductBriefBean> shopList;

    public int getPage() {
        return page;
    }

    public String getShopBrand() {
        return shopBrand;
    }

    public long getShopId() {
        return shopId;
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

    public String getShopName() {
        return shopName;
    }

    public int getNumSelling() {
        return numSelling;
    }

    public List<AdShopBean> getAdList() {
        return adList;
    }

    public List<ProductBriefBean> getShopList() {
        return shopList;
    }

    // 推荐广告 (FlagShipAdAdp)
    public static class AdShopBean {
        /**
         * An int here, while other beans hold product ids as long.
         */
        private int productId;
        private String picture;

        public int getProductId() {
            return productId;
        }

        public String getPicture() {
            return picture;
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

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * In fen, so 8800 shows as 88.00 yuan.
         */
        public long getPrice() {
            return price;
        }
    }
}
