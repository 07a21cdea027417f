/*
 * Serializable so that a list of these fits in an Intent extra; both fields are Strings.
 */
package com.zenvetec.gtgsutmtk.model;

import java.io.Serializable;

/** A notification the server sent; it travels to the notifications screen in an Intent. */
public class DashboardNotification implements Serializable {
    private String title, message;

    public String getTitle() { return title; }
    public String getMessage() { return message; }
}
