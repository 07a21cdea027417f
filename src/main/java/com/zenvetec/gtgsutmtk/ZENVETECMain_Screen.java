/*
 * Runs the home dashboard: onCreate attaches click listeners that open other screens, then
 * loadDashboard() posts the saved username and token to the dashboard endpoint and, on a
 * status-true reply, fills the views, attaches the listeners that need reply data, and writes many
 * reply values to shared preferences for other screens to read. The fields accountGate,
 * whatsppvalue and toggle carry state from one load to the listeners and to the next load.
 * accountGate stays null until the first successful reply, so the wallet and add-point taps do
 * nothing before then. A pull-to-refresh repeats the whole load, and each new reply replaces the
 * listeners set by the previous one.
 */
package com.zenvetec.gtgsutmtk;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenvetec.gtgsutmtk.ZENVETECAdapter.Referal;
import com.zenvetec.gtgsutmtk.ZENVETECAdapter.SliderAdapter;
import com.zenvetec.gtgsutmtk.api.RetrofitClient;
import com.zenvetec.gtgsutmtk.api.UpdateSendData;
import com.zenvetec.gtgsutmtk.api.api;
import com.zenvetec.gtgsutmtk.model.Basic_SendData;
import com.zenvetec.gtgsutmtk.model.DashboardPayment;
import com.zenvetec.gtgsutmtk.model.DashboardResponse;
import com.zenvetec.gtgsutmtk.model.DashboardResponseData;
import com.zenvetec.gtgsutmtk.model.UpdateResponse;
import com.zenvetec.gtgsutmtk.storage.ShareprefManager;
import com.smarteist.autoimageslider.SliderView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home dashboard. Every server-driven part of the screen is filled in by loadDashboard(), which
 * runs once from onCreate and again on each pull-to-refresh.
 */
public class ZENVETECMain_Screen extends BaseActivity {

