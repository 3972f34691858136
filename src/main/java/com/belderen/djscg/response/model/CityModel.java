/*
 * Holds one city as a code paired with a display name, both Strings, and is Serializable so Java
 * serialization can write it.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;

/**
 * 市
 */
public class CityModel implements Serializable {

    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
