/*
 * Shows a screen with a continue button, an optional native ad and, when the network is up and
 * Splash1.bannersLoaded is set, a horizontal strip of ListBannerAdapter cards that scrolls itself
 * back and forth. onCreate wires the button, requests the native ad when Splash1.facebookNativeId
 * is set, and calls initGrid. initGrid attaches a CustomLinearLayoutManager and the adapter, and
 * starts startAutoScroll when there are more than three cards. The continue button and the back
 * key both call showInterstitial. onDestroy drops every pending handler post and destroys the
 * native ad.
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
import android.widget.Toast;

import com.facebook.ads.b;
import com.facebook.ads.d;
import com.facebook.ads.l;
import com.facebook.ads.n;
import com.facebook.ads.r;
import com.facebook.ads.t;
import com.facebook.ads.u;

public class Splash3 extends AppCompatActivity {
    RecyclerView recyclerView;
    /**
     * Set in onCreate only when Splash1.facebookNativeId is non-null, which is why onDestroy
     * checks it for null before calling destroy().
     */
    r nativeAd;
    /** The auto-scroll posts here; onDestroy removes it. */
    final Handler handler = new Handler();

    LinearLayout moreAppsLayout;

    Button continueButton;
    ListBannerAdapter adapter;
    int position =0;


    @SuppressLint("LongLogTag")
    private void initGrid() {
        // The strip is hidden in onCreate and made visible only here, so it stays GONE when the
        // network check or Splash1.bannersLoaded fails.
        moreAppsLayout.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        adapter = new ListBannerAdapter(Splash3.this);
        Log.d("Data Receive from :::>>>", "" + adapter);

        recyclerView.setAdapter(adapter);

        // With three or fewer cards, no scrolling is started. With four cards, the strip bounces
        // between positions 0 and 3.
        if (adapter.getItemCount() > 3)
            startAutoScroll();
    }

    /**
     * Does nothing when Splash1.facebookInterstitialId is null. Each call builds a new instance
     * held only in a local variable, and the first callback calls b() on that same instance. Its
     * error and closing callbacks destroy it.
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
        // A connecting network counts as available. When there is no active network,
        // getActiveNetworkInfo returns null and the method returns false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }




    // Scrolls back and forth through the banners every two seconds
    public void startAutoScroll(){
        // index and ascending live inside the runnable, so the scroll state carries over from one
        // post to the next.
        Runnable runnable = new Runnable() {
            int index=0;
            boolean ascending=true;
            public void run() {
                // Trace with five cards: index goes 0, 1, 2, 3, 4. At 4, ascending turns false and
                // index steps back 3, 2, 1, 0, where ascending turns true again. The direction is
                // decided before each step, which keeps index within 0 to count minus one while
                // the count stays fixed.
                if (index<adapter.getItemCount()){
                    if (index == adapter.getItemCount()-1){
                        ascending=false;
                    }else if (index == 0){
                        ascending=true;
                    }if (ascending)
                        index++;
                    else index--;


                    recyclerView.smoothScrollToPosition(index);
                    // Reposts itself every 2000 ms while the guard above holds, until onDestroy.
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
        // A null token removes every pending post on this handler, which ends the auto-scroll
        // loop. Without it, the runnable would keep reposting and scrolling after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashthree);
        continueButton=(Button)findViewById(R.id.btn3);
        // hasGroup4Banners decides the next screen: Splash4 when it is set, MainActivity
        // otherwise. In both cases the interstitial is requested after the new activity starts.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Splash1.hasGroup4Banners){
                    Intent intent = new Intent(Splash3.this,MainActivity.class);
                    startActivity(intent);
                    showInterstitial();
                }else if(Splash1.hasGroup4Banners){
                    Intent intent = new Intent(Splash3.this,Splash4.class);
                    startActivity(intent);
                    showInterstitial();
                }
                else {
                    Toast.makeText(Splash3.this,"some problems",Toast.LENGTH_SHORT).show();
                }
            }
        });


        // moreAppsLayout and recyclerView must be looked up before initGrid runs at the end of
        // onCreate, because initGrid uses both.
        moreAppsLayout=(LinearLayout) findViewById(R.id.moreapptag3);
        moreAppsLayout.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.style_grid3);

        if (Splash1.facebookNativeId!=null) {
            nativeAd = new r(this, Splash1.facebookNativeId);
            // Only callback a(b) acts: it gets a view from u.a for nativeAd at HEIGHT_300 and
            // appends it to native_ad_container. The listener is attached before j() is called.
            nativeAd.a(new t() {
                @Override
                public void a(b ad) {
                    final View adView = u.a(Splash3.this, nativeAd, u.a_2.HEIGHT_300);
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
        // Both conditions must hold for initGrid to run. Otherwise the strip stays hidden and no
        // auto-scroll is posted.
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
            // Each call builds a new scroller for its one target. startSmoothScroll stops any
            // scroll still running, so a later auto-scroll step replaces the current one.
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                private static final float SPEED = 2500f;

                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Gets the direction toward the target from the layout manager, following its
                    // orientation.
                    return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel. At 480 dpi that is 2500 / 480 ≈ 5.2 ms, so a
                    // 600-pixel move takes roughly 3.1 s.
                    return SPEED / displayMetrics.densityDpi;
                }
            };
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }
}
