/*
 * Reply that carries the banners to show, each a BannerModel, in the field named bannelList, which
 * stays null until set.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.BannerModel;

import java.util.List;

public class BannerResponse extends ResponseMsg {
    /**
     * bannerId : 4
     * bannerSort : 1
     * bannerUrl : /upload/20160121115022a7db46cb788f.jpg
     */

    private List<BannerModel> bannelList;

    public List<BannerModel> getBannelList() {
        return bannelList;
    }

    public void setBannelList(List<BannerModel> bannelList) {
        this.bannelList = bannelList;
    }
}
