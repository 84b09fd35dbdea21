/*
 * Holds one product as the product info and product list responses describe it: product, shop and
 * flagship ids, display text and image URLs, money amounts in fen held as long, stock and
 * favourite counts, and several per-user flags. Only some fields have setters. The rest keep their
 * Java defaults (0, false, null) unless something fills them by reflection or deserialization.
 * Because the class is Serializable, an instance can be carried whole, for example in an Android
 * Intent extra.
 */
package com.dranonex.ejl.bean;

import java.io.Serializable;
import java.util.List;

// 商品信息 (product/info, 商品列表)
public class ProductInfo implements Serializable {

    /**
     * Ids are plain long, so an id that was never filled reads as 0, not null.
     */
    private long productId;
    private long shopId;
    private String title;
    // 店铺名
    private String name;
    private String brand;
    // 列表图
    private String imgUrl;
    // 详情主图
    private String imageUrl;
    // 店铺头像
    private String avatar;
    /**
     * The getter returns the stored list itself, not a copy. It is null until filled, and a caller
     * who edits it changes this product's list.
     */
    private List<String> detailImages;
    // 分
    private long price;
    // 分
    private long discountPrice;
    // 佣金, 分
    private long commision;
    private int stockNum;
    private int collectionNum;
    private int collectionNumShop;
    private String phone;
    // 1 全国包邮
    private int postageType;
    // 分
    private long postagePrice;
    private long flagshipId;
    private int jurisdiction;
    /**
     * These per-user state flags are all false by default. checked, selling, mySelling and
     * favourited have setters so the screen can flip them in place. flagshipStore has only a
     * getter.
     */
    private boolean checked;
    private boolean selling;
    private boolean mySelling;
    private boolean favourited;
    private boolean flagshipStore;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public String getBrand() {
        return brand;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getDetailImages() {
        return detailImages;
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

    public long getCommision() {
        return commision;
    }

    public void setCommision(long commision) {
        this.commision = commision;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }

    public int getCollectionNumShop() {
        return collectionNumShop;
    }

    public String getPhone() {
        return phone;
    }

    public int getPostageType() {
        return postageType;
    }

    public long getPostagePrice() {
        return postagePrice;
    }

    public long getFlagshipId() {
        return flagshipId;
    }

    public int getJurisdiction() {
        return jurisdiction;
    }

    public void setJurisdiction(int jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The setter for checked is named setIsChecked rather than setChecked, so code that looks for
     * bean-style setter names will not find it. Field-based parsing writes the field directly and
     * is unaffected.
     */
    public void setIsChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelling() {
        return selling;
    }

    public void setSelling(boolean selling) {
        this.selling = selling;
    }

    public boolean isMySelling() {
        return mySelling;
    }

    public void setMySelling(boolean mySelling) {
        this.mySelling = mySelling;
    }

    public boolean isFavourited() {
        return favourited;
    }

    public void setFavourited(boolean favourited) {
        this.favourited = favourited;
    }

    public boolean isFlagshipStore() {
        return flagshipStore;
    }
}
