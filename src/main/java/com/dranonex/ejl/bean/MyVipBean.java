/*
 * Member data: the current level and a list of secret entries, each tagged with a level number.
 */
package com.dranonex.ejl.bean;

import java.util.List;

// 会员 (user/vip_secrets)
public class MyVipBean {

    private LevelBean level;
    private List<SecretsBean> secrets;

    public LevelBean getLevel() {
        return level;
    }

    public List<SecretsBean> getSecrets() {
        return secrets;
    }

    public static class LevelBean {
        private int id;
        private String name;
        private String description;
        /**
         * Kept as a String, so it must be parsed before any arithmetic.
         */
        private String feeRate;
        // 升级费用, 分
        private int int_val;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getFeeRate() {
            return feeRate;
        }

        /**
         * In fen, held as an int, so 9900 is 99.00 yuan. The int range caps it at about 21.47
         * million yuan.
         */
        public int getInt_val() {
            return int_val;
        }
    }

    public static class SecretsBean {
        private String title;
        private String secret;
        /**
         * An int level number, while the member's own level is a LevelBean with its own id.
         */
        private int level;

        public String getTitle() {
            return title;
        }

        public String getSecret() {
            return secret;
        }

        public int getLevel() {
            return level;
        }
    }
}
