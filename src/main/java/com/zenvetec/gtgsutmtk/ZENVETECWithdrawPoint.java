package com.zenvetec.gtgsutmtk;

/** The withdraw screen, opened from the dashboard. */
public class ZENVETECWithdrawPoint extends BaseActivity {
}
