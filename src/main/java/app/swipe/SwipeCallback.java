/*
 * A one-method callback that receives a SwipeTracker and an int direction.
 */
package app.swipe;

public interface SwipeCallback {
    void onSwiped(SwipeTracker swipeTracker, int direction);
}
