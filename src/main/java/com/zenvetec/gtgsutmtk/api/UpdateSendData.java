/*
 * Holds the body of the update call. Gson writes each private field under its own name, so the
 * field names are the JSON keys, and renaming one changes what the server receives.
 */
package com.zenvetec.gtgsutmtk.api;

/** The account values that UPDATE changes; the server keeps each one sent non-empty. */
public class UpdateSendData {
    /**
     * Gson leaves out null fields by default, so a null value sends no key at all, unlike an empty
     * string.
     */
    private final String username, token, subdomain, name, useremail, usercall, password,
            ahn, an, ifsc, bank, upi, paytm, result, language, address;

    public UpdateSendData(String username, String token, String subdomain, String name, String useremail,
                          String usercall, String password, String ahn, String an, String ifsc, String bank,
                          String upi, String paytm, String result, String language, String address) {
        this.username = username;
        this.token = token;
        this.subdomain = subdomain;
        this.name = name;
        this.useremail = useremail;
        this.usercall = usercall;
        this.password = password;
        this.ahn = ahn;
        this.an = an;
        this.ifsc = ifsc;
        this.bank = bank;
        this.upi = upi;
        this.paytm = paytm;
        this.result = result;
        this.language = language;
        this.address = address;
    }
}
