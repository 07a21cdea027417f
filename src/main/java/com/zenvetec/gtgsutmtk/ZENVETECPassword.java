package com.zenvetec.gtgsutmtk;

/** The change-password screen, opened from the dashboard's drawer. */
public class ZENVETECPassword extends BaseActivity {
}
