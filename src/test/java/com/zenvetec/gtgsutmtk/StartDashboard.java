/*
 * Drives the dashboard screen once and prints its state to standard output. The session goes into
 * shared preferences first, because the screen's load sends it. The screen is then set up and the
 * main looper is pumped until the progress view stops being VISIBLE. Finally the name, number,
 * points, marquee, switch, each game row and the update banner are printed, with any non-visible
 * text shown as (hidden).
 */
package com.zenvetec.gtgsutmtk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.gtgsutmtk.storage.ShareprefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on this machine, where Robolectric is Android's host: it stores the session
 * that login would have stored (username, token and name), launches the dashboard against the
 * server named by -Dserver.url and prints what it shows. Not a test: the README's start command
 * runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDashboard {
    @Test
    public void start() throws InterruptedException {
        // Each value falls back to the given default when its system property is not set.
        ShareprefManager.setExamData("USERNAME", System.getProperty("start.user", "9876543210"), RuntimeEnvironment.getApplication());
        ShareprefManager.setExamData("TOKEN", System.getProperty("start.token", "demo-token-1"), RuntimeEnvironment.getApplication());
        ShareprefManager.setExamData("name", System.getProperty("start.name", "Ravi Kumar"), RuntimeEnvironment.getApplication());
        ZENVETECMain_Screen screen = Robolectric.setupActivity(ZENVETECMain_Screen.class);
        // Up to 100 rounds of 50 ms, about five seconds. Idling runs the callback that Retrofit
        // posted to the main looper. If the load never ends, whatever is showing is printed
        // anyway, with no failure.
        for (int i = 0; i < 100 && screen.findViewById(R.id.progress).getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("name: " + text(screen, R.id.names) + "\nnumber: " + text(screen, R.id.numbers)
                + "\npoints: " + text(screen, R.id.points) + "\nmarquee: " + text(screen, R.id.mtext)
                + "\nnotifications switch: " + (((CompoundButton) screen.findViewById(R.id.abcccc)).isChecked() ? "on" : "off"));
        // The adapter stays null until the load has set one, so a failed load prints no game rows.
        RecyclerView games = screen.findViewById(R.id.recycler_view);
        for (int i = 0; games.getAdapter() != null && i < games.getAdapter().getItemCount(); i++) {
            // Rows are created and bound by hand, with view type 0, so no layout pass is needed.
            RecyclerView.ViewHolder row = games.getAdapter().createViewHolder(games, 0);
            games.getAdapter().bindViewHolder(row, i);
            // Reads the three texts by child position, so item_game's first three children must be
            // the name, result and times views in that order.
            ViewGroup item = (ViewGroup) row.itemView;
            System.out.println("game: " + ((TextView) item.getChildAt(0)).getText() + " | " + ((TextView) item.getChildAt(1)).getText()
                    + " | " + ((TextView) item.getChildAt(2)).getText());
        }
        System.out.println(screen.findViewById(R.id.updatediv).getVisibility() == View.VISIBLE
                ? "update banner: " + text(screen, R.id.updatetext1) + " / " + text(screen, R.id.updatetext2) : "update banner: hidden");
    }

    private static CharSequence text(ZENVETECMain_Screen screen, int id) {
        TextView view = screen.findViewById(id);
        // Both INVISIBLE and GONE print as (hidden).
        return view.getVisibility() == View.VISIBLE ? view.getText() : "(hidden)";
    }
}
