package com.zenvetec.gtgsutmtk;

import androidx.appcompat.app.AppCompatActivity;

/** Parent of the app's screens. */
public class BaseActivity extends AppCompatActivity {
}
