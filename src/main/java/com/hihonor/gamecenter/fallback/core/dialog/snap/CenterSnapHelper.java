/*
 * Computes scroll distances that bring a chosen child view's edge to the container's edge, and
 * picks which child or adapter position to scroll to. It uses the opposite edges when RtlUtil
 * reports right-to-left. a(RecyclerView) stores the view's Context, and b needs that Context to
 * build a scroller, so b returns null until a has been given a non-null RecyclerView. Fling
 * handling scans the attached children with distanceToStart, takes the nearest child on the fling
 * side, and otherwise steps one position past the nearest child on the other side. Per-axis
 * helpers are built lazily and cached in fields.
 */
package com.hihonor.gamecenter.fallback.core.dialog.snap;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget.RecyclerView;
import com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget.s_c_00gc9;
import com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget.s_c_4187hnr;
import com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget.s_c_gc53;
import com.hihonor.gamecenter.gcjointsdk.androidx.recyclerview.widget.s_c_gcgc95;

public class CenterSnapHelper extends s_c_4187hnr {
    
    public static final Companion COMPANION = new Companion(null);
    
    /**
     * Set by a(RecyclerView); it stays null until then, or if a was given null, and in that case b
     * builds no scroller.
     */
    private Context context;
    
    /**
     * Created by getVerticalHelper from s_c_gc53.b on first use and never reset, so it stays built
     * from the first layout manager passed in.
     */
    private s_c_gc53 verticalHelper;
    
    private s_c_gc53 horizontalHelper;
    
    @Override
    public void a(RecyclerView recyclerView) {
        super.a(recyclerView);
        this.context = recyclerView != null ? recyclerView.getContext() : null;
    }
    
    @Override
    public int[] a(RecyclerView.s_c_0hn layoutManager, View targetView) {
        // Index 0 holds the x distance and index 1 the y distance; an axis whose layout-manager
        // check (d() for x, e() for y) is false stays 0.
        int[] distances = new int[2];
        if (layoutManager.d()) {
            distances[0] = this.distanceToStart(targetView, this.getHorizontalHelper(layoutManager));
        } else {
            distances[0] = 0;
        }
        
        if (layoutManager.e()) {
            distances[1] = this.distanceToStart(targetView, this.getVerticalHelper(layoutManager));
        } else {
            distances[1] = 0;
        }
        
        return distances;
    }
    
    @Override
    public View a(RecyclerView.s_c_0hn layoutManager) {
        // Only s_c_gcgc95 managers get a view, with the helper picked by d(); findStartView can
        // still return null, which means there is no target.
        if (layoutManager instanceof s_c_gcgc95) {
            return layoutManager.d() ? this.findStartView(layoutManager, this.getHorizontalHelper(layoutManager)) : this.findStartView(layoutManager, this.getVerticalHelper(layoutManager));
        } else {
            return null;
        }
    }
    
