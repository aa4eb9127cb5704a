/*
 * Stand-in for the joint SDK's bundled, renamed copy of androidx RecyclerView: each member that
 * the SDK calls hands on to the real androidx class.
 */
package com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.Interpolator;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }

    /** The layout manager, implemented by an androidx LayoutManager (s_c_gcgc95). */
    public interface s_c_0hn {
        /** canScrollHorizontally */
        boolean d();

        /** canScrollVertically */
        boolean e();

        /** getItemCount */
        int F();

        /** getChildCount */
        int v();

        /** getChildAt */
        View h(int index);

        /** getPosition */
        int d(View view);

        /** findViewByPosition */
        View b(int position);

        /** getWidth */
        int y();
    }

    /** The smooth scroller (s_c_00gc9 is one). */
    public interface s_c_007gmc {
        /** ScrollVectorProvider: computeScrollVectorForPosition. */
        interface s_c_gcgchn {
            PointF c(int targetPosition);
        }

        /** The smooth scroller's Action. */
        final class s_c_620hnr {
            final androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action action;

            s_c_620hnr(androidx.recyclerview.widget.RecyclerView.SmoothScroller.Action action) {
                this.action = action;
            }

            /** update */
            public void a(int dx, int dy, int duration, Interpolator interpolator) {
                action.update(dx, dy, duration, interpolator);
            }
        }
    }

    /** The list's State. */
    public static final class s_c_hn9gc {
        final State state;

        s_c_hn9gc(State state) {
            this.state = state;
        }
    }
}
