/*
 * Checks the dashboard screen end to end under Robolectric against a MockWebServer. setUp points
 * RetrofitClient at the server and seeds the session. Each test picks the dashboard answer through
 * launch, then taps views and inspects the Intents the application records. The dispatcher records
 * every request body, so tests can check what was sent and how many requests went out. Callbacks
 * are posted to the main looper, so nothing a response causes shows until that looper is idled.
 */
package com.zenvetec.gtgsutmtk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smarteist.autoimageslider.SliderView;
import com.zenvetec.gtgsutmtk.api.RetrofitClient;
import com.zenvetec.gtgsutmtk.storage.ShareprefManager;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ZENVETECMain_ScreenTest {
    /**
     * Written with single quotes so it fits a Java literal; answer turns them into double quotes,
     * so no value here may contain an apostrophe. SLIDE becomes the mock server's slide image
     * address, which the dispatcher answers with 404.
     */
    private static final String DASHBOARD = "{'status':true,'account':'Active','wallet':'250','name':'Ravi','usercall':'98765',"
            + "'result':'1','versions':'','website':'https://zen.example','notification':'Results at 9','whatsapp':'9000000001',"
            + "'telegram':'@zen_help','notifications':[{'title':'Results','message':'Out now'}],"
            + "'game':[{'name':'Morning','result':'123-6','open':'10:00','close':'11:00'}],"
            + "'slider':[{'image':'SLIDE'}],'data':[{'mbt':'10','wot':'10:00'}],'payment':[{'ahn':'Zen Ltd','upi':'zen@upi'}]}";

    /**
     * JUnit builds a new instance per test, so each test has its own server and its own request
     * lists.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Appended on MockWebServer's threads while the test thread reads them, hence lists that allow
     * that.
     */
    private final List<String> dashboards = new CopyOnWriteArrayList<>(), updates = new CopyOnWriteArrayList<>();
    /**
     * Set on the test thread and read by the dispatcher thread, hence volatile; each answer is set
     * before its request goes out.
     */
    private volatile MockResponse dashboard, update;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body buffer is consumed by reading, so it is read once, before the path is
                // checked.
                String body = request.getBody().readUtf8();
                // Paths match exactly because BASE_URL ends in a slash and the calls use relative
                // paths; anything else gets 404.
                if ("/dashboard".equals(request.getPath())) {
                    dashboards.add(body);
                    return dashboard;
                }
                if ("/update".equals(request.getPath())) {
                    updates.add(body);
                    return update;
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Set before any screen launches; getRetrofit reads BASE_URL on every call.
        RetrofitClient.BASE_URL = server.url("/").toString();
        ShareprefManager.setExamData("USERNAME", "98765", app);
        ShareprefManager.setExamData("TOKEN", "tok-1", app);
        ShareprefManager.setExamData("name", "Ravi", app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The dashboard answer, with some values changed: key, value, key, value... */
    private MockResponse answer(String... changes) {
        // Reparsed on every call, so changes never leak between answers; for example
        // answer("account", "Inactive") overwrites Active.
        JsonObject body = JsonParser.parseString(DASHBOARD.replace('\'', '"').replace("SLIDE", server.url("/slide.png").toString())).getAsJsonObject();
        // Arguments pair up as key then value; an odd count throws on the last key.
        for (int i = 0; i < changes.length; i += 2) {
            body.addProperty(changes[i], changes[i + 1]);
        }
        return new MockResponse().setBody(body.toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 20 ms; the last assert fails the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private ZENVETECMain_Screen launch(MockResponse response) throws InterruptedException {
        // Set before setup, because the dashboard request goes out while the screen is being
        // created.
        dashboard = response;
        ZENVETECMain_Screen screen = Robolectric.setupActivity(ZENVETECMain_Screen.class);
        waitFor(() -> screen.findViewById(R.id.progress).getVisibility() == View.GONE);
        // Drops anything started during the load, so tap sees only what the tap itself starts.
        shadowOf(app).clearNextStartedActivities();
        return screen;
    }

    private Intent tap(ZENVETECMain_Screen screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started nothing, which is how gated entries are shown to stay shut.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps the view and checks that it started the given screen; returns that intent. */
    private Intent opens(ZENVETECMain_Screen screen, int id, Class<?> target) {
        Intent intent = tap(screen, id);
        // Only for explicit Intents; an implicit one has no component, and this line would throw.
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(ZENVETECMain_Screen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardLoadSendsTheSessionAndFillsTheScreen() throws Exception {
        ZENVETECMain_Screen screen = launch(answer());
        String sent = dashboards.get(0);
        // Matched as exact JSON text; Gson writes no spaces.
        assertTrue(sent, sent.contains("\"username\":\"98765\"") && sent.contains("\"token\":\"tok-1\"") && sent.contains("\"subdomain\":\"zenvetec\""));
        assertEquals("250", text(screen, R.id.points));
        assertEquals("Ravi", text(screen, R.id.names));
        assertEquals("98765", text(screen, R.id.numbers));
        assertEquals("Results at 9", text(screen, R.id.mtext));
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        SliderView slider = screen.findViewById(R.id.slider);
        slider.startAutoCycle(); // the load may end before the clock moves on; count from now
        View slide = slider.getChildAt(0);
        // No change at 2900 ms and a new first child by 3000 ms place the slide change in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertSame(slide, slider.getChildAt(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotSame(slide, slider.getChildAt(0));
        // The answer's result of 1 goes with the switch on, and an empty versions value keeps the
        // banner hidden.
        assertTrue(((SwitchMaterial) screen.findViewById(R.id.abcccc)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.updatediv).getVisibility());
        // Answer values must be saved for other screens, for example data's mbt of 10 as MB.
        assertEquals("10", ShareprefManager.getExamData("MB", screen));
        assertEquals("10:00", ShareprefManager.getExamData("WOPEN", screen));
        assertEquals("zen@upi", ShareprefManager.getExamData("payupi", screen));
        assertEquals("98765", ShareprefManager.getExamData("usercall", screen));
        assertEquals("https://zen.example", ShareprefManager.getExamData("website", screen));
    }

    @Test
    public void refusedOrFailedLoadStillHidesTheProgressAndFillsNothing() throws Exception {
        // launch waits for the progress view to be GONE, so a refusal, a dropped connection and a
        // 500 must all end the loading state.
        ZENVETECMain_Screen refused = launch(new MockResponse().setBody("{\"status\":false}"));
        assertEquals("", text(refused, R.id.points));
        ZENVETECMain_Screen failed = launch(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertEquals("", text(failed, R.id.points));
        assertEquals("", text(launch(new MockResponse().setResponseCode(500)), R.id.points));
        assertEquals(View.GONE, launch(answer("notification", "")).findViewById(R.id.mtext).getVisibility());
    }

    @Test
    public void gatedEntriesOpenOnlyForAnActiveAccount() throws Exception {
        // NO_RESPONSE keeps the load pending, so the gated entries must do nothing before any
        // answer arrives.
        dashboard = new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE);
        // Launched directly, because launch would wait forever for the progress view to go.
        ZENVETECMain_Screen waiting = Robolectric.setupActivity(ZENVETECMain_Screen.class);
        shadowOf(app).clearNextStartedActivities();
        int[] gated = {R.id.section3, R.id.b2, R.id.walletLayout, R.id.addpoint, R.id.b3};
        for (int id : gated) {
            assertNull(tap(waiting, id));
        }

        ZENVETECMain_Screen inactive = launch(answer("account", "Inactive"));
        assertEquals(View.GONE, inactive.findViewById(R.id.points).getVisibility());
        assertEquals(View.GONE, inactive.findViewById(R.id.extraa).getVisibility());
        for (int id : gated) {
            assertNull(tap(inactive, id));
        }
        // Withdraw is not gated, and the game tap starts nothing for this account.
        opens(inactive, R.id.withdraw, ZENVETECWithdrawPoint.class);
        tapFirstGame(inactive);
        assertNull(shadowOf(app).getNextStartedActivity());

        // With account set to active, in lowercase, every gated entry must open.
        ZENVETECMain_Screen active = launch(answer("account", "active"));
        assertEquals(View.VISIBLE, active.findViewById(R.id.points).getVisibility());
        assertEquals(View.VISIBLE, active.findViewById(R.id.extraa).getVisibility());
        opens(active, R.id.section3, ZENVETECWallet.class);
        opens(active, R.id.b2, ZENVETECWallet.class);
        opens(active, R.id.walletLayout, ZENVETECWallet.class);
        opens(active, R.id.addpoint, ZENVETECAddPoint.class);
        opens(active, R.id.b3, activityfund.class);
        tapFirstGame(active);
        Intent bid = shadowOf(app).getNextStartedActivity();
        assertEquals(bidd.class.getName(), bid.getComponent().getClassName());
        // Tested by masking, since other flags may be set as well.
        assertTrue((bid.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static void tapFirstGame(ZENVETECMain_Screen screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Created and bound by hand, outside any layout pass; the name check proves that position
        // 0 holds the test game.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Morning", ((TextView) row.itemView.findViewById(R.id.name)).getText().toString());
        // Referal starts the activity inside onClick, so no idle is needed before reading the
        // Intent.
        row.itemView.performClick();
    }

    @Test
    public void pullToRefreshSendsANewDashboardRequestAfter400ms() throws Exception {
        ZENVETECMain_Screen screen = launch(answer());
        // No swipe is simulated: the listener is read from the private mListener field and called
        // directly.
        SwipeRefreshLayout refresh = screen.findViewById(R.id.pullToRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // At 399 ms only the launch request exists; one more millisecond lets the delayed reload
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(399));
        assertEquals(1, dashboards.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        waitFor(() -> dashboards.size() == 2);
    }

    @Test
    public void backAsksInADialogThatCannotBeCancelled() throws Exception {
        ZENVETECMain_Screen screen = launch(answer());
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are You Sure You Want To Exit ?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Not cancelable, and the screen keeps running until the positive button is pressed.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(screen.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void menuAndDrawerEntriesOpenTheirScreens() throws Exception {
        ZENVETECMain_Screen screen = launch(answer());
        Object[][] entries = {{R.id.language, land.class}, {R.id.chart, cha.class}, {R.id.b1, bidd.class},
                {R.id.section2, ZENVETECProfile.class}, {R.id.section16, ZENVETECPassword.class}, {R.id.section9, ZENVETECBank.class},
                {R.id.section10, ZENVETECHowPlay.class}, {R.id.section12, ZENVETECGameRates.class},
                {R.id.section11, ZENVETECContactus.class}, {R.id.section8, ZENVETECHistory.class}};
        for (Object[] entry : entries) {
            Intent intent = opens(screen, (Integer) entry[0], (Class<?>) entry[1]);
            // Each target is built from that very Intent and must not finish at once.
            assertFalse(Robolectric.buildActivity((Class<? extends Activity>) entry[1], intent).setup().get().isFinishing());
        }
        // History must get types bid and para 0, and the screen built from that Intent must be
        // titled Bid History.
        Intent history = tap(screen, R.id.section8);
        assertEquals("bid", history.getStringExtra("types"));
        assertEquals("0", history.getStringExtra("para"));
        assertEquals("Bid History", Robolectric.buildActivity(ZENVETECHistory.class, history).setup().get().getTitle().toString());
        assertEquals("0", tap(screen, R.id.section12).getStringExtra("games"));
        // Home restarts the dashboard with no flags, while section1 uses FLAG_ACTIVITY_CLEAR_TOP.
        Intent home = opens(screen, R.id.homes, ZENVETECMain_Screen.class);
        assertEquals(0, home.getFlags());
        Intent again = opens(screen, R.id.section1, ZENVETECMain_Screen.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.getFlags());
    }

    @Test
    public void supportOpensWhatsAppWithTheNameAndNumber() throws Exception {
        ZENVETECMain_Screen screen = launch(answer());
        // Robolectric records startActivity without checking that the target is installed, so the
        // business app's Intent shows up here.
        Intent business = tap(screen, R.id.whatsapp);
        assertEquals("com.whatsapp.w4b", business.getPackage());
        Uri link = business.getData();
        // The phone gets +91 before the configured number; getQueryParameter decodes the text.
        assertTrue(link.toString(), link.toString().startsWith("https://api.whatsapp.com/send?phone=+919000000001&text="));
        assertEquals("Hello, I want support.\nMy Name is Ravi\n My Number is 98765", link.getQueryParameter("text"));
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        Intent consumer = tap(screen, R.id.Chat);
        assertEquals("com.whatsapp", consumer.getPackage());
        assertEquals(link, consumer.getData());
    }

    @Test
    public void telegramOpensTheAppElseTheWebElseSaysItIsNotAvailable() throws Exception {
        ZENVETECMain_Screen none = launch(answer("telegram", ""));
        // With no handle configured, the tap starts nothing and only shows a toast.
        assertNull(tap(none, R.id.telegram));
        assertEquals("Telegram not available", ShadowToast.getTextOfLatestToast());

        ZENVETECMain_Screen screen = launch(answer());
        Intent app1 = tap(screen, R.id.telegram);
        // The leading @ of the handle is dropped in the tg link.
        assertEquals("tg://resolve?domain=zen_help", app1.getDataString());
        assertEquals("org.telegram.messenger", app1.getPackage());
        // From here on, unresolvable Intents throw, so the app link fails and the screen must fall
        // back to the web link that the ResolveInfo makes resolvable.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/zen_help"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals("https://t.me/zen_help", tap(screen, R.id.telegram).getDataString());
    }

    @Test
    public void shareEntriesOfferTheAppNameAndWebsite() throws Exception {
        ZENVETECMain_Screen screen = launch(answer());
        for (int id : new int[] {R.id.section13, R.id.section14}) {
            Intent chooser = tap(screen, id);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real share Intent in EXTRA_INTENT.
            String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertTrue(shared, shared.contains(screen.getString(R.string.app_name)) && shared.contains("https://zen.example"));
        }
    }

    @Test
    public void switchSendsThePreferenceAndShowsRefusalsAndFailures() throws Exception {
        ZENVETECMain_Screen screen = launch(answer());
        SwitchMaterial alerts = screen.findViewById(R.id.abcccc);
        assertTrue(updates.isEmpty());
        update = new MockResponse().setBody("{\"status\":false,\"message\":\"Not allowed now\"}");
        alerts.performClick();
        waitFor(() -> "Not allowed now".equals(ShadowToast.getTextOfLatestToast()));
        // The switch starts on, so the first click sends 0 and the second sends 1.
        assertTrue(updates.get(0).contains("\"result\":\"0\""));
        update = new MockResponse().setBody("{\"status\":true,\"message\":\"Updated\"}");
        alerts.performClick();
        waitFor(() -> updates.size() == 2);
        assertTrue(updates.get(1).contains("\"result\":\"1\""));
        // A success shows no new toast, so the latest one is still the refusal.
        assertEquals("Not allowed now", ShadowToast.getTextOfLatestToast());
        update = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        alerts.performClick();
        // Two toasts: the refusal, and one for the dropped connection.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        update = new MockResponse().setResponseCode(500);
        alerts.performClick();
        waitFor(() -> "Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void updateBannerShowsBothVersionsAndOpensTheWebsite() throws Exception {
        ZENVETECMain_Screen screen = launch(answer("versions", "9.9"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.updatediv).getVisibility());
        // The banner names 1.0 as the current version and the answer's 9.9 as the new one.
        assertEquals("Current Version is : 1.0", text(screen, R.id.updatetext1));
        assertEquals("New Version is : 9.9", text(screen, R.id.updatetext2));
        Intent site = tap(screen, R.id.updatebutton);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://zen.example", site.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap(screen, R.id.refresh).getFlags());
    }

    @Test
    public void notificationsOpenWithTheServersList() throws Exception {
        Intent intent = tap(launch(answer()), R.id.notifications);
        ZENVETECTransferPoint notifications = Robolectric.buildActivity(ZENVETECTransferPoint.class, intent).setup().get();
        // The ListView is the content view's only child, since it was passed to setContentView.
        ListView rows = (ListView) ((ViewGroup) notifications.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("Results\nOut now", rows.getAdapter().getItem(0));
    }

    @Test
    public void logoutClearsTheSessionAndTheBackStack() throws Exception {
        ZENVETECMain_Screen screen = launch(answer());
        Intent login = opens(screen, R.id.section15, ZENVETECMainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to the dashboard.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        for (String key : new String[] {"TOKEN", "USERNAME", "ACCOUNTSTATUS"}) {
            // Empty and removed keys both read back as "".
            assertEquals("", ShareprefManager.getExamData(key, screen));
        }
    }

    @Test
    public void asksForNotificationsOnlyWhenNotGranted() throws Exception {
        ZENVETECMain_Screen asked = launch(answer());
        // After the grant, a fresh screen asks nothing, and its shadow records no request.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        assertNull(shadowOf(launch(answer())).getLastRequestedPermission());
    }
}
