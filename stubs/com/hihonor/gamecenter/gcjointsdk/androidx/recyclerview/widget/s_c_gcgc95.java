/* Stand-in for the bundled copy's LinearLayoutManager: hands each member on to androidx's. */
package com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class s_c_gcgc95 extends LinearLayoutManager
        implements RecyclerView.s_c_0hn, RecyclerView.s_c_007gmc.s_c_gcgchn {
    public s_c_gcgc95(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean d() {
        return canScrollHorizontally();
    }

    @Override
    public boolean e() {
        return canScrollVertically();
    }

    @Override
    public int F() {
        return getItemCount();
    }

    @Override
    public int v() {
        return getChildCount();
    }

    @Override
    public View h(int index) {
        return getChildAt(index);
    }

    @Override
    public int d(View view) {
        return getPosition(view);
    }

    @Override
    public View b(int position) {
        return findViewByPosition(position);
    }

    @Override
    public int y() {
        return getWidth();
    }

    /** findFirstVisibleItemPosition */
    public int k() {
        return findFirstVisibleItemPosition();
    }

    /** findLastVisibleItemPosition */
    public int m() {
        return findLastVisibleItemPosition();
    }

    @Override
    public PointF c(int targetPosition) {
        return computeScrollVectorForPosition(targetPosition);
    }
}
