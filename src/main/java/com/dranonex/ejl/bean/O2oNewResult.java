/*
 * Payment methods. Each has an id, a name, an icon URL and nested sub-options, each of which is a
 * simple id and name.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 支付方式 (o2ocounter/payShow, buyProduct/productPayShow)
public class O2oNewResult {

    private int id;
    private String name;
    private String iconUrl;
    private List<SubOptionsBean> subOptions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<SubOptionsBean> getSubOptions() {
        // Null when unset; check it before iterating.
        return subOptions;
    }

    // 到账时间选项
    public static class SubOptionsBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
