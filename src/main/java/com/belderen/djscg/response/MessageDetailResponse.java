/*
 * Wraps a map from string keys to lists of MessageDetailModel.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.MessageDetailModel;

import java.util.List;
import java.util.Map;

public class MessageDetailResponse extends ResponseMsg {

    /**
     * Has no access modifier, so classes in this package can read it without the getter.
     */
    Map<String, List<MessageDetailModel>> message;

    public Map<String, List<MessageDetailModel>> getMessage() {
        return message;
    }

    public void setMessage(Map<String, List<MessageDetailModel>> message) {
        this.message = message;
    }
}
