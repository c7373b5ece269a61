/*
 * Robolectric tests of how the container measures and lays out. With a visible child, the tests
 * expect the child's size to set the measured size and the child to sit in the middle. Without
 * one, they expect the AdSize's pixel size, raised by minimums and capped by the measure spec.
 * Each check calls measure before reading the sizes.
 */
package com.google.android.gms.ads.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class bTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so every test starts with its own empty
     * container.
     */
    private final b container = new b(context);

    private static int spec(int size, int mode) {
        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * Width and height are the expected measured values, read right after measure.
     */
    private void measure(int widthSpec, int heightSpec, int width, int height) {
        container.measure(widthSpec, heightSpec);
        assertEquals(width, container.getMeasuredWidth());
        assertEquals(height, container.getMeasuredHeight());
    }

    @Test
    public void aVisibleChildGivesTheSizeAndIsCentred() {
        View child = new View(context);
        container.addView(child, new ViewGroup.LayoutParams(300, 50));
        // The 10x10 AdSize is smaller than the child, yet the expected size still follows the
        // child's 300x50.
        container.setAdSize(new AdSize(10, 10));
        measure(spec(320, MeasureSpec.AT_MOST), spec(100, MeasureSpec.AT_MOST), 300, 50);
        // In a 320x100 box the child is expected centred: left (320 − 300) / 2 = 10, right 310,
        // top (100 − 50) / 2 = 25, bottom 75.
        container.layout(0, 0, 320, 100);
        assertEquals(10, child.getLeft());
        assertEquals(310, child.getRight());
        assertEquals(25, child.getTop());
        assertEquals(75, child.getBottom());
    }

    @Test
    public void withoutAVisibleChildTheAdSizeGivesTheSizeWithinMinimumsAndSpec() {
        int unspecified = spec(0, MeasureSpec.UNSPECIFIED);
        // With no AdSize and no child, an unspecified spec is expected to give 0x0.
        measure(unspecified, unspecified, 0, 0);
        AdSize size = new AdSize(320, 50);
        container.setAdSize(size);
        assertSame(size, container.getAdSize());
        // The child is GONE, so its 300x250 size must not show up in the measured size.
        View gone = new View(context);
        gone.setVisibility(View.GONE);
        container.addView(gone, new ViewGroup.LayoutParams(300, 250));
        int width = size.getWidthInPixels(context);
        int height = size.getHeightInPixels(context);
        measure(unspecified, unspecified, width, height);
        // A minimum height 40 px above the ad height is expected to win over the ad height.
        container.setMinimumHeight(height + 40);
        measure(unspecified, unspecified, width, height + 40);
        // An EXACTLY 200 width and an AT_MOST cap 20 px below the minimum are expected to bound
        // both sides: 200 wide and height + 20 tall.
        measure(spec(200, MeasureSpec.EXACTLY), spec(height + 20, MeasureSpec.AT_MOST), 200, height + 20);
        AdListener listener = new AdListener() {
        };
        container.setAdListener(listener);
        container.setAdUnitId("unit");
        // The getters are expected to return the very listener object and the same id that were
        // set.
        assertSame(listener, container.getAdListener());
        assertEquals("unit", container.getAdUnitId());
    }
}
