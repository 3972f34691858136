/*
 * Carries a list of LoadfindPicModel entries through a plain getter and setter; the list stays
 * null until setPicConfigs is called.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.LoadfindPicModel;

import java.util.List;

public class LoadfindPicResponse extends ResponseMsg {

    private List<LoadfindPicModel> picConfigs;

    public List<LoadfindPicModel> getPicConfigs() {
        return picConfigs;
    }

    public void setPicConfigs(List<LoadfindPicModel> picConfigs) {
        this.picConfigs = picConfigs;
    }

}
