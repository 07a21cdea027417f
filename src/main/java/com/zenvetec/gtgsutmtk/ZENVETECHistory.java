/*
 * Takes its title from the string extra "type" of the starting Intent, after the base setup.
 */
package com.zenvetec.gtgsutmtk;

import android.os.Bundle;

/** A history screen; the extra "type" names which history, as its title. */
public class ZENVETECHistory extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("type"));
    }
}
