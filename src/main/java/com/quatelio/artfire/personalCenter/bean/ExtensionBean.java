/*
 * Holds one response's data: a message, a result type and a log message wrap an AppendDataBean
 * payload, which in turn carries a WalletinfoBean with money amounts and counts. Every class here
 * is a plain mutable holder with no checks or logic, so any value set is stored as given. Fields
 * never set keep Java defaults, zero for numbers and null for objects. Callers read down the chain
 * through getAppendData and then getWalletinfo, and either step can return null.
 */
package com.quatelio.artfire.personalCenter.bean;

public class ExtensionBean {
    
    private String message;
    /**
     * A raw int with no constants defined here, so its meaning rests on whatever values callers
     * compare it against.
     */
    private int resultType;
    /**
     * Null until setAppendData is called, so code that chains into the payload must check it
     * first.
     */
    private AppendDataBean appendData;
    private String logMessage;
    
    public String getMessage() { return message;}
    
    public void setMessage(String message) { this.message = message;}
    
    public int getResultType() { return resultType;}
    
    public void setResultType(int resultType) { this.resultType = resultType;}
    
    public AppendDataBean getAppendData() { return appendData;}
    
    public void setAppendData(AppendDataBean appendData) { this.appendData = appendData;}
    
    public String getLogMessage() {
        return logMessage;
    }
    
    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }
    
    public static class AppendDataBean {
        
        private String promoteCenterUrl;
        private int vipTurn;
        /**
         * The two cash-out bounds are independent ints, and nothing here makes minCashOut less
         * than or equal to maxCashOut.
         */
        private int minCashOut;
        private int maxCashOut;
        private WalletinfoBean walletinfo;
        private String moreEarnMoney;
        private String explain;
        private String broundImg;
        /**
         * Held as ints, not booleans, so a check must compare against whichever values the source
         * uses; an unset field reads as 0.
         */
        private int isBindWx;
        private int isRealName;
        private String phoneNumber;
        private String vipName;//用户级别名
        
        public String getVipName() {
            return vipName;
        }
        
        public void setVipName(String vipName) {
            this.vipName = vipName;
        }
        
        public String getPromoteCenterUrl() { return promoteCenterUrl;}
        
        public void setPromoteCenterUrl(String promoteCenterUrl) { this.promoteCenterUrl = promoteCenterUrl;}
        
        public int getVipTurn() { return vipTurn;}
        
        public void setVipTurn(int vipTurn) { this.vipTurn = vipTurn;}
        
        public int getMinCashOut() { return minCashOut;}
        
        public void setMinCashOut(int minCashOut) { this.minCashOut = minCashOut;}
        
        public int getMaxCashOut() { return maxCashOut;}
        
        public void setMaxCashOut(int maxCashOut) { this.maxCashOut = maxCashOut;}
        
        public WalletinfoBean getWalletinfo() { return walletinfo;}
        
        public void setWalletinfo(WalletinfoBean walletinfo) { this.walletinfo = walletinfo;}
        
        public int getIsBindWx() { return isBindWx; }
        
        public void setIsBindWx(int isBindWx) { this.isBindWx = isBindWx; }
        
        public int getIsRealName() { return isRealName; }
        
        public void setIsRealName(int isRealName) { this.isRealName = isRealName; }
        
    
        public String getPhoneNumber() {
            return phoneNumber;
        }
    
        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    
        public String getMoreEarnMoney() { return moreEarnMoney;}
        
        public void setMoreEarnMoney(String moreEarnMoney) { this.moreEarnMoney = moreEarnMoney;}
        
        public String getExplain() { return explain;}
        
        public void setExplain(String explain) { this.explain = explain;}
    
        public String getBroundImg() { return broundImg; }
    
    public void setBroundImg(String broundImg) { this.broundImg = broundImg; }
    
    /**
     * Nested inside AppendDataBean, so its full name is
     * ExtensionBean.AppendDataBean.WalletinfoBean. Being static, it can be created without an
     * enclosing AppendDataBean instance.
     */
    public static class WalletinfoBean {
    
            /**
             * totalMoney, restMoney and processingMoney are doubles, so sums of them can carry
             * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double totalMoney;
            private int extensionCount;
            private double restMoney;
            /**
             * Unlike the double amounts beside it, this is a String, so any arithmetic needs a
             * parse first, and a null or non-numeric value fails at that parse.
             */
            private String usedMoney;//已使用
            private String levelName;
            private double processingMoney;//提现处理中钱数
            /**
             * These counts are Strings while extensionCount is an int, so comparing or adding them
             * needs a parse; compared as text, "10" sorts before "9".
             */
            private String promotersNum;//已邀请人数
            private String levelDes;// 描述字符串
            private String customerNum;//总邀请人数
            /**
             * Another int flag with no constants defined in this class.
             */
            private int isAgree;
            
            public String getCustomerNum() { return customerNum; }
            
            public void setCustomerNum(String customerNum) { this.customerNum = customerNum; }
            
            public String getPromotersNum() { return promotersNum;}
            
            public void setPromotersNum(String promotersNum) { this.promotersNum = promotersNum;}
            
            public String getLevelName() { return levelName;}
            
            public void setLevelName(String levelName) { this.levelName = levelName;}
            
            public String getLevelDes() { return levelDes;}
            
            public void setLevelDes(String levelDes) { this.levelDes = levelDes;}
    
            public int getIsAgree() { return isAgree;}
            
            public void setIsAgree(int isAgree) { this.isAgree = isAgree;}
            
            public double getTotalMoney() { return totalMoney;}
            
            public void setTotalMoney(double totalMoney) { this.totalMoney = totalMoney;}
            
            public double getRestMoney() { return restMoney;}
            
            public void setRestMoney(double restMoney) { this.restMoney = restMoney;}
            
            public String getUsedMoney() {
                return usedMoney;
            }
            
            public void setUsedMoney(String usedMoney) {
                this.usedMoney = usedMoney;
            }
            
            public double getProcessingMoney() { return processingMoney;}
            
            public void setProcessingMoney(double processingMoney) { this.processingMoney = processingMoney;}
            
            public int getExtensionCount() { return extensionCount;}
            
            public void setExtensionCount(int extensionCount) { this.extensionCount = extensionCount;}
        }
    }
}
