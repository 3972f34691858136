package com.belderen.djscg.response;

/**
 * 债权关系 (BondRelation)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class BondRelationResponse extends ResponseMsg {
}
