/*
 * Posted by LoadMoreHelper.checkContentFilled. The constructor that was called fixes mode, 0 for a
 * linear layout and 1 for a staggered grid, and run casts manager to match. It only ever sets
 * scrollChecked to true and never clears it.
 */
package app.loadmore;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

// Checks whether the list does not fit on screen and marks the helper accordingly.
public final class ScrollCheckTask implements Runnable {
    public final int mode;
    public final RecyclerView.LayoutManager manager;
    public final LoadMoreHelper owner;

    public ScrollCheckTask(LoadMoreHelper owner, RecyclerView.LayoutManager manager) {
        this.mode = 0;
        this.owner = owner;
        this.manager = manager;
    }

    public ScrollCheckTask(RecyclerView.LayoutManager manager, LoadMoreHelper owner) {
        this.mode = 1;
        this.manager = manager;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        LoadMoreHelper helper = this.owner;
        RecyclerView.LayoutManager manager = this.manager;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(helper, "this$0");
                Intrinsics.checkNotNullParameter(manager, "$manager");
                LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                // In a linear list, overflow means the first item is not fully visible, or the
                // last fully visible position plus one differs from itemCount. With 20 items and
                // position 7 last, 8 differs from 20, so scrollChecked is set.
                boolean topNotVisible = linearManager.findFirstCompletelyVisibleItemPosition() != 0;
                int lastCompleteVisiblePosition = linearManager.findLastCompletelyVisibleItemPosition() + 1;
                int itemCount = helper.adapter.getItemCount();
                boolean bottomNotVisible = lastCompleteVisiblePosition != itemCount;
                if (bottomNotVisible || topNotVisible) {
                    helper.scrollChecked = true;
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(manager, "$manager");
                Intrinsics.checkNotNullParameter(helper, "this$0");
                // The staggered branch checks only the bottom edge, not the top.
                StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) manager;
                int spanCount = staggeredManager.getSpanCount();
                int[] lastItemPositions = new int[spanCount];
                // Fills one entry per span with that span's last completely visible position.
                staggeredManager.findLastCompletelyVisibleItemPositions(lastItemPositions);
                // Largest last completely visible position over all spans.
                int maxLastPosition = -1;
                for (int index = 0; index < spanCount; index++) {
                    int position = lastItemPositions[index];
                    if (position > maxLastPosition) {
                        maxLastPosition = position;
                    }
                }
                // For spans reporting 5 and 6 the maximum is 6, which gives 7 to compare with the
                // adapter's item count. With no fully visible item the maximum stays -1 and gives
                // 0.
                int lastCompleteVisiblePosition2 = maxLastPosition + 1;
                int itemCount2 = helper.adapter.getItemCount();
                boolean bottomNotVisible2 = lastCompleteVisiblePosition2 != itemCount2;
                if (bottomNotVisible2) {
                    helper.scrollChecked = true;
                    return;
                }
                return;
        }
    }
}
