package com.zenvetec.gtgsutmtk;

/** The language screen, opened from the dashboard's drawer. */
public class land extends BaseActivity {
}
