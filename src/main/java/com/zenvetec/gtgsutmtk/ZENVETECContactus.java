package com.zenvetec.gtgsutmtk;

/** The contact screen, opened from the dashboard's drawer. */
public class ZENVETECContactus extends BaseActivity {
}
