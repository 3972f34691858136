/*
 * Wraps a list of RepeatMsgDetailModel under message.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.RepeatMsgDetailModel;

import java.util.List;

public class RepeatMsgDetailResponse extends ResponseMsg {

    /**
     * Has no access modifier, so other classes in this package can read or replace it directly.
     */
    List<RepeatMsgDetailModel> message;

    public List<RepeatMsgDetailModel> getMessage() {
        return message;
    }

    public void setMessage(List<RepeatMsgDetailModel> message) {
        this.message = message;
    }
}
