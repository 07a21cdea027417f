package com.zenvetec.gtgsutmtk;

/** The profile screen, opened from the dashboard's drawer. */
public class ZENVETECProfile extends BaseActivity {
}