    TextView home_t;
    TextView profile_t;
    TextView report_t;
    ImageView home_i;
    ImageView profile_i;
    ImageView report_i;
    LinearLayout home;
    LinearLayout profile;
    LinearLayout report;
    /**
     * Kept as a field because the refresh listener and both dashboard callbacks stop its spinner.
     */
    SwipeRefreshLayout pullToRefresh;
    /**
     * Phone number from the most recent successful dashboard reply. Both WhatsApp buttons read it
     * at tap time, so a refresh changes the number they use. It is null until the first success.
     */
    String whatsppvalue = null;
    String callvalue = null;
    /**
     * "0" when the last reply's account status was not exactly "Inactive" or "inactive", "1" when
     * it was, and null before any successful reply. The wallet, fund and add-point taps open their
     * screens only on "0", and the game list adapter receives it.
     */
    String accountGate = null;
    /**
     * Held across loads so the next loadDashboard() can detach this toggle from the drawer before
     * it adds a new one. Without that, each refresh would leave one more listener on the drawer.
     */
    ActionBarDrawerToggle toggle;
    /**
     * Replaces the default back behaviour, because super.onBackPressed() is never called. The
     * activity closes only through finish() in the Yes handler.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means a tap outside the dialog or a second back press does not
        // dismiss it. Only Yes or No closes it, and No (null listener) just dismisses.
        builder.setMessage("Are You Sure You Want To Exit ?").setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Finishes only this activity. Other activities below it in the task are
                        // left in place.
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
    /**
     * Builds the UI once: it inflates the layout, attaches listeners for the fixed tiles, then
     * starts the first load. findViewById only works after setContentView, so that call must stay
     * first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        // Assigned before loadDashboard() runs, because the dashboard callbacks call setRefreshing
        // on this field.
        pullToRefresh = findViewById(R.id.pullToRefresh);
        // After a 400 ms delay the whole screen is rebuilt through loadDashboard() and a new
        // dashboard request is sent. The spinner is stopped here straight away and stopped again
        // in the response and failure callbacks.
        pullToRefresh.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            loadDashboard();
            pullToRefresh.setRefreshing(false);
        }, 400));
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request. The request code 1 is not read anywhere in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission is named by its string. Notification permission is only checked here,
            // and the result of the request is not handled in this class.
            if (ActivityCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[] { "android.permission.POST_NOTIFICATIONS" }, 1);
            }
        }
        // Starts land with no extras.
        LinearLayout language = findViewById(R.id.language);
        language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, land.class);
                startActivity(intent);
            }
        });

        // Starts cha with no extras.
        LinearLayout chart = findViewById(R.id.chart);
        chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, cha.class);
                startActivity(intent);
            }
        });
        // This button and the whatsapp tile below build the same support message and intent, so a
        // change to one usually belongs in both.
        RelativeLayout chat = findViewById(R.id.Chat);
        chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The name and phone number come from the "name" and "usercall" values that
                    // loadDashboard() saves after a successful dashboard load.
                    String message = "Hello, I want support.\nMy Name is "+ ShareprefManager.getExamData("name",ZENVETECMain_Screen.this) + "\n My Number is "+ShareprefManager.getExamData("usercall",ZENVETECMain_Screen.this);
                    // The number is "+91" followed by whatsppvalue. URLEncoder encodes the message
                    // as form data, so "Hello, I" becomes "Hello%2C+I" and each newline becomes
                    // %0A.
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + "+91" + whatsppvalue + "&text=" + URLEncoder.encode(message, "UTF-8"));
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager pm = getPackageManager();
                    // The consumer WhatsApp package is preferred when isAppInstalled finds it.
                    // Otherwise the intent is pinned to the business package without any check.
                    if (isAppInstalled("com.whatsapp", pm)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        // Same support-message flow as the Chat button, started from the side menu tile.
        LinearLayout whatsapp = findViewById(R.id.whatsapp);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String message = "Hello, I want support.\nMy Name is "+ ShareprefManager.getExamData("name",ZENVETECMain_Screen.this) + "\n My Number is "+ShareprefManager.getExamData("usercall",ZENVETECMain_Screen.this);
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + "+91" + whatsppvalue + "&text=" + URLEncoder.encode(message, "UTF-8"));
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    PackageManager pm = getPackageManager();
                    if (isAppInstalled("com.whatsapp", pm)) {
                        sendIntent.setPackage("com.whatsapp");
                        startActivity(sendIntent);
                    } else {
                        sendIntent.setPackage("com.whatsapp.w4b");
                        startActivity(sendIntent);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayout layout1 = findViewById(R.id.section1);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new intent copies the intent that started this screen, so its extras and
                // component carry over. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an
                // existing instance in the task.
                Intent intent = new Intent(ZENVETECMain_Screen.this.getIntent());
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        LinearLayout layout2 = findViewById(R.id.section2);
        LinearLayout layout16 = findViewById(R.id.section16);
        // Starts bidd. Nothing is gated on account state.
        RelativeLayout b1 = findViewById(R.id.b1);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, bidd.class);
                startActivity(intent);
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the profile screen with no extras.
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECProfile.class);
                startActivity(intent);
            }
        });
        layout16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the password screen with no extras.
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECPassword.class);
                startActivity(intent);
            }
        });
        LinearLayout layout3 = findViewById(R.id.section3);
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The literal comes first, so the check is false rather than throwing while
                // accountGate is still null.
                if("0".equals(accountGate)) {
                    // Same "0" gate as the wallet layout. Taps before the first successful reply,
                    // or on an inactive account, are ignored silently.
                    Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECWallet.class);
                    startActivity(intent);
                }
            }
        });
        RelativeLayout b2 = findViewById(R.id.b2);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Second entry point to the wallet screen under the same gate as section3.
                if("0".equals(accountGate)) {
                    Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECWallet.class);
                    startActivity(intent);
                }

            }
        });
        LinearLayout layout8 = findViewById(R.id.section8);
        layout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history screen receives three string extras. The values "Bid History", "bid"
                // and "0" are read by that screen, not here.
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECHistory.class);
                intent.putExtra("type","Bid History");
                intent.putExtra("types","bid");
                intent.putExtra("para","0");
                startActivity(intent);
            }
        });
        RelativeLayout homes = findViewById(R.id.homes);
        homes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh instance of this same screen on top of the current one, without
                // flags. The new instance runs its own onCreate and dashboard request, and back
                // from it shows its exit dialog.
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECMain_Screen.class);
                startActivity(intent);
            }
        });
        LinearLayout layout9 = findViewById(R.id.section9);
        layout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the bank screen with no extras.
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECBank.class);
                startActivity(intent);
            }
        });
        LinearLayout layout10 = findViewById(R.id.section10);
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the how-to-play screen with no extras.
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECHowPlay.class);
                startActivity(intent);
            }
        });
        LinearLayout layout12 = findViewById(R.id.section12);
        layout12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "games" extra is passed as the string "0". The receiving screen decides what
                // it means.
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECGameRates.class);
                intent.putExtra("games","0");
                startActivity(intent);
            }
        });
        LinearLayout layout11 = findViewById(R.id.section11);
        layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the contact screen with no extras.
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECContactus.class);
                startActivity(intent);
            }
        });
        LinearLayout layout15 = findViewById(R.id.section15);
        layout15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECMainActivity.class);
                // Logout blanks only TOKEN, USERNAME and ACCOUNTSTATUS. The other keys saved by
                // loadDashboard (name, wallet, payment data and so on) stay in preferences.
                ShareprefManager.setExamData("TOKEN", "",ZENVETECMain_Screen.this);
                ShareprefManager.setExamData("USERNAME", "",ZENVETECMain_Screen.this);
                ShareprefManager.setExamData("ACCOUNTSTATUS", "",ZENVETECMain_Screen.this);
                // NEW_TASK together with CLEAR_TASK empties the current task before the entry
                // activity starts. Back cannot return to this screen or the others opened from it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        // Runs last, after every fixed listener is attached, so a fast reply finds the whole
        // screen wired.
        loadDashboard();
    }
    /**
     * Builds the toolbar, drawer toggle, list and listeners, then loads the dashboard. Each call
     * creates a new layout manager and drawer toggle, which replaces the previous toggle, and sends
     * a new request, so it is safe to call repeatedly but not cheap.
     */
    private void loadDashboard(){
        SliderView sliderView = findViewById(R.id.slider);
        // Credentials are read again on every call, so a refresh uses whatever the preferences
        // hold at that moment.
        String token = ShareprefManager.getExamData("TOKEN",ZENVETECMain_Screen.this);
        String username = ShareprefManager.getExamData("USERNAME",ZENVETECMain_Screen.this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ZENVETECMain_Screen.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The animator stays null until a status-true reply sets a DefaultItemAnimator further
        // down. After a failed or status-false load the list has no item animations.
        recyclerView.setItemAnimator(null);
        LinearLayout walletLayout = findViewById(R.id.walletLayout);
        LinearLayout nav_view = findViewById(R.id.navs);
        LinearLayout layout1 = findViewById(R.id.extra);
        // This method only ever hides the overlay. Nothing here shows it again, so it is visible
        // only from the layout's initial state.
        RelativeLayout progressBar = findViewById(R.id.progress);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Called on every load with the same toolbar, and the title is turned off again each time.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (toggle != null) {
            drawer.removeDrawerListener(toggle);
        }
        // The toggle ties the toolbar's navigation icon to this drawer. The two string resources
        // are the accessibility descriptions for opening and closing it.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.white));
        // Makes the icon match the drawer's current state, so a refresh while the drawer is open
        // keeps the right icon.
        toggle.syncState();
        api apis = RetrofitClient.getRetrofit().create(api.class);
        TextView names = findViewById(R.id.names);
        TextView numbers = findViewById(R.id.numbers);
        // The request carries the username, the token, the subdomain string resource and an empty
        // fourth field.
        Call<DashboardResponse> call = apis.Dashboard(new Basic_SendData(username,token,getString(R.string.subdomain),""));
        // enqueue returns at once. On Android, Retrofit delivers both callbacks on the main
        // thread, which is why they can touch views directly.
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                // Only a status-true body fills the screen. On false or an HTTP error (no body) the
                // progress overlay is hidden and everything else keeps its previous state.
                if(response.body() != null && response.body().isStatus()){
                    ImageView view1 = findViewById(R.id.rules);
                    LinearLayout extraa = findViewById(R.id.extraa);
                    TextView txt = findViewById(R.id.points);
                    String accountstatus = response.body().getAccount();
                    // Starts as "0" and becomes "1" only in the inactive branch below. Each reply
                    // therefore sets the gate from scratch.
                    String gate = "0";
                    // Captured as final so the two share listeners can use it after this callback
                    // returns.
                    final String website = response.body().getWebsite();
                    SwitchMaterial alerts = findViewById(R.id.abcccc);
                    RelativeLayout notifications = findViewById(R.id.notifications);
                    notifications.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECTransferPoint.class);
                            // The response is read when the button is tapped, through this
                            // callback's captured object. The list passed is always the one from
                            // the reply that attached the listener. The extra is put as a
                            // Serializable, so the list object must be serializable.
                            intent.putExtra("list", (Serializable)response.body().getNotifications());
                            startActivity(intent);
                        }
                    });
                    // Only "1" changes the switch. Any other value leaves it as it was, so a
                    // refresh never unchecks it here. On the first load no listener is attached
                    // yet, so this produces no update request. On a refresh, the listener from the
                    // previous load fires only if the state actually changes.
                    if(!TextUtils.isEmpty(response.body().getResult())) {
                        if (response.body().getResult().equals("1")) {
                            alerts.setChecked(true);
                        }
                    }
                    alerts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            String results;
                            // Maps the new state to the string the update request expects: checked
                            // gives "1", unchecked gives "0".
                            if (compoundButton.isChecked()) {
                                results = "1";
                            } else {
                                results = "0";
                            }
                            api api = RetrofitClient.getRetrofit().create(api.class);
                            String token = ShareprefManager.getExamData("TOKEN", ZENVETECMain_Screen.this);
                            String Username = ShareprefManager.getExamData("USERNAME", ZENVETECMain_Screen.this);
                            // After the credentials and the subdomain, the switch value is the
                            // only non-empty field in the update request.
                            Call<UpdateResponse> call = api.UPDATE(new UpdateSendData(Username, token, getString(R.string.subdomain),"","","","","","","","","","",results,"",""));
                            call.enqueue(new Callback<UpdateResponse>() {
                                @Override
                                public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> responses) {
                                    // With no body (an HTTP error) the toast shows the HTTP status
                                    // message. Otherwise it shows the server's message. The switch
                                    // stays in its new position either way.
                                    if (responses.body() == null || !responses.body().isStatus()) {
                                        Toast.makeText(ZENVETECMain_Screen.this, responses.body() == null ? responses.message() : responses.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                @Override
                                public void onFailure(Call<UpdateResponse> call, Throwable t) {
                                    Toast.makeText(ZENVETECMain_Screen.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    try {
                        // The installed versionName is compared to the server value as plain
                        // strings. For example, "1.0.5" against "1.0.4" shows the banner, but so
                        // does "1.0" against "1.0.0" or an older server value, because any
                        // difference counts.
                        String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                        if (!TextUtils.isEmpty(response.body().getVersions())) {
                            if (!response.body().getVersions().equals(version)) {
                                RelativeLayout updatediv = findViewById(R.id.updatediv);
                                TextView updatetext1 = findViewById(R.id.updatetext1);
                                TextView updatetext2 = findViewById(R.id.updatetext2);
                                TextView updatebutton = findViewById(R.id.updatebutton);
                                TextView refresh = findViewById(R.id.refresh);
                                // The banner is only ever made visible. Once shown, a later reply
                                // whose version matches does not hide it on this screen instance.
                                updatediv.setVisibility(View.VISIBLE);
                                updatetext1.setText("Current Version is : " + version);
                                updatetext2.setText("New Version is : " + response.body().getVersions());
                                updatebutton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the reply's website value in whatever app handles
                                        // ACTION_VIEW for that URI.
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(response.body().getWebsite()));
                                        startActivity(browserIntent);
                                    }
                                });
                                refresh.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Relaunches this screen from a copy of its starting
                                        // intent, the same way as the section1 tile.
                                        Intent intent = new Intent(ZENVETECMain_Screen.this.getIntent());
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The section13 and section14 tiles share the same text: a line with the
                    // app_name resource, a blank line, then the reply's website, each part padded
                    // with newlines. Any exception is swallowed, so a failure shows nothing.
                    LinearLayout layout13 = findViewById(R.id.section13);
                    layout13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                                String shareMessage= "\nShare "+getString(R.string.app_name)+" With your Friends and family to Get Register Bonus\n\n";
                                shareMessage = shareMessage + website+ "\n\n";
                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "choose one"));
                            } catch(Exception e) {
                            }                }
                    });
                    // Registered inside the success callback. accountGate is assigned further down
                    // in this same callback before any tap can reach it, so the unguarded equals
                    // does not see null.
                    RelativeLayout b3 = findViewById(R.id.b3);
                    b3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens activityfund only under the same "0" account gate as the
                            // wallet taps.
                            if(accountGate.equals("0")) {
                                Intent intent = new Intent(ZENVETECMain_Screen.this, activityfund.class);
                                startActivity(intent);
                            }
                        }
                    });
                    // Same share action as section13, attached to a second tile.
                    LinearLayout layout14 = findViewById(R.id.section14);
                    layout14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("text/plain");
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                                String shareMessage= "\nShare "+getString(R.string.app_name)+" With your Friends and family to Get Register Bonus\n\n";
                                shareMessage = shareMessage + website+ "\n\n";
                                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(shareIntent, "choose one"));
                            } catch(Exception e) {
                            }                }
                    });
                    // Only the exact strings "Inactive" and "inactive" count. "INACTIVE" takes the
                    // active branch. The inactive branch does not hide nav_view, so a view made
                    // visible by an earlier active reply stays visible.
                    if(accountstatus.equals("Inactive") || accountstatus.equals("inactive")) {
                        extraa.setVisibility(View.GONE);
                        txt.setVisibility(View.GONE);
                        gate = "1";
                    } else {
                        extraa.setVisibility(View.VISIBLE);
                        txt.setVisibility(View.VISIBLE);
                        nav_view.setVisibility(View.VISIBLE);
                    }
                    // Set after the gated listeners above are attached but before this callback
                    // returns, and before the adapter below receives it.
                    accountGate = gate;
                    // Shows the wallet string exactly as sent, with no number formatting.
                    txt.setText(response.body().getWallet());
                    // The "name" key is saved further down in this callback. This view therefore
                    // shows the name stored by an earlier load, and the current reply's name
                    // appears only on the next load.
                    names.setText(""+ShareprefManager.getExamData("name",ZENVETECMain_Screen.this));
                    // Shows the username read from preferences when loadDashboard() started.
                    numbers.setText(""+username);
                    TextView mtext = findViewById(R.id.mtext);
                    // A TextView with marquee ellipsizing scrolls only while it is selected.
                    mtext.setSelected(true);
                    // An empty notification hides the view, but nothing here shows it again. After
                    // one empty reply it stays gone on later refreshes.
                    if(TextUtils.isEmpty(response.body().getNotification())) {
                        mtext.setVisibility(View.GONE);
                    } else {
                        mtext.setText(response.body().getNotification());
                    }
                    // A new adapter is built on every successful load from the reply's game list
                    // and the current gate. The list context comes from getBaseContext().
                    Referal adapter = new Referal(getBaseContext(), response.body().getGame(),accountGate);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    recyclerView.setHasFixedSize(true);
                    // Updates the number used by both WhatsApp buttons. callvalue is kept
                    // alongside it.
                    whatsppvalue = response.body().getWhatsapp();
                    callvalue = response.body().getCall();

                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    LinearLayout addPoint = findViewById(R.id.addpoint);
                    addPoint.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the add-point screen only for the "0" gate.
                            if(accountGate.equals("0")) {
                                Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECAddPoint.class);
                                startActivity(intent);
                            }
                        }
                    });
                    LinearLayout withdraw = findViewById(R.id.withdraw);
                    withdraw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Withdraw is not gated on account state, unlike add-point and wallet.
                            Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECWithdrawPoint.class);
                            startActivity(intent);
                        }
                    });

                    LinearLayout tele = findViewById(R.id.telegram);
                    tele.setOnClickListener(view -> {
                        try {
                            // Read at tap time from this callback's response. A null or empty
                            // value stops with a toast before any intent is built.
                            String telegramName = response.body().getTelegram();
                            if (telegramName == null || telegramName.isEmpty()) {
                                Toast.makeText(ZENVETECMain_Screen.this, "Telegram not available", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            telegramName = telegramName.replace("@", "");
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("tg://resolve?domain=" + telegramName));
                            intent.setPackage("org.telegram.messenger");
                            startActivity(intent);
                        } catch (Exception e) {
                            // Telegram app missing: open the web link instead
                            e.printStackTrace();
                            String telegramName = response.body().getTelegram().replace("@", "");
                            Intent browser = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://t.me/" + telegramName));
                            startActivity(browser);
                        }
                    });
                    // Saves reply values under fixed keys for other screens to read. The key
                    // strings must match what those screens look up, so renaming one here breaks
                    // its reader.
                    ShareprefManager.setExamData("telegram",response.body().getTelegram(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("razorpay",response.body().getRazorpay(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("usercall",response.body().getUsercall(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("upi",response.body().getPaytm(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("WITHDRAW_MODE",response.body().getWithdraw_mode(),ZENVETECMain_Screen.this);
                    // Expects getData() to hold at least one entry. Only the first entry is read,
                    // and each of its fields goes to its own key.
                    ShareprefManager.setExamData("MB", response.body().getData().get(0).getMbt(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MAB", response.body().getData().get(0).getMabt(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("WOPEN", response.body().getData().get(0).getWot(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("WCLOSE", response.body().getData().get(0).getWct(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MW", response.body().getData().get(0).getMw(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MAW", response.body().getData().get(0).getMaw(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("wallet",response.body().getWallet(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("website",response.body().getWebsite(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MD", response.body().getData().get(0).getMd(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MDA", response.body().getData().get(0).getMad(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MT", response.body().getData().get(0).getMt(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("MAT", response.body().getData().get(0).getMat(), ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit1",response.body().getDigit1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit2",response.body().getDigit2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit11",response.body().getDigit11(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit22",response.body().getDigit22(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna1",response.body().getPanna1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna11",response.body().getPanna11(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna2",response.body().getPanna2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna22",response.body().getPanna22(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna3",response.body().getPanna3(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("panna33",response.body().getPanna33(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("sangam1",response.body().getSangam1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("sangam2",response.body().getSangam2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("sangam11",response.body().getSangam11(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("sangam22",response.body().getSangam22(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit3",response.body().getDigit3(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit4",response.body().getDigit4(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit5",response.body().getDigit5(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit33",response.body().getDigit33(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit44",response.body().getDigit44(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("digit55",response.body().getDigit55(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star1",response.body().getStar1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star11",response.body().getStar11(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star2",response.body().getStar2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star22",response.body().getStar22(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star3",response.body().getStar3(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star33",response.body().getStar33(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star4",response.body().getStar4(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("star44",response.body().getStar44(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("htp",response.body().getHtp(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("notification1",response.body().getNotification1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("notification2",response.body().getNotification2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("extra1",response.body().getExtra1(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("extra2",response.body().getExtra2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("call2",response.body().getCall2(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("call",response.body().getCall(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("email",response.body().getEmail(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("whatsapp",response.body().getWhatsapp(),ZENVETECMain_Screen.this);
                    // This is the value that the names view and the support messages read later.
                    ShareprefManager.setExamData("name",response.body().getName(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("useremail",response.body().getUseremail(),ZENVETECMain_Screen.this);
                    // Expects getPayment() to hold at least one entry. Four fields of the first
                    // entry are saved, and the rest of the list is ignored.
                    ShareprefManager.setExamData("paymentss1",response.body().getPayment().get(0).getAhn(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("payupi",response.body().getPayment().get(0).getUpi(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("paymentss2",response.body().getPayment().get(0).getAn(),ZENVETECMain_Screen.this);
                    ShareprefManager.setExamData("paymentss3",response.body().getPayment().get(0).getIfsc(),ZENVETECMain_Screen.this);
                    // A new slider adapter is built on every successful load from the reply's
                    // slider list. Auto-cycle is started again with a 3-second interval.
                    SliderAdapter sliderAdapter = new SliderAdapter(ZENVETECMain_Screen.this, response.body().getSlider());
                    sliderView.setAutoCycleDirection(0); //set the slide direction
                    sliderView.setSliderAdapter(sliderAdapter);
                    sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
                    sliderView.setAutoCycle(true);
                    sliderView.startAutoCycle();
                    // Reached only after all the saves above succeed. If any of them throws, the
                    // overlay stays up.
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                // Runs for both the status-true and the status-false branch.
                pullToRefresh.setRefreshing(false);
            }
            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                pullToRefresh.setRefreshing(false);
            }
        });
        // Attached immediately rather than in the callback. Until a response sets accountGate to
        // "0", tapping the wallet area does nothing.
        walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if("0".equals(accountGate)) {
                    Intent intent = new Intent(ZENVETECMain_Screen.this, ZENVETECWallet.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * The lookup throws NameNotFoundException when the package is absent, and that becomes false.
     * From Android 11, packages this app may not query are reported the same way.
     */
    private boolean isAppInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
