/*
 * Holds share text fields and a QR code URL in public fields.
 */
package com.belderen.djscg.response;

public class QRShareResponse extends ResponseMsg {
    public String title;
    public String text;
    public String url;
    public String qrCodeUrl;
}
