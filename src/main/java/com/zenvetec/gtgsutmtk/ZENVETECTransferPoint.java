/*
 * Builds a ListView in code as the whole screen. It fills the list with one two-line row per
 * notification in the starting Intent; a missing extra gives an empty list.
 */
package com.zenvetec.gtgsutmtk;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenvetec.gtgsutmtk.model.DashboardNotification;

import java.util.ArrayList;
import java.util.List;

/** The notifications screen: the list the dashboard hands on as the extra "list", one a row. */
public class ZENVETECTransferPoint extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> rows = new ArrayList<>();
        // The cast to List throws if the extra holds some other type.
        List<?> list = (List<?>) getIntent().getSerializableExtra("list");
        if (list != null) {
            for (Object item : list) {
                // Every element must be a DashboardNotification; for example "Results" and "Out
                // now" become the row "Results\nOut now".
                DashboardNotification notification = (DashboardNotification) item;
                rows.add(notification.getTitle() + "\n" + notification.getMessage());
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(listView);
    }
}
