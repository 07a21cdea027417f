package com.zenvetec.gtgsutmtk;

/** The charts screen, opened from the dashboard's drawer. */
public class cha extends BaseActivity {
}
