/*
 * Reply that carries coupon notices as a list of CouponMsgDetailModel in the package-private
 * message field, which is null until set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.CouponMsgDetailModel;

import java.util.List;

public class CouponMsgDetailResponse extends ResponseMsg {

    /**
     * noticeId : 14
     * noticeContent : hlklhlhlh
     * inforTitle : hlkhlhkl
     */

    List<CouponMsgDetailModel> message;

    public List<CouponMsgDetailModel> getMessage() {
        return message;
    }

    public void setMessage(List<CouponMsgDetailModel> message) {
        this.message = message;
    }
}
