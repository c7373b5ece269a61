/*
 * Shows a screen with a continue button that always opens MainActivity, an optional native ad and,
 * when the network is up and Splash1.bannersLoaded is set, a horizontal strip of
 * PromoBannerAdapter cards that scrolls itself. onCreate wires the button, requests the native ad
 * when Splash1.facebookNativeId is set, then looks up the strip views and calls initGrid. initGrid
 * attaches a CustomLinearLayoutManager and the adapter, and starts startAutoScroll for more than
 * three cards. The continue button and the back key call showInterstitial, and onDestroy clears
 * the handler and destroys the native ad.
 */
package com.syletra.weekbyweekpregnancy.pregnancyweekbyweek;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.b;
import com.facebook.ads.d;
import com.facebook.ads.l;
import com.facebook.ads.n;
import com.facebook.ads.r;
import com.facebook.ads.t;
import com.facebook.ads.u;

public class Splash4 extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Non-null only when Splash1.facebookNativeId was set during onCreate, so onDestroy checks it
     * before calling destroy().
     */
    r nativeAd;
    /** The auto-scroll posts here; onDestroy removes it. */
    final Handler handler = new Handler();

    LinearLayout moreAppsLayout;

    Button continueButton;
    PromoBannerAdapter adapter;
    int position =0;


    @SuppressLint("LongLogTag")
    private void initGrid() {
        // The strip was hidden in onCreate, so it becomes visible only when this method runs.
        moreAppsLayout.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapter = new PromoBannerAdapter(Splash4.this);
        Log.d("Data Receive from :::>>>", "" + adapter);

        recyclerView.setAdapter(adapter);

        // Example: with four cards, auto-scrolling starts and bounces between positions 0 and 3.
        // With three cards, it does not start.
        if (adapter.getItemCount() > 3)
            startAutoScroll();
    }

    /**
     * Does nothing when Splash1.facebookInterstitialId is null. Each call creates a fresh local
     * instance, and its first callback calls b() on it. Its error and closing callbacks destroy
     * it.
     */
    private void showInterstitial() {
        if (Splash1.facebookInterstitialId != null) {
            l interstitialAd = new l(this, Splash1.facebookInterstitialId);

            interstitialAd.a(new n() {
                @Override
                public void a(b ad) {
                    interstitialAd.b();
                }

                @Override
                public void a(b ad, d adError) {
                    interstitialAd.destroy();
                }

                @Override
                public void b(b ad) {

                }

                @Override
                public void c(b ad) {

                }

                @Override
                public void d(b ad) {

                }

                @Override
                public void e(b ad) {
                    interstitialAd.destroy();
                }
            });

            interstitialAd.a();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A connecting network also counts. No active network gives null, and the method returns
        // false.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    // Scrolls back and forth through the banners every two seconds
    public void startAutoScroll(){
        // index and ascending are fields of this runnable, so their values carry over between
        // posts.
        Runnable runnable = new Runnable() {
            int index=0;
            boolean ascending=true;
            public void run() {
                // Trace with four cards: index steps 0, 1, 2, 3. ascending flips at 3 so index
                // goes 2, 1, 0, and flips back at 0. The flip is decided before each step, which
                // keeps index within 0 to count minus one while the count stays fixed.
                if (index<adapter.getItemCount()){
                    if (index == adapter.getItemCount()-1){
                        ascending=false;
                    }else if (index == 0){
                        ascending=true;
                    }if (ascending)
                        index++;
                    else index--;


                    recyclerView.smoothScrollToPosition(index);
                    // Reposts every 2000 ms while the guard above holds, until onDestroy.
                    handler.postDelayed(this, 2000);
                }
            }
        };

        handler.postDelayed(runnable, 2000);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested first, and then super handles the back press.
        showInterstitial();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Passing null drops every queued callback on handler, so the auto-scroll stops reposting
        // once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashfour);
        continueButton=(Button)findViewById(R.id.btn4);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no branch here, unlike Splash3: the next screen is always MainActivity,
                // and showInterstitial runs after startActivity.
                Intent intent = new Intent(Splash4.this,MainActivity.class);
                startActivity(intent);
                showInterstitial();
            }
        });


        if (Splash1.facebookNativeId!=null) {
            nativeAd = new r(this, Splash1.facebookNativeId);
            // Only callback a(b) acts: it gets a view from u.a for nativeAd at HEIGHT_300 and adds
            // it to native_ad_container. j() is called after the listener is attached.
            nativeAd.a(new t() {
                @Override
                public void a(b ad) {
                    final View adView = u.a(Splash4.this, nativeAd, u.a_2.HEIGHT_300);
                    LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    nativeAdContainer.addView(adView);
                }

                @Override
                public void a(b ad, d adError) {

                }

                @Override
                public void b(b ad) {

                }

                @Override
                public void c(b ad) {

                }

                @Override
                public void d(b ad) {

                }
            });
            nativeAd.j();
        }

        // Looked up after the native ad setup but before initGrid, which needs both views.
        moreAppsLayout=(LinearLayout) findViewById(R.id.moreapptag4);
        moreAppsLayout.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.style_grid4);
        // If either check fails, initGrid is skipped, the strip stays GONE and no scroll is
        // posted.
        if (isNetworkAvailable() && Splash1.bannersLoaded)
            initGrid();

    }

    // Layout manager whose smooth scrolling runs slower than the default
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }
        public CustomLinearLayoutManager(Context context, AttributeSet attrs,
                                         int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
            // A new scroller is built on each call. startSmoothScroll stops any scroll still
            // running before this one begins.
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                private static final float SPEED = 2500f;

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Delegates to the layout manager for the direction toward targetPosition
                    // along its orientation.
                    return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel. At 320 dpi it is 2500 / 320 ≈ 7.8 ms, so
                    // moving 400 pixels takes roughly 3.1 s.
                    return SPEED / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
}
