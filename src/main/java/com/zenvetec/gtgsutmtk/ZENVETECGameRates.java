package com.zenvetec.gtgsutmtk;

/** The game rates screen, opened from the dashboard's drawer. */
public class ZENVETECGameRates extends BaseActivity {
}
