/*
 * Holds one province as a code paired with a display name, both Strings with plain accessors, and
 * is Serializable so Java serialization can write it.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;

/**
 * 省
 */
public class ProvinceModel implements Serializable {

    private String provinceCode;
    private String provinceName;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}
