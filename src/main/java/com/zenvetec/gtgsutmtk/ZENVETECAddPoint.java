package com.zenvetec.gtgsutmtk;

/** The add-points screen, opened from the dashboard for an active account. */
public class ZENVETECAddPoint extends BaseActivity {
}
