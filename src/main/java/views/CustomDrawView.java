package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A view that draws itself and is redrawn from a posted task (AdTaskRunner kind 16). */
public class CustomDrawView extends View {
    public CustomDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
