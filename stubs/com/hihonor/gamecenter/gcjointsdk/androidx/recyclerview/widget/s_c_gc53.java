/* Stand-in for the bundled copy's OrientationHelper: hands each member on to androidx's. */
package com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

public final class s_c_gc53 {
    private final OrientationHelper helper;

    private s_c_gc53(OrientationHelper helper) {
        this.helper = helper;
    }

    /** createHorizontalHelper */
    public static s_c_gc53 a(RecyclerView.s_c_0hn layoutManager) {
        // An s_c_0hn that is not an androidx LayoutManager throws ClassCastException here, because
        // the stub can reach androidx's helper only through this cast.
        return new s_c_gc53(OrientationHelper.createHorizontalHelper(
                (androidx.recyclerview.widget.RecyclerView.LayoutManager) layoutManager));
    }

    /** createVerticalHelper */
    public static s_c_gc53 b(RecyclerView.s_c_0hn layoutManager) {
        return new s_c_gc53(OrientationHelper.createVerticalHelper(
                (androidx.recyclerview.widget.RecyclerView.LayoutManager) layoutManager));
    }

    /** getDecoratedStart */
    public int a(View view) {
        return helper.getDecoratedStart(view);
    }

    /** getDecoratedEnd */
    public int b(View view) {
        return helper.getDecoratedEnd(view);
    }

    /** getStartAfterPadding */
    public int c() {
        return helper.getStartAfterPadding();
    }

    /** getEndAfterPadding */
    public int d() {
        return helper.getEndAfterPadding();
    }

    /** getDecoratedMeasurement */
    public int e(View view) {
        return helper.getDecoratedMeasurement(view);
    }
}
