/*
 * A fixed set of five spinner styles indexed 0 to 4, with STYLES listing them in that order so an
 * index maps back to its style. Each style passes its index and its front and scale flags to
 * SpinnerMode. isMatchLayout keeps the scale flag, so among the five only SCALE has it set.
 */
package com.ralterix.android.humming.ui.style;

import style.SpinnerMode;

/**
 * The five spinner styles, in SmartRefreshLayout's order; isMatchLayout is its scale flag.
 */
public class SpinnerStyle extends SpinnerMode {
    public static final SpinnerStyle DEFAULT = new SpinnerStyle(0, true, false);
    public static final SpinnerStyle SCALE = new SpinnerStyle(1, true, true);
    public static final SpinnerStyle FIXED_BEHIND = new SpinnerStyle(2, false, false);
    public static final SpinnerStyle FIXED_FRONT = new SpinnerStyle(3, true, false);
    public static final SpinnerStyle MATCH_LAYOUT = new SpinnerStyle(4, true, false);
    public static final SpinnerStyle[] STYLES = {DEFAULT, SCALE, FIXED_BEHIND, FIXED_FRONT, MATCH_LAYOUT};

    public final boolean isMatchLayout;

    protected SpinnerStyle(int ordinal, boolean front, boolean scale) {
        super(ordinal, front, scale);
        this.isMatchLayout = scale;
    }
}
