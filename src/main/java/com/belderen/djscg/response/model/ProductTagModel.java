/*
 * Holds a product tag's colour as text, which a caller must parse before drawing, e.g. "#FF0000"
 * for red.
 */
package com.belderen.djscg.response.model;

import java.io.Serializable;

/**
 * 产品标签
 */
public class ProductTagModel implements Serializable {

    /**
     * tagColor : #RRGGBB
     */
    private String tagColor;

    public String getTagColor() {
        return tagColor;
    }

    public void setTagColor(String tagColor) {
        this.tagColor = tagColor;
    }
}
