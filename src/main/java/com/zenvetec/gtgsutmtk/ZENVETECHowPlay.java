package com.zenvetec.gtgsutmtk;

/** The how-to-play screen, opened from the dashboard's drawer. */
public class ZENVETECHowPlay extends BaseActivity {
}
