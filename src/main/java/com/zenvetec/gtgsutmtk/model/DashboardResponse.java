/*
 * Receives the dashboard call's JSON through Gson, which matches each key to the field of the same
 * name. The field names must therefore stay spelled exactly as the server sends them, underscore
 * included. Keys the server leaves out keep their defaults: null for the lists and strings, and
 * false for status. The getters only return the fields, and the values are read elsewhere.
 */
package com.zenvetec.gtgsutmtk.model;

import java.util.List;

/** The dashboard call's answer: the user's account beside the app's values. */
public class DashboardResponse {
    /**
     * A missing status reads as false, the same as an explicit refusal.
     */
    private boolean status;
    /**
     * The list handed on to the notifications screen. It comes from a different key than the
     * single notification string further down.
     */
    private List<DashboardNotification> notifications;
    /**
     * Null when absent, which the game list adapter counts as no rows.
     */
    private List<DashboardGame> game;
    /**
     * Null when absent; the slider adapter then reports zero pages.
     */
    private List<DashboardSlider> slider;
    /**
     * Both arrive as JSON arrays, though the test answer carries one object in each.
     */
    private List<DashboardResponseData> data;
    private List<DashboardPayment> payment;
    /**
     * All plain Strings: Gson keeps the text of a JSON number in a String field. The wallet, for
     * example, arrives unparsed, and any arithmetic on it has to parse it first.
     */
    private String account, wallet, name, result, versions, website, notification, whatsapp;
    private String telegram, call, razorpay, usercall, paytm, withdraw_mode, digit1, digit2;
    /**
     * Paired names such as digit1 and digit11 are separate keys, and Gson fills each one only from
     * its exact key.
     */
    private String digit11, digit22, panna1, panna11, panna2, panna22, panna3, panna33;
    private String sangam1, sangam2, sangam11, sangam22, digit3, digit4, digit5, digit33;
    private String digit44, digit55, star1, star11, star2, star22, star3, star33;
    private String star4, star44, htp, notification1, notification2, extra1, extra2, call2;
    private String email, useremail;

    public boolean isStatus() { return status; }
    public List<DashboardNotification> getNotifications() { return notifications; }
    public List<DashboardGame> getGame() { return game; }
    public List<DashboardSlider> getSlider() { return slider; }
    public List<DashboardResponseData> getData() { return data; }
    public List<DashboardPayment> getPayment() { return payment; }
    public String getAccount() { return account; }
    public String getWallet() { return wallet; }
    public String getName() { return name; }
    public String getResult() { return result; }
    public String getVersions() { return versions; }
    public String getWebsite() { return website; }
    public String getNotification() { return notification; }
    public String getWhatsapp() { return whatsapp; }
    public String getTelegram() { return telegram; }
    public String getCall() { return call; }
    public String getRazorpay() { return razorpay; }
    public String getUsercall() { return usercall; }
    public String getPaytm() { return paytm; }
    public String getWithdraw_mode() { return withdraw_mode; }
    public String getDigit1() { return digit1; }
    public String getDigit2() { return digit2; }
    public String getDigit11() { return digit11; }
    public String getDigit22() { return digit22; }
    public String getPanna1() { return panna1; }
    public String getPanna11() { return panna11; }
    public String getPanna2() { return panna2; }
    public String getPanna22() { return panna22; }
    public String getPanna3() { return panna3; }
    public String getPanna33() { return panna33; }
    public String getSangam1() { return sangam1; }
    public String getSangam2() { return sangam2; }
    public String getSangam11() { return sangam11; }
    public String getSangam22() { return sangam22; }
    public String getDigit3() { return digit3; }
    public String getDigit4() { return digit4; }
    public String getDigit5() { return digit5; }
    public String getDigit33() { return digit33; }
    public String getDigit44() { return digit44; }
    public String getDigit55() { return digit55; }
    public String getStar1() { return star1; }
    public String getStar11() { return star11; }
    public String getStar2() { return star2; }
    public String getStar22() { return star22; }
    public String getStar3() { return star3; }
    public String getStar33() { return star33; }
    public String getStar4() { return star4; }
    public String getStar44() { return star44; }
    public String getHtp() { return htp; }
    public String getNotification1() { return notification1; }
    public String getNotification2() { return notification2; }
    public String getExtra1() { return extra1; }
    public String getExtra2() { return extra2; }
    public String getCall2() { return call2; }
    public String getEmail() { return email; }
    public String getUseremail() { return useremail; }
}
