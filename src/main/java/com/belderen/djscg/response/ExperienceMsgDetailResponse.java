/*
 * Reply that carries experience-gold notices as a list of ExperienceMsgDetailModel in message,
 * shaped like the coupon notice reply.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.ExperienceMsgDetailModel;

import java.util.List;

public class ExperienceMsgDetailResponse extends ResponseMsg {

    /**
     * noticeId : 14
     * noticeContent : hlklhlhlh
     * inforTitle : hlkhlhkl
     */

    List<ExperienceMsgDetailModel> message;

    public List<ExperienceMsgDetailModel> getMessage() {
        return message;
    }

    public void setMessage(List<ExperienceMsgDetailModel> message) {
        this.message = message;
    }
}
