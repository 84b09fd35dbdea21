/*
 * Event that cannot change after construction, telling the VIP screen whether a VIP payment
 * succeeded.
 */
package com.dranonex.ejl.bean;

// VIP 支付结果 (VipPayListAty -> VipAty)
public class VipPayEvent {

    private boolean success;

    public VipPayEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
