/*
 * Stand-in for the bundled copy's SnapHelper: a subclass of androidx's that routes its calls to
 * the copy's names, which the concrete snap helper implements.
 */
package com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.SnapHelper;

public abstract class s_c_4187hnr extends SnapHelper {
    /** attachToRecyclerView; null detaches. */
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    /** calculateDistanceToFinalSnap */
    public abstract int[] a(RecyclerView.s_c_0hn layoutManager, View targetView);

    /** findSnapView */
    public abstract View a(RecyclerView.s_c_0hn layoutManager);

    /** findTargetSnapPosition */
    public abstract int a(RecyclerView.s_c_0hn layoutManager, int velocityX, int velocityY);

    /** createSnapScroller */
    protected abstract s_c_00gc9 b(RecyclerView.s_c_0hn layoutManager);

    @Override
    public int[] calculateDistanceToFinalSnap(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager,
                                              View targetView) {
        // Each cast throws ClassCastException when the attached layout manager does not implement
        // s_c_0hn, such as a plain androidx LinearLayoutManager, so only s_c_gcgc95 or another
        // class implementing s_c_0hn works here.
        return a((RecyclerView.s_c_0hn) layoutManager, targetView);
    }

    @Override
    public View findSnapView(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        return a((RecyclerView.s_c_0hn) layoutManager);
    }

    @Override
    public int findTargetSnapPosition(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager,
                                      int velocityX, int velocityY) {
        return a((RecyclerView.s_c_0hn) layoutManager, velocityX, velocityY);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected LinearSmoothScroller createSnapScroller(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager) {
        return b((RecyclerView.s_c_0hn) layoutManager);
    }
}
