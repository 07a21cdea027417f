/*
 * Gson fills this from JSON keys with the same names as the fields; any key that is left out stays
 * null.
 */
package com.zenvetec.gtgsutmtk.model;

/** Where deposits go: account holder's name, UPI id, account number and IFSC. */
public class DashboardPayment {
    private String ahn, upi, an, ifsc;

    public String getAhn() { return ahn; }
    public String getUpi() { return upi; }
    public String getAn() { return an; }
    public String getIfsc() { return ifsc; }
}
