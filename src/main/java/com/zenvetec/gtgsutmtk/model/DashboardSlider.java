/*
 * Gson fills image from the same key; Glide loads whatever string it holds.
 */
package com.zenvetec.gtgsutmtk.model;

/** A slide of the dashboard's slider: its image's address. */
public class DashboardSlider {
    private String image;

    public String getImage() { return image; }
}
