/*
 * Holds one district or county as a code paired with a display name, both Strings, and is
 * Serializable so Java serialization can write it.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;

/**
 * 区/县
 */
public class AreaModel implements Serializable {

    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
