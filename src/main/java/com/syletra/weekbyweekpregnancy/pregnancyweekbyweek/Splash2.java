/*
 * Shows the second splash screen: a horizontal banner list that scrolls back and forth on its own,
 * a native ad added to a container when it loads, and a button. The button moves on to Splash3
 * when Splash1 received group 3, and to MainActivity otherwise. All shared state comes from
 * Splash1's static fields, so the list is built only when Splash1 finished loading banners and a
 * network is available. Interstitials are requested on the button and on back; onDestroy stops the
 * scroll and destroys the native ad.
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

import com.facebook.ads.l;
import com.facebook.ads.n;
import com.facebook.ads.r;
import com.facebook.ads.t;
import com.facebook.ads.u;

public class Splash2 extends AppCompatActivity {

    RecyclerView gridView;
    LinearLayout moreAppLayout;
    Button startButton;
    ColorBannerAdapter bannerAdapter;
    int index = 0;
    /**
     * Created only when Splash1.facebookNativeId is non-null, so it can still be null in
     * onDestroy.
     */
    r nativeAd;
    /** The auto-scroll posts here; onDestroy removes it. */
    final Handler handler = new Handler();

    @SuppressLint("LongLogTag")
    private void setupGrid() {
        moreAppLayout.setVisibility(View.VISIBLE);
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        gridView.setLayoutManager(linearLayoutManager);

        bannerAdapter = new ColorBannerAdapter(this);
        Log.d("Data Receive from :::>>>",""+bannerAdapter);
        gridView.setAdapter(bannerAdapter);
        if(bannerAdapter.getItemCount()>3)
            startAutoScroll();

    }


    /**
     * Same flow as Splash1's version, with this activity as the context.
     */
    private void showInterstitialAd() {
        if (Splash1.facebookInterstitialId != null) {
            final l interstitialAd = new l(Splash2.this, Splash1.facebookInterstitialId);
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
     * No active network counts as offline; a network that is still connecting counts as available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null) {
            return false;
        } else
            return netInfo.isConnectedOrConnecting();
    }

    /**
     * This is the same back-and-forth cycle as Splash1's, but stepping every 2000 ms. It stops
     * once position reaches the item count, or when onDestroy removes it.
     */
    public void startAutoScroll() {
        handler.postDelayed(new Runnable() {
            boolean forward = true;
            int position = 0;

            @Override
            public void run() {
                if (position < bannerAdapter.getItemCount()) {
                    // With 4 items the targets run 1, 2, 3, 2, 1, 0, 1, one step every 2000 ms,
                    // each moved by the slowed scroller below.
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
                    handler.postDelayed(this, 2000);
                }
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super finishes the activity.
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending auto-scroll step, then releases the native ad if one was created.
        handler.removeCallbacksAndMessages(null);
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashtwo);
        moreAppLayout = (LinearLayout) findViewById(R.id.moreapptag2);
        moreAppLayout.setVisibility(View.GONE);
        gridView = (RecyclerView) findViewById(R.id.style_grid2);

        startButton = (Button)findViewById(R.id.btn2);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Group 3 present leads to Splash3, and otherwise straight to MainActivity.
                if(Splash1.hasGroup3Banners == false) {
                    Intent intent = new Intent(Splash2.this, MainActivity.class);
                    startActivity(intent);
                    showInterstitialAd();
                }else if(Splash1.hasGroup3Banners == true) {
                    Intent gotoThirdGroupAds = new Intent(Splash2.this, Splash3.class);
                    startActivity(gotoThirdGroupAds);
                    showInterstitialAd();
                }else {
                    Toast.makeText(Splash2.this, "some problems", Toast.LENGTH_SHORT).show();
                }

            }
        });

        if (Splash1.facebookNativeId != null) {
            nativeAd = new r(Splash2.this, Splash1.facebookNativeId);
            nativeAd.a(new t() {

                @Override
                public void a(com.facebook.ads.b ad) {
                    // Inflate Native Ad into Container
                    View adView = u.a(Splash2.this, nativeAd, u.a_2.HEIGHT_300);
                    // Each successful load adds one more view to native_ad_container; the error
                    // callback and the other callbacks do nothing.
                    LinearLayout nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
                    nativeAdContainer.addView(adView);
                }

                @Override
                public void a(com.facebook.ads.b ad, com.facebook.ads.d adError) {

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

            });

            // Request an ad
            nativeAd.j();
        }
        // These checks come after the native ad request, so the ad is requested even with no
        // network or no banners.
        if (isNetworkAvailable() && Splash1.bannersLoaded) {
            setupGrid();
        }
    }
    /**
     * Differs from LinearLayoutManager only in smooth scrolling, which it slows down for the
     * auto-scroll steps.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           final int position) {
            LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                //This controls the direction in which smoothScroll looks
                //for your view
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return CustomLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
                }

                //This returns the milliseconds it takes to scroll one pixel.
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // 2500 / densityDpi ms per pixel is 100 times LinearSmoothScroller's default
                    // of 25 / densityDpi. At 320 dpi that is 7.8125 ms per pixel, so a 200 px move
                    // takes 1562.5 ms.
                    return 2500f / displayMetrics.densityDpi;
                }

            };

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);

        }
    }
}
