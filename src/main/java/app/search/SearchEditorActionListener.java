package app.search;

import scope.DispatcherHolder;

import app.util.Intrinsics;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.a_2;

import com.ralterix.android.humming.databinding.ActivitySearchBinding;
import com.ralterix.android.humming.ui.search.SearchActivity;

import support.Scopes;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivitySearchBinding binding;
    public final SearchActivity activity;

    public SearchEditorActionListener(ActivitySearchBinding binding, SearchActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int DEFAULT_CODE = SearchActivity.DEFAULT_CODE;
        ActivitySearchBinding activitySearchBinding = this.binding;
        Intrinsics.checkNotNullParameter(activitySearchBinding, "$this_apply");
        SearchActivity searchActivity = this.activity;
        Intrinsics.checkNotNullParameter(searchActivity, "this$0");
        // Only Enter (key code 66) is handled. Editor actions that arrive without a key event
        // return false, so default handling applies.
        if (keyEvent == null || keyEvent.getKeyCode() != 66) {
            return false;
        }
        EditText editText = activitySearchBinding.searchEdit;
        CharSequence text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Empty text or a disabled activity skips the search. The cursor, flag and delayed task
        // below still run.
        if (text.length() > 0 && searchActivity.isEnabled) {
            searchActivity.showSearchResult(editText.getText().toString());
            String keyword = editText.getText().toString();
            // The same keyword is also passed to SearchKeywordTask in a separate coroutine scope.
            com.bumptech.glide.e_2.s(Scopes.createScope(DispatcherHolder.dispatcher), null, 0, new SearchKeywordTask(keyword, null), 3);
        }
        editText.setSelection(editText.getText().toString().length());
        // Clearing isEnabled blocks further searches from repeated Enter presses until it is set
        // again. The task posted below runs 500 ms later.
        searchActivity.isEnabled = false;
        editText.postDelayed(new a_2(searchActivity, 10), 500);
        return true;
    }
}
