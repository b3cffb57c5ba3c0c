package app.loadmore;

import app.loadstate.LoadStateHolder;

public abstract class Defaults {
    /**
     * Every LoadMoreHelper shares this single instance.
     */
    public static final LoadStateHolder instance = new LoadStateHolder();
}
