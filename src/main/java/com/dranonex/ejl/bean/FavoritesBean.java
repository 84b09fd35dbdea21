/*
 * Favorites response wrapping a list of favorite products. Product and shop entries both extend
 * FavoriteItem, so one selection flag serves either kind during editing. Only product entries
 * appear in productFavorites.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 我的收藏 (user/favorite_list)
public class FavoritesBean {

    /**
     * Null when unset; no empty-list default is assigned.
     */
    private List<FavoriteProductItem> productFavorites;

    public List<FavoriteProductItem> getProductFavorites() {
        return productFavorites;
    }

    // 收藏条目: 编辑模式下的勾选状态
    public static class FavoriteItem {
        /**
         * Starts false on every new entry and changes only through setIsChecked.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setIsChecked(boolean checked) {
            this.checked = checked;
        }
    }

    // 收藏的商品
    public static class FavoriteProductItem extends FavoriteItem {
        private long productId;
        private long shopId;
        private String title;
        private String imgUrl;
        // 分
        private long price;

        public long getProductId() {
            return productId;
        }

        public long getShopId() {
            return shopId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        /**
         * In fen, so 2990 shows as 29.90 yuan.
         */
        public long getPrice() {
            return price;
        }
    }

    // 收藏的店铺
    public static class FavoriteShopItem extends FavoriteItem {
        private long shopId;
        private String shopName;
        private String avatar;

        public long getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
