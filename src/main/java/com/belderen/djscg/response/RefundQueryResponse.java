/*
 * Refund message query. data bundles the unread refund count, the unread refund ids and the list
 * of refunds, with each RefundListBean holding id, read status, amount and date as strings.
 */
package com.belderen.djscg.response;

import java.util.List;

/**
 * 退款消息查询
 */
public class RefundQueryResponse extends ResponseMsg {

    /**
     * All refund values are reached through getData(), so a null data makes each chained call
     * throw.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * count : 未读退款条数
         */
        private String count;
        /**
         * refundIds : 未读退款id, sent back by refund/handle
         */
        private String refundIds;
        private List<RefundListBean> refundList;

        /**
         * count is a String, so showing it as a number means parsing it. For example,
         * Integer.parseInt("3") gives 3 but throws NumberFormatException on null or empty text.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getRefundIds() {
            return refundIds;
        }

        public void setRefundIds(String refundIds) {
            this.refundIds = refundIds;
        }

        public List<RefundListBean> getRefundList() {
            return refundList;
        }

        public void setRefundList(List<RefundListBean> refundList) {
            this.refundList = refundList;
        }

        public static class RefundListBean {

            /**
             * Identifies one refund; refundIds in the enclosing DataBean is a separate string for
             * the unread ones.
             */
            private String refundId;
            /**
             * status : "1" 已读 "0" 未读
             */
            private String status;
            /**
             * Amount and date are kept as strings, so they show as received and must be parsed
             * before sums or date comparisons.
             */
            private String refundAmount;
            private String refundDate;

            public String getRefundId() {
                return refundId;
            }

            public void setRefundId(String refundId) {
                this.refundId = refundId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getRefundDate() {
                return refundDate;
            }

            public void setRefundDate(String refundDate) {
                this.refundDate = refundDate;
            }
        }
    }
}
