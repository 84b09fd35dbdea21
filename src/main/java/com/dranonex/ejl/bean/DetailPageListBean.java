/*
 * Adds two long totals, totalContribute and totalContribution, to the paging fields inherited from
 * BasePageListBean. Each total has its own accessors and defaults to 0.
 */
package com.dranonex.ejl.bean;

// 收支明细、贡献明细
public class DetailPageListBean extends BasePageListBean {
    private long totalContribute;

    public long getTotalContribute() {
        return totalContribute;
    }

    public void setTotalContribute(long totalContribute) {
        this.totalContribute = totalContribute;
    }

    private long totalContribution;
    public long getTotalContribution() {
        return totalContribution;
    }

    public void setTotalContribution(long totalContribution) {
        this.totalContribution = totalContribution;
    }

}