    @Override
    public int a(RecyclerView.s_c_0hn layoutManager, int velocityX, int velocityY) {
        // Returning NO_POSITION means no fling target, so the fling is left to the normal scroller.
        int itemCount = layoutManager.F();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        } else {
            // Uses the vertical helper when e() is true, else the horizontal one; null means
            // the manager scrolls neither way.
            s_c_gc53 helper = this.getHelper(layoutManager);
            if (helper == null) {
                return RecyclerView.NO_POSITION;
            } else {
                View closestChildBeforeStart = null;
                // The before side keeps the largest distance that is not positive, and the after
                // side keeps the smallest that is not negative. A child at exactly 0 fills both
                // sides. Distances -30 and 70 give before -30 and after 70.
                int distanceBefore = Integer.MIN_VALUE;
                View closestChildAfterStart = null;
                int distanceAfter = Integer.MAX_VALUE;
                int childCount = layoutManager.v();
                
                for (int childIndex = 0; childIndex < childCount; ++childIndex) {
                    View child = layoutManager.h(childIndex);
                    if (child != null) {
                        int distance = this.distanceToStart(child, helper);
                        if (distance <= 0 && distance > distanceBefore) {
                            closestChildBeforeStart = child;
                            distanceBefore = distance;
                        }
                        
                        if (distance >= 0 && distance < distanceAfter) {
                            closestChildAfterStart = child;
                            distanceAfter = distance;
                        }
                        
                    }
                }
                
                // Direction comes from velocityX when d() is true, else from velocityY; a velocity
                // of 0 counts as not forward.
                boolean forwardFling = this.isForwardFling(layoutManager, velocityX, velocityY);
                if (forwardFling && closestChildAfterStart != null) {
                    return layoutManager.d(closestChildAfterStart);
                } else if (!forwardFling && closestChildBeforeStart != null) {
                    return layoutManager.d(closestChildBeforeStart);
                } else {
                    // There is no child on the fling side, so the code takes the nearest child on
                    // the other side and steps one position past it. Example: a forward fling with
                    // no reverse and a before-child at position 4 gives step +1 and target 5; with
                    // itemCount 5 that target is out of range and NO_POSITION comes back.
                    View fallbackChild;
                    if (forwardFling) {
                        fallbackChild = closestChildBeforeStart;
                    } else {
                        fallbackChild = closestChildAfterStart;
                    }
                    
                    if (fallbackChild == null) {
                        return RecyclerView.NO_POSITION;
                    } else {
                        int position = layoutManager.d(fallbackChild);
                        boolean reverseLayout = this.isReverseLayout(layoutManager);
                        int step = 1;
                        // The step is -1 when reverseLayout and forwardFling are equal (both true
                        // or both false), and +1 otherwise.
                        if (reverseLayout == forwardFling) {
                            step = -1;
                        }
                        
                        int targetPosition = position + step;
                        // A target outside 0 to itemCount-1 is reported as NO_POSITION instead of
                        // being clamped.
                        return targetPosition >= 0 && targetPosition < itemCount ? targetPosition : RecyclerView.NO_POSITION;
                    }
                }
            }
        }
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        /**
         * The argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(sgcgc2.sgc2.shngc.s_c_gcgc95 marker) {
            this();
        }
    }
    

    /**
     * Returns the child's edge value minus the container's edge value, both taken from the helper;
     * a child edge of 40 against a container edge of 16 gives 24. The same sign convention feeds
     * both the scroll distances and the fling scan.
     */
    private final int distanceToStart(View targetView, s_c_gc53 helper) {
        int childEdge;
        int containerEdge;
        // In right-to-left layouts the distance is measured from the end edge
        if (RtlUtil.INSTANCE.isRtl()) {
            childEdge = helper.b(targetView);
            containerEdge = helper.d();
        } else {
            childEdge = helper.a(targetView);
            containerEdge = helper.c();
        }
        
        return childEdge - containerEdge;
    }
    
    /**
     * A view comes back only for s_c_gcgc95 managers, and only when k() is not NO_POSITION and m()
     * is not the last adapter index; otherwise the result is null.
     */
    private final View findStartView(RecyclerView.s_c_0hn layoutManager, s_c_gc53 helper) {
        if (layoutManager instanceof s_c_gcgc95) {
            s_c_gcgc95 linearLayoutManager = (s_c_gcgc95) layoutManager;
            int firstVisiblePosition = linearLayoutManager.k();
            int lastPosition = linearLayoutManager.m();
            int lastItemIndex = linearLayoutManager.F() - 1;
            if (firstVisiblePosition != RecyclerView.NO_POSITION && lastPosition != lastItemIndex) {
                View closestChild = layoutManager.b(firstVisiblePosition);
                // halfSize is half of e(child): 200 gives 100. In the left-to-right branch,
                // b(child) of 150 keeps the first child because 150 >= 100.
                int halfSize = helper.e(closestChild) / 2;
                // Keep the first child when at least half of it is still visible
                boolean mostlyVisible = RtlUtil.INSTANCE.isRtl()
                        ? helper.a(closestChild) <= linearLayoutManager.y() - halfSize
                        : helper.b(closestChild) >= halfSize;
                if (mostlyVisible) {
                    return closestChild;
                }
                
                if (linearLayoutManager.m() == linearLayoutManager.F() - 1) {
                    return null;
                } else {
                    // Returns the view at the position right after the first one; first position 3
                    // gives position 4.
                    return layoutManager.b(firstVisiblePosition + 1);
                }
            }
        }
        return null;
    }
    
