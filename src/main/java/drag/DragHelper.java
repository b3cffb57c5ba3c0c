package drag;

/** The drag state of a dragged view: 0 idle, 1 dragging, 2 settling (AdTaskRunner kind 15 sets it idle). */
public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        dragState = state;
    }
}
