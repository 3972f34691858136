/*
 * Exposes a public list of RedpacketModel entries with no accessors.
 */
package com.belderen.djscg.response;

import com.belderen.djscg.response.model.RedpacketModel;

import java.util.List;

public class RedpacketResponse extends ResponseMsg {

    public List<RedpacketModel> userRedPackets;
}
