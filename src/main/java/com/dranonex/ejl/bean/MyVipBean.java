package com.dranonex.ejl.bean;

import java.util.List;

// 会员 (user/vip_secrets)
public class MyVipBean {

    private LevelBean level;
    private List<SecretsBean> secrets;

    public LevelBean getLevel() {
        return level;
    }

    public void setLevel(LevelBean level) {
        this.level = level;
    }

    public List<SecretsBean> getSecrets() {
        return secrets;
    }

    public void setSecrets(List<SecretsBean> secrets) {
        this.secrets = secrets;
    }

    public static class LevelBean {
        private int id;
        private String name;
        private String description;
        private String feeRate;
        // 升级费用, 分
        private int int_val;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public int getInt_val() {
            return int_val;
        }

        public void setInt_val(int int_val) {
            this.int_val = int_val;
        }
    }

    public static class SecretsBean {
        private String title;
        private String secret;
        private int level;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSecret() {
            return secret;
        }

        public void setSecret(String secret) {
            this.secret = secret;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
