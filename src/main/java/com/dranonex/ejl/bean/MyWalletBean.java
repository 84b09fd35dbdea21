package com.dranonex.ejl.bean;

import java.util.List;

// 我的收入 (profit/mine)
public class MyWalletBean {

    // 分
    private long topAmount;
    // 分
    private long accAmount;
    // 分
    private long banlanceAmount;
    private ProfitBean profit;
    private IncomeBean income;

    public long getTopAmount() {
        return topAmount;
    }

    public void setTopAmount(long topAmount) {
        this.topAmount = topAmount;
    }

    public long getAccAmount() {
        return accAmount;
    }

    public void setAccAmount(long accAmount) {
        this.accAmount = accAmount;
    }

    public long getBanlanceAmount() {
        return banlanceAmount;
    }

    public void setBanlanceAmount(long banlanceAmount) {
        this.banlanceAmount = banlanceAmount;
    }

    public ProfitBean getProfit() {
        return profit;
    }

    public void setProfit(ProfitBean profit) {
        this.profit = profit;
    }

    public IncomeBean getIncome() {
        return income;
    }

    public void setIncome(IncomeBean income) {
        this.income = income;
    }

    public static class ProfitBean {
        // 分
        private long amount;
        private String title;
        private String icon;
        private int walletId;

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getWalletId() {
            return walletId;
        }

        public void setWalletId(int walletId) {
            this.walletId = walletId;
        }
    }

    public static class IncomeBean {
        private List<WalletsBean> wallets;

        public List<WalletsBean> getWallets() {
            return wallets;
        }

        public void setWallets(List<WalletsBean> wallets) {
            this.wallets = wallets;
        }

        public static class WalletsBean {
            private String icon;
            // 分
            private long amount;
            private int walletId;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public long getAmount() {
                return amount;
            }

            public void setAmount(long amount) {
                this.amount = amount;
            }

            public int getWalletId() {
                return walletId;
            }

            public void setWalletId(int walletId) {
                this.walletId = walletId;
            }
        }
    }
}
