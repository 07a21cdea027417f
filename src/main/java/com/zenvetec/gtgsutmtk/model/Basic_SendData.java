/*
 * Gson serializes this with the field names as keys, so the request body carries username, token,
 * subdomain and value.
 */
package com.zenvetec.gtgsutmtk.model;

/** The session that most calls send: who asks, their token, the app's subdomain and one value. */
public class Basic_SendData {
    private final String username, token, subdomain, value;

    public Basic_SendData(String username, String token, String subdomain, String value) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.value = value;
    }
}
