package com.zenvetec.gtgsutmtk;

/** The wallet screen, opened from the dashboard for an active account. */
public class ZENVETECWallet extends BaseActivity {
}
