package com.belderen.djscg.response;

/**
 * 协议目录 (extendApi/queryAgreementCatalog)
 * No member is read by the app; only resultCode/resultMsg.
 */
public class AgreementResponse extends ResponseMsg {
}
