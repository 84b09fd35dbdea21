/*
 * Groups five lists, each of its own bean type: banner, subCategoryList, categories,
 * SellingProductList and FlagshipStoreAdList. Each list has a getter and a setter.
 */
package com.dranonex.ejl.bean;

import java.util.List;

public class HomeBean {

    private List<HomeBannerBean> banner;
    private List<HomeSubCategoryListBean> subCategoryList;
    private List<HomeCategoriesBean> categories;


    /**
     * These two lists are public, with capitalised names, so callers can read or replace them
     * directly as well as through the accessors below.
     */
    public List<HomeGoodListBean> SellingProductList;
    public List<HomeFlagShipBean> FlagshipStoreAdList;

    public List<HomeGoodListBean> getSellingProductList() {
        return SellingProductList;
    }

    /**
     * Setters store the given list reference without copying it, so later changes to that list
     * show through the getter; every list is null until set.
     */
    public void setSellingProductList(List<HomeGoodListBean> sellingProductList) {
        SellingProductList = sellingProductList;
    }

    public List<HomeFlagShipBean> getFlagshipStoreAdList() {
        return FlagshipStoreAdList;
    }

    public void setFlagshipStoreAdList(List<HomeFlagShipBean> flagshipStoreAdList) {
        FlagshipStoreAdList = flagshipStoreAdList;
    }

    public List<HomeBannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<HomeBannerBean> banner) {
        this.banner = banner;
    }

    public List<HomeSubCategoryListBean> getSubCategoryList() {
        return subCategoryList;
    }

    public void setSubCategoryList(List<HomeSubCategoryListBean> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    public List<HomeCategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<HomeCategoriesBean> categories) {
        this.categories = categories;
    }
}
