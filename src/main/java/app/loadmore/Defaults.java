/*
 * Holds the single SimpleLoadMoreView that every LoadMoreHelper shares as its load-state view.
 */
package app.loadmore;

import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;

public abstract class Defaults {
    public static final SimpleLoadMoreView instance = new SimpleLoadMoreView();
}
