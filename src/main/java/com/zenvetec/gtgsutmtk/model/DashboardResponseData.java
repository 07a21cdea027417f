/*
 * Gson fills the ten String fields from keys of the same names. The dashboard test expects mbt and
 * wot to be saved as MB and WOPEN.
 */
package com.zenvetec.gtgsutmtk.model;

/** The app's limits: min/max bid, withdraw open/close times, min/max withdraw, deposit and transfer. */
public class DashboardResponseData {
    private String mbt, mabt, wot, wct, mw, maw, md, mad, mt, mat;

    public String getMbt() { return mbt; }
    public String getMabt() { return mabt; }
    public String getWot() { return wot; }
    public String getWct() { return wct; }
    public String getMw() { return mw; }
    public String getMaw() { return maw; }
    public String getMd() { return md; }
    public String getMad() { return mad; }
    public String getMt() { return mt; }
    public String getMat() { return mat; }
}
