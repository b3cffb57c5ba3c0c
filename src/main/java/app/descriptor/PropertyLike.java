package app.descriptor;

import A4.b;

/**
 * Adds isConst and isLateinit flags to the b contract.
 */
public interface PropertyLike extends b {
    boolean isConst();

    boolean isLateinit();
}
