/*
 * Robolectric tests that put a 300 by 300 px RecyclerView in a real activity, scroll it by fixed
 * amounts, and check the child and the int values that the helper's methods give back. They cover
 * left-to-right, right-to-left, vertical and fling cases. Each call to list replaces the shared
 * layoutManager field, so the later assertions in a test apply to the newest list.
 */
package com.hihonor.gamecenter.fallback.core.dialog.snap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget.RecyclerView;
import com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget.s_c_gcgc95;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

/** CenterSnapHelper on the SDK's RecyclerView: lists of 300 px with fixed-size items. */
@RunWith(RobolectricTestRunner.class)
public class CenterSnapHelperTest {
    private static final int HORIZONTAL = 0;

    private static final int VERTICAL = 1;

    /**
     * Saved when the test instance is made, so restoreLocale can undo the Arabic default that the
     * right-to-left test sets.
     */
    private final Locale locale = Locale.getDefault();

    private final CenterSnapHelper helper = new CenterSnapHelper();

    private s_c_gcgc95 layoutManager;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private RecyclerView list(int orientation, int itemSize, int itemCount, int layoutDirection) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // The layout direction is set on the view itself, while the right-to-left test also
        // changes the default locale, so both agree.
        list.setLayoutDirection(layoutDirection);
        layoutManager = new s_c_gcgc95(activity, orientation, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // Each item spans the full 300 px across the scroll axis and itemSize along it;
                // with 100 px items, three fit in the view at once.
                item.setLayoutParams(orientation == HORIZONTAL ? new RecyclerView.LayoutParams(itemSize, 300)
                        : new RecyclerView.LayoutParams(300, itemSize));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return itemCount;
            }
        });
        // The fixed 300 px size makes every expected offset an exact number.
        activity.setContentView(list, new ViewGroup.LayoutParams(300, 300));
        helper.a(list);
        // Idling the main looper lets the pending layout pass run, so children exist before any
        // scroll.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private View snapView() {
        return helper.a(layoutManager);
    }

    @Test
    public void snapsTheFirstChildWhileHalfOfItShowsElseTheNext() {
        RecyclerView list = list(HORIZONTAL, 100, 10, View.LAYOUT_DIRECTION_LTR);
        // After 40 px the first item still shows 60 of its 100 px, more than half. The expected
        // pair is -40, 0, which moves back the 40 px scrolled.
        list.scrollBy(40, 0);
        assertSame(layoutManager.b(0), snapView());
        assertArrayEquals(new int[] {-40, 0}, helper.a(layoutManager, snapView()));
        // At 60 px only 40 px of the first item shows, so the second item, whose edge now sits at
        // 40, is expected, with the pair 40, 0.
        list.scrollBy(20, 0);
        assertSame(layoutManager.b(1), snapView());
        assertArrayEquals(new int[] {40, 0}, helper.a(layoutManager, snapView()));
        // Scrolling 10000 px stops at the list's end, and the test expects null there.
        list.scrollBy(10000, 0);
        assertNull(snapView());

        list = list(VERTICAL, 100, 10, View.LAYOUT_DIRECTION_LTR);
        // In the vertical list, 60 px puts the second item's top at 40, so the distance moves to
        // the second slot as 0, 40.
        list.scrollBy(0, 60);
        assertArrayEquals(new int[] {0, 40}, helper.a(layoutManager, snapView()));
    }

    @Test
    public void rightToLeftMeasuresFromTheEndEdge() {
        Locale.setDefault(new Locale("ar"));
        RecyclerView list = list(HORIZONTAL, 100, 10, View.LAYOUT_DIRECTION_RTL);
        // In right to left the list scrolls the other way, so -40 here mirrors the first test's 40
        // px and the signs of the expected pairs flip.
        list.scrollBy(-40, 0);
        assertSame(layoutManager.b(0), snapView());
        assertArrayEquals(new int[] {40, 0}, helper.a(layoutManager, snapView()));
        list.scrollBy(-20, 0);
        assertSame(layoutManager.b(1), snapView());
        assertArrayEquals(new int[] {-40, 0}, helper.a(layoutManager, snapView()));
    }

    @Test
    public void flingTargetsTheNextChildOnItsSide() {
        RecyclerView list = list(HORIZONTAL, 100, 10, View.LAYOUT_DIRECTION_LTR);
        list.scrollBy(40, 0);
        // With the first item 40 px in, a forward fling expects position 1 and a backward fling
        // expects position 0.
        assertEquals(1, helper.a(layoutManager, 2000, 0));
        assertEquals(0, helper.a(layoutManager, -2000, 0));

        // Items of 400 px are wider than the 300 px list, and a forward fling still expects
        // position 1.
        list = list(HORIZONTAL, 400, 3, View.LAYOUT_DIRECTION_LTR);
        list.scrollBy(40, 0);
        assertEquals(1, helper.a(layoutManager, 2000, 0));
        list.scrollBy(10000, 0);
        // At the list's end, and for a list with no items, the expected position is -1.
        assertEquals(-1, helper.a(layoutManager, 2000, 0));

        list(HORIZONTAL, 100, 0, View.LAYOUT_DIRECTION_LTR);
        assertEquals(-1, helper.a(layoutManager, 2000, 0));
    }

    @Test
    public void flingScrollerLandsTheTargetOnTheEdge() {
        RecyclerView list = list(HORIZONTAL, 100, 10, View.LAYOUT_DIRECTION_LTR);
        list.scrollBy(40, 0);
        list.fling(2000, 0);
        // Two seconds of looper time let the fling and its settling finish, after which item 1's
        // left edge is expected at 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, layoutManager.b(1).getLeft());

        // After the call with a null RecyclerView, the test expects null back from the helper.
        helper.a((RecyclerView) null);
        assertNull(helper.b(layoutManager));
    }
}
