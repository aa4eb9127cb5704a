/*
 * Stand-in for the bundled copy's LinearSmoothScroller: a subclass of androidx's that routes its
 * calls to the copy's names, so a subclass overriding those names takes part.
 */
package com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class s_c_00gc9 extends LinearSmoothScroller implements RecyclerView.s_c_007gmc {
    /** mDecelerateInterpolator */
    protected final DecelerateInterpolator d = mDecelerateInterpolator;

    public s_c_00gc9(Context context) {
        super(context);
    }

    /** calculateSpeedPerPixel */
    protected float a(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    /** onTargetFound */
    protected void a(View targetView, RecyclerView.s_c_hn9gc state, RecyclerView.s_c_007gmc.s_c_620hnr action) {
        super.onTargetFound(targetView, state.state, action.action);
    }

    /** calculateTimeForScrolling */
    protected int a(int dx) {
        return super.calculateTimeForScrolling(dx);
    }

    /** calculateTimeForDeceleration */
    protected int b(int dx) {
        return calculateTimeForDeceleration(dx);
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return a(displayMetrics);
    }

    @Override
    protected void onTargetFound(View targetView, androidx.recyclerview.widget.RecyclerView.State state, Action action) {
        // Each call wraps androidx's State and Action in new s_c_hn9gc and s_c_620hnr objects, so
        // a subclass gets a fresh wrapper every time rather than one object that lasts across
        // calls.
        a(targetView, new RecyclerView.s_c_hn9gc(state), new RecyclerView.s_c_007gmc.s_c_620hnr(action));
    }

    @Override
    protected int calculateTimeForScrolling(int dx) {
        return a(dx);
    }
}
