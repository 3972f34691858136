/*
 * Holds one page of JiaxiquanModel entries in public fields, with the page counters kept as
 * strings.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.JiaxiquanModel;

import java.util.List;

public class JiaxiquanResponse extends ResponseMsg {

    public String countPage;

    public List<JiaxiquanModel> coupons;
    public String curPage;
}
