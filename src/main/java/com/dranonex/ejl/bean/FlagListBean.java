/*
 * Flagship zone page: a top strip of recommended shops, the shop list below it, and the current
 * page number.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 旗舰店专区 (flagshipStore/zone)
public class FlagListBean {

    private int page;
    // 顶部推荐店铺
    private List<FlagShopListTopBean> flagshipStoreList;
    // 店铺列表
    private List<FlagShopListBean> pictureList;

    public int getPage() {
        return page;
    }

    public List<FlagShopListTopBean> getFlagshipStoreList() {
        return flagshipStoreList;
    }

    public List<FlagShopListBean> getPictureList() {
        return pictureList;
    }
}
