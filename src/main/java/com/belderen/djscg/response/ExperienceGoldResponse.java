/*
 * Reply that carries one experience-gold entry as an ExperienceGoldModel in message; here message
 * is a single object, not a list.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.ExperienceGoldModel;

/**
 * 体验金名称和详情
 */

public class ExperienceGoldResponse extends ResponseMsg {

    /**
     * message : {"expId":"3","expName":"bcqbcjaba ","expDetail":"体验金详情"}
     */

    ExperienceGoldModel message;

    public ExperienceGoldModel getMessage() {
        return message;
    }

    public void setMessage(ExperienceGoldModel message) {
        this.message = message;
    }
}
