package com.zenvetec.gtgsutmtk;

/** The bid screen, opened from the dashboard's bar and its game list. */
public class bidd extends BaseActivity {
}
