package browser;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

/** Shows the page's load progress (arg1, 0..100) in the browser's bar; hides the bar at 100. */
public final class ProgressHandler extends Handler {
    public final ProgressBar progressBar;

    public ProgressHandler(ProgressBar progressBar) {
        super(Looper.getMainLooper());
        this.progressBar = progressBar;
    }

    @Override
    public void handleMessage(Message msg) {
        progressBar.setProgress(msg.arg1);
        progressBar.setVisibility(msg.arg1 >= 100 ? View.GONE : View.VISIBLE);
    }
}
