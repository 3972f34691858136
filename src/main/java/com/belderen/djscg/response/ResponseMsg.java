package com.belderen.djscg.response;

import java.io.Serializable;

/**
 * 接口返回体的公共部分
 * resultCode "1" = 成功; resultMsg is the text shown to the user on failure.
 */
public class ResponseMsg implements Serializable {

    private String resultCode;
    private String resultMsg;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
