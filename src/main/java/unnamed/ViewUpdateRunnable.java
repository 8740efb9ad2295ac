/*
 * Runnable that applies one deferred change to a ControlsLayoutManager, chosen by the kind given
 * at construction. The kinds cover a refresh, applying minimal mode, rebalancing the basic and
 * overflow controls, starting one of three hide animators, or setting state 2. It keeps no state
 * of its own, so the result depends on the manager's fields when run executes. Visibility values
 * are Android's VISIBLE (0), INVISIBLE (4) and GONE (8).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final ControlsLayoutManager owner;

    @Override
    public final void run() {
        int i = this.kind;
        ControlsLayoutManager owner = this.owner;
        switch (i) {
            case 0:
                owner.refresh();
                return;
            case 1: {
                // Applies the current minimal-mode state to the controls
                View timeBar = owner.timeBar;
                View view = owner.minimalControls;
                if (view != null) {
                    // Minimal controls show only in minimal mode; otherwise they are invisible
                    // rather than gone, so their space stays reserved.
                    view.setVisibility(owner.minimalMode ? 0 : 4);
                }
                if (timeBar != null) {
                    int dimensionPixelSize = owner.rootView.getResources().getDimensionPixelSize(2131165337);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) timeBar.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // The margin comes from a dimension resource and drops to 0 in minimal
                        // mode; setLayoutParams re-applies the changed object.
                        marginLayoutParams.bottomMargin = owner.minimalMode ? 0 : dimensionPixelSize;
                        timeBar.setLayoutParams(marginLayoutParams);
                    }
                    if (timeBar instanceof ScrubberTimeBar) {
                        ScrubberTimeBar bar = (ScrubberTimeBar) timeBar;
                        Rect rect = bar.bounds;
                        ValueAnimator valueAnimator = bar.scaleAnimator;
                        // Each branch cancels a running scale animation before setting the scale
                        // and redraws only the bar's bounds. Minimal mode gives scale 0 with
                        // padding off, state 1 gives scale 0 with padding on, state 3 leaves the
                        // bar alone, and any other state gives full scale.
                        if (owner.minimalMode) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            bar.paddingDisabled = true;
                            bar.scale = 0.0f;
                            bar.invalidate(rect);
                        } else if (owner.state == 1) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            bar.paddingDisabled = false;
                            bar.scale = 0.0f;
                            bar.invalidate(rect);
                        } else if (owner.state != 3) {
                            if (valueAnimator.isStarted()) {
                                valueAnimator.cancel();
                            }
                            bar.paddingDisabled = false;
                            bar.scale = 1.0f;
                            bar.invalidate(rect);
                        }
                    }
                }
                ArrayList arrayList = owner.buttons;
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    View next = (View) arrayList.get(index);
                    // Each button shows unless minimal mode is on and the manager says it should
                    // hide.
                    next.setVisibility(owner.minimalMode && ControlsLayoutManager.shouldHideInMinimalMode(next) ? 4 : 0);
                }
                return;
            }
            case 2: {
                // Moves controls between the basic row and the overflow row to fit the available width
                ValueAnimator valueAnimator2 = owner.overflowHideAnimator;
                View view2 = owner.overflowButton;
                View view3 = owner.rootView;
                ViewGroup viewGroup = owner.extraControls;
                ViewGroup viewGroup2 = owner.basicControls;
                if (viewGroup2 == null || viewGroup == null) {
                    return;
                }
                int availableWidth = view3.getWidth() - view3.getPaddingLeft() - view3.getPaddingRight();
                // Every child of the overflow row except its last goes back to the front of the
                // basic row. Taking the second-to-last child each time and inserting it at index 0
                // keeps the order, so [A, B, X] returns A then B and leaves X.
                while (viewGroup.getChildCount() > 1) {
                    int position = viewGroup.getChildCount() - 2;
                    View childAt = viewGroup.getChildAt(position);
                    viewGroup.removeViewAt(position);
                    viewGroup2.addView(childAt, 0);
                }
                if (view2 != null) {
                    view2.setVisibility(8);
                }
                // The needed width is the time view plus every basic child except the last,
                // margins included.
                int c = ControlsLayoutManager.widthWithMargins(owner.timeView);
                int childCount2 = viewGroup2.getChildCount() - 1;
                for (int i4 = 0; i4 < childCount2; i4++) {
                    c += ControlsLayoutManager.widthWithMargins(viewGroup2.getChildAt(i4));
                }
                // If the row is too wide, the overflow button is shown and counted, then basic
                // children are moved from the front until the sum fits. With 200 available, 80 for
                // time, three children 50 wide and a 40-wide button, the sum 270 falls to 220,
                // then 170, so two children move.
                if (c > availableWidth) {
                    if (view2 != null) {
                        view2.setVisibility(0);
                        c += ControlsLayoutManager.widthWithMargins(view2);
                    }
                    ArrayList arrayList3 = new ArrayList<>();
                    for (int i5 = 0; i5 < childCount2; i5++) {
                        View childAt2 = viewGroup2.getChildAt(i5);
                        c -= ControlsLayoutManager.widthWithMargins(childAt2);
                        arrayList3.add(childAt2);
                        if (c <= availableWidth) {
                            break;
                        }
                    }
                    if (!arrayList3.isEmpty()) {
                        viewGroup2.removeViews(0, arrayList3.size());
                        for (int index = 0; index < arrayList3.size(); index++) {
                            // Moved views go in before the overflow row's last child, in their
                            // original order.
                            viewGroup.addView((View) arrayList3.get(index), viewGroup.getChildCount() - 1);
                        }
                    }
                    return;
                }
                View view4 = owner.overflowView;
                // If everything fits, only a visible overflow view whose hide animation is not
                // already running is animated away, after its show animation is cancelled.
                if (view4 == null || view4.getVisibility() != 0 || valueAnimator2.isStarted()) {
                    return;
                }
                owner.overflowShowAnimator.cancel();
                valueAnimator2.start();
                return;
            }
            case 3:
                owner.hideAllAnimator.start();
                return;
            case 4:
                owner.hideProgressAnimator.start();
                return;
            case 5:
                owner.hideMainAnimator.start();
                // The full hide is scheduled 2000 ms after the main hide animator starts.
                owner.postDelayed(owner.hideAllRunnable, 2000L);
                return;
            default:
                owner.setState(2);
                return;
        }
    }

    public ViewUpdateRunnable(ControlsLayoutManager manager, int kind) {
        this.kind = kind;
        this.owner = manager;
    }
}
