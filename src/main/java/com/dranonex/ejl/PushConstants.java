package com.dranonex.ejl;

/**
 * @description : 极光推送常量
 */

public final class PushConstants {

    /** 静态内部类：Action */
    public static final class Action {

        /** 消息推送权限 */
        public static final String messageAction = "com.jvxinyun.permission.JPUSH_MESSAGE";

    }



}
