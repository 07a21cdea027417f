/*
 * Gson fills this from JSON keys with the same names; a key the server leaves out keeps its field
 * null.
 */
package com.zenvetec.gtgsutmtk.model;

/** A game of the dashboard's list: its name, last result and open and close times. */
public class DashboardGame {
    private String name, result, open, close;

    public String getName() { return name; }
    public String getResult() { return result; }
    public String getOpen() { return open; }
    public String getClose() { return close; }
}
