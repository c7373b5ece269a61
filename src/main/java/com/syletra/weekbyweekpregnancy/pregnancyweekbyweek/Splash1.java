/*
 * Runs the first splash screen. It plays a two-stage welcome animation. When a network is
 * available, it posts this app's package name to a banner server in a background task, parses the
 * JSON reply into up to four groups of static link, image and name lists, then fills a
 * three-column grid and scrolls it back and forth. The static lists and flags are shared state
 * that later screens read, for example Splash2 reading hasGroup3Banners and bannersLoaded. Sliding
 * or pressing start opens Splash2 when group 2 was received, or MainActivity otherwise, and then
 * requests an interstitial; onDestroy stops the scrolling and cancels the fetch.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.l;
import com.facebook.ads.n;
import com.ncorti.slidetoact.SlideToActView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Splash1 extends AppCompatActivity {

    /**
     * Each group's three lists are filled together from each JSON entry, in the order ads_link,
     * banner, app_name. A group's lists are replaced only when its status is 1, and they are null
     * until such a reply arrives.
     */
    public static ArrayList<String> banners1, appNames1, adLinks1, banners2, appNames2, adLinks2,
            banners3, appNames3, adLinks3, banners4, appNames4, adLinks4;
    public static String admobBannerId = "ca-app-pub-3940256099942544/6300978111";
    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String facebookBannerId = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String facebookNativeId = "YOUR_FB_NATIVE_PLACEMENT_ID";
    /**
     * parseBanners sets a flag to true only after that group's whole array was read. Nothing in
     * this class sets the flags back to false, so a later reply without a group keeps an earlier
     * true.
     */
    public static boolean hasGroup2Banners = false, hasGroup3Banners = false, hasGroup4Banners = false;
    /**
     * Set once the grid adapter is attached; Splash2 builds its list only when this is true.
     */
    public static boolean bannersLoaded = false;
    /**
     * Six values repeat in each of 22 rows, 132 entries in all, so entry i equals entry i % 6.
     */
    public static int[] gridColors = new int[]{0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3,
            0xffffd11a, 0xff4da6ff, 0xff85e085, 0xffff7c7c, 0xffff9966, 0xffff66b3};
    ProgressDialog progressDialog;
    LinearLayout moreAppLayout;
    RelativeLayout animationLayout;
    SlideToActView slideToAct;
    AppCompatButton startButton;
    private Animation fadeInAnimation, fadeInScaleAnimation, fadeOutAnimation;
    /**
     * Kept as a field so the IOException handler in fetchBanners can disconnect a connection
     * opened before the failure.
     */
    HttpURLConnection connection;
    RelativeLayout helloLayout;
    LinearLayout serverAdLayout;
    RelativeLayout noServerAdLayout;
    Animation sampleAnimation;
    RecyclerView gridView;
    GridSingleAdapter bannerAdapter;
    /** The grid cycles post here, and the fetch runs in loadBannersTask; onDestroy stops both. */
    final Handler handler = new Handler();
    AsyncTask<Object, Object, String> loadBannersTask;
    /**
     * Set when a slide or button press starts the next screen; onResume then swaps the slider for
     * the start button.
     */
    boolean navigated = false;
    int index = 0;

    /**
     * Loads three animations and starts only the 500 ms fade-in. setAnimationListeners must run
     * after this, because it dereferences the fields assigned here.
     */
    private void startWelcomeAnimations() {
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in);
        fadeInAnimation.setDuration(500);
        fadeInScaleAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_in_scale);
        fadeInScaleAnimation.setDuration(2000);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_fade_out);
        fadeOutAnimation.setDuration(500);
        helloLayout.startAnimation(fadeInAnimation);
    }

    /**
     * Does nothing when facebookInterstitialId is null. The listener calls b() on the same
     * instance from its one-argument a callback, and destroy() from the two-argument a and from e.
     * The local is final so the anonymous listener can reach it, and a() is called only after the
     * listener is registered.
     */
    private void showInterstitialAd() {
        if (Splash1.facebookInterstitialId != null) {
            final l interstitialAd = new l(Splash1.this, Splash1.facebookInterstitialId);
            interstitialAd.a(new n() {

                @Override
                public void a(com.facebook.ads.b ad) {
                    interstitialAd.b();
                }

                @Override
                public void a(com.facebook.ads.b ad, com.facebook.ads.d adError) {
                    interstitialAd.destroy();
                }

                @Override
                public void b(com.facebook.ads.b ad) {
                }

                @Override
                public void c(com.facebook.ads.b ad) {
                }

                @Override
                public void d(com.facebook.ads.b ad) {
                }

                @Override
                public void e(com.facebook.ads.b ad) {
                    interstitialAd.destroy();
                }

            });
            interstitialAd.a();
        }
    }


    /**
     * Chains the end of the fade-in into the 2000 ms scale animation on helloLayout. The listener
     * is read when the animation ends, so attaching it right after startAnimation in the same
     * onCreate still catches that end.
     */
    public void setAnimationListeners() {
        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                helloLayout.startAnimation(fadeInScaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        fadeInScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Moves the grid one position every 1500 ms, bouncing between the ends: with 5 items the
     * targets run 1, 2, 3, 4, then 3, 2, 1, 0, then 1 again. The runnable keeps its own position
     * and direction, so each call starts an independent cycle from 0. With no items, the first run
     * does nothing and does not post again.
     */
    public void startBannerCycle() {
        handler.postDelayed(new Runnable() {
            boolean forward = true;
            int position = 0;

            @Override
            public void run() {
                if (position < bannerAdapter.getItemCount()) {
                    // Direction flips only at the ends, checked before the step, so each end item
                    // is reached once before reversing.
                    if (position == bannerAdapter.getItemCount() - 1) {
                        forward = false;
                    } else if (position == 0) {
                        forward = true;
                    }
                    if (forward) {
                        position++;
                    } else {
                        position--;
                    }

                    gridView.smoothScrollToPosition(position);
                    // postDelayed(this, long delayMillis) behaves same as computing (uptimeMillis() + delayMillis) at time of call
                    handler.postDelayed(this, 1500);
                }
            }
        }, 1500);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The fallback layout shows until a reply with status1 of 1 swaps it for the server
        // layout. The start button stays invisible until onResume runs after a navigation.
        serverAdLayout = (LinearLayout) findViewById(R.id.server_ad);
        serverAdLayout.setVisibility(View.GONE);
        noServerAdLayout = (RelativeLayout) findViewById(R.id.noserver_ad);
        noServerAdLayout.setVisibility(View.VISIBLE);
        startButton = (AppCompatButton) findViewById(R.id.btnStarts);
        startButton.setVisibility(View.INVISIBLE);

        progressDialog = new ProgressDialog(this);
        moreAppLayout = (LinearLayout) findViewById(R.id.moreapptag);
        moreAppLayout.setVisibility(View.GONE);
        // animationLayout and gridView are looked up only here, so without a network they stay
        // null and no fetch starts.
        if (NetworkChecker.isNetworkAvailable(this)) {

            animationLayout = (RelativeLayout) findViewById(R.id.animationview);
            gridView = (RecyclerView) findViewById(R.id.style_grid1);

            // The task is kept so that onDestroy can cancel it; its result reaches parseBanners on
            // the main thread through onPostExecute.
            loadBannersTask = new LoadBannersTask().execute(new String[0]);
            sampleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sample_animation);
            animationLayout.setAnimation(sampleAnimation);
        }

        helloLayout = (RelativeLayout) findViewById(R.id.helloo);
        startWelcomeAnimations();
        setAnimationListeners();

        slideToAct = (SlideToActView) findViewById(R.id.example);
        // Group 2 present leads to Splash2, and otherwise straight to MainActivity. navigated is
        // set before the interstitial is requested.
        slideToAct.setOnSlideCompleteListener(new SlideToActView.OnSlideCompleteListener() {
            @Override
            public void onSlideComplete(SlideToActView slideToActView) {
                if (hasGroup2Banners == false) {
                    Intent intent = new Intent(Splash1.this, MainActivity.class);
                    startActivity(intent);
                    navigated = true;
                    showInterstitialAd();
                } else if (hasGroup2Banners) {
                    Intent gotoGroup2Ads = new Intent(Splash1.this, Splash2.class);
                    startActivity(gotoGroup2Ads);
                    navigated = true;
                    showInterstitialAd();
                } else {
                    Toast.makeText(Splash1.this, "some problems", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same routing as the slider; this is the control the user sees after returning to this
        // screen.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasGroup2Banners == false) {
                    Intent intent = new Intent(Splash1.this, MainActivity.class);
                    startActivity(intent);
                    navigated = true;
                    showInterstitialAd();
                } else if (hasGroup2Banners) {
                    Intent gotoGroup2Ads = new Intent(Splash1.this, Splash2.class);
                    startActivity(gotoGroup2Ads);
                    navigated = true;
                    showInterstitialAd();
                } else {

                    Toast.makeText(Splash1.this, "some problems", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True only after this activity launched the next screen and the user came back.
        if (navigated) {
            slideToAct.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable, which ends all scroll cycles. cancel(true)
        // makes AsyncTask skip onPostExecute, so parseBanners never touches the destroyed views.
        handler.removeCallbacksAndMessages(null);
        if (loadBannersTask != null) {
            loadBannersTask.cancel(true);
        }
        super.onDestroy();
    }

    private class LoadBannersTask extends AsyncTask< Object, Object, String > {

        /**
         * Runs on the worker thread and ignores args. It sends one form field, package_name set to
         * this app's package name, as a POST body, reads the whole reply as ISO-8859-1 and returns
         * it. A bad URL or any IOException returns null.
         */
        public String fetchBanners( String...args) {
            String data = null;
            final String packageName = getPackageName();
            URL url = null;
            try {
                url = new URL("https://apps.publisher.example/super_admin/app_responces/getbanner_two");
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                // The one-argument URLEncoder.encode uses the platform's default charset.
                String passData = URLEncoder.encode("package_name") + "=" + URLEncoder.encode(packageName);
                bufferedWriter.write(passData);
                bufferedWriter.flush();
                bufferedWriter.close();

                outputStream.close();
                InputStream is = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"));
                // A leading space is added and line breaks are dropped; neither changes how
                // JSONObject parses a well-formed object.
                data = " ";
                String line = "";
                while ((line = reader.readLine()) != null) {
                    data += line;
                }
                Log.d("Data is.....", data);
                reader.close();
                is.close();
                connection.disconnect();
                return data;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // MalformedURLException comes from new URL before any connection opens, so only
                // this branch disconnects.
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        @SuppressLint("LongLogTag")
        public void parseBanners(String result) {

            progressDialog.dismiss();
            if (result != null) {
                String jsonString = result.toString();

                Log.d("GETTING JSON IS", jsonString);
                try {
                    // A reply that is not a JSON object ends parsing here. Each group below has
                    // its own try, so a missing or bad group skips only itself: for
                    // {"status1":1,"banner1":[...],"status2":0}, group 1 is filled, group 2 stays
                    // as it was, and the missing status3 and status4 throw and are skipped.
                    JSONObject parentObject = new JSONObject(jsonString);
                    try {
                        int status1 = parentObject.getInt("status1");
                        // Group 1 is the only group that also switches the screen from the
                        // fallback layout to the server layout.
                        if (status1 == 1) {
                            serverAdLayout.setVisibility(View.VISIBLE);
                            noServerAdLayout.setVisibility(View.INVISIBLE);
                            moreAppLayout.setVisibility(View.VISIBLE);
                            appNames1 = new ArrayList< String >();
                            banners1 = new ArrayList< String >();
                            adLinks1 = new ArrayList< String >();
                            JSONArray jsonArray = parentObject.getJSONArray("banner1");
                            // A missing key throws partway through an entry and leaves the entries
                            // read before it in the lists.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject banner = jsonArray.getJSONObject(i);
                                String ads_link = banner.getString("ads_link");
                                adLinks1.add(ads_link);
                                String banner1 = banner.getString("banner");
                                banners1.add(banner1);
                                String app_name = banner.getString("app_name");
                                appNames1.add(app_name);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        int status2 = parentObject.getInt("status2");
                        if (status2 == 1) {
                            appNames2 = new ArrayList< String >();
                            banners2 = new ArrayList< String >();
                            adLinks2 = new ArrayList< String >();
                            JSONArray jsonArray = parentObject.getJSONArray("banner2");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject banner = jsonArray.getJSONObject(i);
                                String ads_link = banner.getString("ads_link");
                                adLinks2.add(ads_link);
                                String banner1 = banner.getString("banner");
                                banners2.add(banner1);
                                String app_name = banner.getString("app_name");
                                appNames2.add(app_name);

                            }
                            // Set after the loop, so a throw inside the loop leaves the flag
                            // unchanged.
                            hasGroup2Banners = true;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        int status3 = parentObject.getInt("status3");
                        if (status3 == 1) {
                            appNames3 = new ArrayList< String >();
                            banners3 = new ArrayList< String >();
                            adLinks3 = new ArrayList< String >();
                            JSONArray jsonArray = parentObject.getJSONArray("banner3");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject banner = jsonArray.getJSONObject(i);
                                String ads_link = banner.getString("ads_link");
                                adLinks3.add(ads_link);
                                String banner1 = banner.getString("banner");
                                banners3.add(banner1);
                                String app_name = banner.getString("app_name");
                                appNames3.add(app_name);

                            }
                            hasGroup3Banners = true;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        int status4 = parentObject.getInt("status4");
                        if (status4 == 1) {
                            appNames4 = new ArrayList< String >();
                            banners4 = new ArrayList< String >();
                            adLinks4 = new ArrayList< String >();
                            JSONArray jsonArray = parentObject.getJSONArray("banner4");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject banner = jsonArray.getJSONObject(i);
                                String ads_link = banner.getString("ads_link");
                                adLinks4.add(ads_link);
                                String banner1 = banner.getString("banner");
                                banners4.add(banner1);
                                String app_name = banner.getString("app_name");
                                appNames4.add(app_name);

                            }
                            hasGroup4Banners = true;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The three-column grid is built even when no group had status 1.
                        GridLayoutManager mLayoutManager = new GridLayoutManager(Splash1.this, 3);
                        gridView.setLayoutManager(mLayoutManager);
                        bannerAdapter=new GridSingleAdapter(Splash1.this);
                        Log.d("Data Receive from :::>>>",""+bannerAdapter);
                        gridView.setAdapter(bannerAdapter);
                        bannersLoaded = true;
                        if (bannerAdapter.getItemCount() > 3) {
                            startBannerCycle();

                        }
                        startBannerCycle();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        noServerAdLayout.setVisibility(View.VISIBLE);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }

        @Override
        protected String doInBackground(Object...str) {

            return fetchBanners((String[]) str);
        }

        @SuppressLint("LongLogTag")
        @Override
        protected void onPostExecute(String result) {
            parseBanners(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog.setMessage("Getting Data ...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

    }
}
