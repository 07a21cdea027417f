package com.zenvetec.gtgsutmtk;

/** The bank details screen, opened from the dashboard's drawer. */
public class ZENVETECBank extends BaseActivity {
}