    /**
     * The helper is built from s_c_gc53.a on the first call only; later calls ignore the manager
     * passed in.
     */
    private final s_c_gc53 getHorizontalHelper(RecyclerView.s_c_0hn layoutManager) {
        if (this.horizontalHelper == null) {
            this.horizontalHelper = s_c_gc53.a(layoutManager);
        }
        
        return this.horizontalHelper;
    }
    
    private final s_c_gc53 getVerticalHelper(RecyclerView.s_c_0hn layoutManager) {
        if (this.verticalHelper == null) {
            this.verticalHelper = s_c_gc53.b(layoutManager);
        }
        
        return this.verticalHelper;
    }
    
    @Override
    protected s_c_00gc9 b(RecyclerView.s_c_0hn layoutManager) {
        if (layoutManager instanceof RecyclerView.s_c_007gmc.s_c_gcgchn) {
            if (this.context != null) {
                return new s_c_00gc9(this.context) {
                    @Override
                    protected float a(DisplayMetrics displayMetrics) {
                        // The value falls as density rises: 400 dpi gives 0.25, and 200 dpi gives
                        // 0.5.
                        return 100.0F / displayMetrics.densityDpi;
                    }
                    
                    @Override
                    protected void a(View targetView, RecyclerView.s_c_hn9gc state, RecyclerView.s_c_007gmc.s_c_620hnr action) {
                        // Reuses the outer distance calculation so the scroll uses the same dx and
                        // dy. The longer axis sets the time: dx -120 with dy 30 gives maxDistance
                        // 120 for b.
                        int[] distances = CenterSnapHelper.this.a(layoutManager, targetView);
                        int dx = distances[0];
                        int dy = distances[1];
                        int maxDistance = Math.max(Math.abs(dx), Math.abs(dy));
                        int time = this.b(maxDistance);
                        // When time is zero or negative, nothing is passed to action.
                        if (time > 0) {
                            action.a(dx, dy, time, d);
                        }
                        
                    }
                    
                    @Override
                    protected int a(int dt) {
                        // Caps the superclass result at 100, so any larger value becomes 100.
                        return Math.min(100, super.a(dt));
                    }
                };
            }
        }
        
        return null;
    }
    
    private final s_c_gc53 getHelper(RecyclerView.s_c_0hn layoutManager) {
        return layoutManager.e() ? this.getVerticalHelper(layoutManager) : (layoutManager.d() ? this.getHorizontalHelper(layoutManager) : null);
    }
    
    private final boolean isForwardFling(RecyclerView.s_c_0hn layoutManager, int velocityX, int velocityY) {
        if (layoutManager.d()) {
            return velocityX > 0;
        } else {
            return velocityY > 0;
        }
    }
    
    /**
     * Reads the vector for position itemCount - 1 and treats any negative component as reversed. A
     * null vector, or a manager that is not s_c_gcgchn, counts as not reversed. It is called only
     * after itemCount was checked to be non-zero.
     */
    private final boolean isReverseLayout(RecyclerView.s_c_0hn layoutManager) {
        int itemCount = layoutManager.F();
        if (layoutManager instanceof RecyclerView.s_c_007gmc.s_c_gcgchn) {
            PointF vector = ((RecyclerView.s_c_007gmc.s_c_gcgchn) layoutManager).c(itemCount - 1);
            return vector != null && (vector.x < 0.0F || vector.y < 0.0F);
        } else {
            return false;
        }
    }
}
