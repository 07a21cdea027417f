/*
 * The update call's answer: a status flag, false when absent, and a message.
 */
package com.zenvetec.gtgsutmtk.model;

public class UpdateResponse {
    private boolean status;
    private String message;

    public boolean isStatus() { return status; }
    public String getMessage() { return message; }
}
