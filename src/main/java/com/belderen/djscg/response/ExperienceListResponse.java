package com.belderen.djscg.response;

import com.belderen.djscg.response.model.ExperienceListModel;

public class ExperienceListResponse extends ResponseMsg {

    /**
     * task : false
     * goldFactorial : 0
     * goldIntroduce : [{"goldName":"aaa","goldStart":"2016-11-24","goldEnd":"2016-11-29","goldDetail":["1:添加体验金：do some thing and get money","2:添加体验金：do some thing and get money"]},{"goldName":"bbb","goldStart":"2016-11-24","goldEnd":"2016-11-30","goldDetail":["3:添加体验金：do some thing and get money","4:添加体验金：do some thing and get money"]}]
     */

    ExperienceListModel message;

    /**
     * In the sample, task is a boolean and goldFactorial a number. Each goldDetail entry is a
     * string with a numeric prefix and a colon.
     */
    public ExperienceListModel getMessage() {
        return message;
    }

    public void setMessage(ExperienceListModel message) {
        this.message = message;
    }

}
