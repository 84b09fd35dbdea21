/*
 * Subordinate summary: direct, indirect and total counts, plus rows giving each subordinate's
 * name, phone, level, status and avatar.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 我的下级 (user/subordinate)
public class MySubBean {

    private int directCount;
    private int indirectCount;
    /**
     * Read as sent and not computed here from the other two counts. For example, 3 and 5 need not
     * give 8.
     */
    private int totalCount;
    private List<SubListBean> subList;

    public int getDirectCount() {
        return directCount;
    }

    public int getIndirectCount() {
        return indirectCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<SubListBean> getSubList() {
        return subList;
    }

    public static class SubListBean {
        private String name;
        private String phone;
        /**
         * Level and status are display strings, not numeric codes.
         */
        private String level;
        private String status;
        private String avatar;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getLevel() {
            return level;
        }

        public String getStatus() {
            return status;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
