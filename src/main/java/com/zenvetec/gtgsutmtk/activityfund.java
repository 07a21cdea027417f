package com.zenvetec.gtgsutmtk;

/** The fund screen, opened from the dashboard's bar for an active account. */
public class activityfund extends BaseActivity {
}
