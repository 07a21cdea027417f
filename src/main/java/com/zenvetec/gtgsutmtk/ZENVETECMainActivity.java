package com.zenvetec.gtgsutmtk;

/** The login screen, where logout leads. */
public class ZENVETECMainActivity extends BaseActivity {
}
