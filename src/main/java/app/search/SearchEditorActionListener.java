/*
 * Runs a search when the user presses Enter or the keyboard's search action in the search box,
 * then saves the keyword to history on a background coroutine. A shared isEnabled flag on the
 * activity throttles repeated submissions.
 */
package app.search;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralterix.android.humming.databinding.ActivitySearchBinding;
import com.ralterix.android.humming.db.table.SearchHistoryEntity;
import com.ralterix.android.humming.ui.search.SearchActivity;

import app.searchhistory.SearchHistorySaver;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivitySearchBinding binding;
    public final SearchActivity activity;

    public SearchEditorActionListener(ActivitySearchBinding binding, SearchActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ActivitySearchBinding activitySearchBinding = this.binding;
        Intrinsics.checkNotNullParameter(activitySearchBinding, "$this_apply");
        SearchActivity searchActivity = this.activity;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        // Enter (on key down) or the keyboard's search action is handled.
        boolean enter = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN;
        // Other keys and actions, including the Enter key-up, go to default handling because false
        // is returned.
        if (!enter && actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        EditText editText = activitySearchBinding.etSearch;
        CharSequence text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // An empty box or a submit inside the throttle window skips both the search and the save,
        // but the event is still consumed.
        if (text.length() > 0 && searchActivity.isEnabled) {
            searchActivity.showSearchResult(editText.getText().toString());
            String keyword = editText.getText().toString();
            // The keyword is saved to the search history off the main thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchHistorySaver(new SearchHistoryEntity(keyword), null));
        }
        // The cursor moves to the end of the text whichever branch was taken.
        editText.setSelection(editText.getText().toString().length());
        // Example: presses at 0 ms and 300 ms run one search, since the second finds the flag
        // cleared; the reset posted by the first press fires at 500 ms, so a press at 600 ms
        // searches again.
        searchActivity.isEnabled = false;
        editText.postDelayed(() -> searchActivity.isEnabled = true, 500);
        return true;
    }
}
