/*
 * Carries two int counts, vender and agentCount, with plain accessors; each reads 0 until its
 * setter is called.
 */
package com.dranonex.ejl.bean;

public class Direct {
    /**
     * vender : 0
     * agentCount : 0
     */

    private int vender;
    private int agentCount;

    public int getVender() {
        return vender;
    }

    public void setVender(int vender) {
        this.vender = vender;
    }

    public int getAgentCount() {
        return agentCount;
    }

    public void setAgentCount(int agentCount) {
        this.agentCount = agentCount;
    }
}
