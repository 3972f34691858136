/*
 * Wraps a list of RedpacketMsgDetailModel under message.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.RedpacketMsgDetailModel;

import java.util.List;

public class RedpacketMsgDetailResponse extends ResponseMsg {


    /**
     * Has no access modifier, so classes in this package can reach it without the accessors.
     */
    List<RedpacketMsgDetailModel> message;

    public List<RedpacketMsgDetailModel> getMessage() {
        return message;
    }

    public void setMessage(List<RedpacketMsgDetailModel> message) {
        this.message = message;
    }
}
