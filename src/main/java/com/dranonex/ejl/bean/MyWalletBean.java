/*
 * Income summary: three totals in fen, one profit wallet, and an income section listing more
 * wallets. Each wallet is identified by walletId and shown with an icon.
 */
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
    /**
     * Null when unset; check it before reading.
     */
    private ProfitBean profit;
    private IncomeBean income;

    public long getTopAmount() {
        return topAmount;
    }

    public long getAccAmount() {
        return accAmount;
    }

    public long getBanlanceAmount() {
        return banlanceAmount;
    }

    public ProfitBean getProfit() {
        return profit;
    }

    public IncomeBean getIncome() {
        return income;
    }

    public static class ProfitBean {
        // 分
        private long amount;
        private String title;
        private String icon;
        /**
         * An int walletId, the same id type WalletsBean uses, so entries from both can be matched
         * by id.
         */
        private int walletId;

        public long getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public int getWalletId() {
            return walletId;
        }
    }

    public static class IncomeBean {
        /**
         * Can be null even when the income object itself is present.
         */
        private List<WalletsBean> wallets;

        public List<WalletsBean> getWallets() {
            return wallets;
        }

        public static class WalletsBean {
            private String icon;
            // 分
            private long amount;
            private int walletId;

            public String getIcon() {
                return icon;
            }

            /**
             * In fen, so 12345 is 123.45 yuan.
             */
            public long getAmount() {
                return amount;
            }

            public int getWalletId() {
                return walletId;
            }
        }
    }
}
