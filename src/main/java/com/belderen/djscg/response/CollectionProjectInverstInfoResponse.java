/*
 * Paged investment info for a collection project. curPage sits at the top level, while data groups
 * three coupon amount and rate strings with the list of CollectionInverstInfoBeanModel records.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.CollectionInverstInfoBeanModel;

import java.util.List;

/**
 * 集合标的投资信息, 分页
 */
public class CollectionProjectInverstInfoResponse extends ResponseMsg {

    /**
     * Callers reach the records through getData().getCollectionInverstInfo(), so a null data
     * throws before the list is reached.
     */
    private DataBean data;
    /**
     * 当前页, 下一页 = curPage + 1
     */
    private int curPage;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public static class DataBean {

        /**
         * The three coupon values are String, not numbers; they can be shown as received but must
         * be parsed before any arithmetic.
         */
        private String takeCouponAmt;
        private String userCouponRate;
        private String waitCouponAmt;
        /**
         * Holds only the records in this response; nothing here merges pages together.
         */
        private List<CollectionInverstInfoBeanModel> collectionInverstInfo;

        public String getTakeCouponAmt() {
            return takeCouponAmt;
        }

        public void setTakeCouponAmt(String takeCouponAmt) {
            this.takeCouponAmt = takeCouponAmt;
        }

        public String getUserCouponRate() {
            return userCouponRate;
        }

        public void setUserCouponRate(String userCouponRate) {
            this.userCouponRate = userCouponRate;
        }

        public String getWaitCouponAmt() {
            return waitCouponAmt;
        }

        public void setWaitCouponAmt(String waitCouponAmt) {
            this.waitCouponAmt = waitCouponAmt;
        }

        public List<CollectionInverstInfoBeanModel> getCollectionInverstInfo() {
            return collectionInverstInfo;
        }

        public void setCollectionInverstInfo(List<CollectionInverstInfoBeanModel> collectionInverstInfo) {
            this.collectionInverstInfo = collectionInverstInfo;
        }
    }
}
