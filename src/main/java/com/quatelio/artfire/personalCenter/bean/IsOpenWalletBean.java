/*
 * Holds a single wallet flag, isopen, reached through appendData and then wallet. Any link in that
 * chain can be null when absent, isopen is a String compared as text, and there are no setters
 * anywhere.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;

public class IsOpenWalletBean implements Serializable {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean implements Serializable {
        private WalletBean wallet;

        public WalletBean getWallet() {
            return wallet;
        }

        public static class WalletBean implements Serializable {
            private String isopen;

            public String getIsopen() {
                return isopen;
            }
        }
    }
}
