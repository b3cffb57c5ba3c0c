/*
 * Coroutine body that adds one search-history entry to the recommend fragment as a clickable chip.
 * It inflates the chip layout, labels it with the entry's name, attaches a click handler holding
 * the fragment and entry, appends it to the flexbox and shows the content panel. The body has no
 * suspension points, so one invokeSuspend call runs it to completion.
 */
package app.search;

import kotlinx.coroutines.CoroutineScope;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ClickHandler;
import kotlin.jvm.internal.Intrinsics;

import com.ralterix.android.humming.databinding.FragmentSearchRecommendBinding;
import com.ralterix.android.humming.db.table.SearchHistoryEntity;
import com.ralterix.android.humming.ui.search.SearchRecommendFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SearchHistoryChipFiller extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SearchRecommendFragment fragment;
    public final SearchHistoryEntity historyEntity;

    public SearchHistoryChipFiller(SearchRecommendFragment fragment, SearchHistoryEntity historyEntity, Continuation completion){
        super(2, completion);
        this.fragment = fragment;
        this.historyEntity = historyEntity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion){
        // Each run gets a fresh instance bound to the new continuation; the scope argument is not
        // kept.
        return new SearchHistoryChipFiller(fragment, historyEntity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores what invokeSuspend returns and always yields Unit.
        SearchHistoryChipFiller chip = (SearchHistoryChipFiller) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        chip.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with an exception result.
        ResultKt.throwOnFailure(obj);
        // With a null parent the inflated root's own layout attributes are not applied, so layout
        // params are set explicitly below.
        View itemView = LayoutInflater.from(fragment.requireContext()).inflate(2131427415, (ViewGroup) null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are in pixels, 10 on every side.
        layoutParams.setMargins(10, 10, 10, 10);
        itemView.setLayoutParams(layoutParams);
        TextView textView = (TextView) itemView.findViewById(2131232179);
        SearchHistoryEntity historyEntity = this.historyEntity;
        textView.setText(historyEntity.getName());
        // The handler receives the fragment and the whole entry rather than just the label text.
        textView.setOnClickListener(new ClickHandler(6, this.fragment, historyEntity));
        FragmentSearchRecommendBinding mDataBinding = fragment.binding;
        // An unset binding ends the coroutine with UninitializedPropertyAccessException; the throw
        // after it is never reached, because that call always throws.
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // These calls change the fragment's views, so the coroutine has to run on the main thread.
        mDataBinding.flexboxLayout.addView(itemView);
        FragmentSearchRecommendBinding fragmentSearchRecommendBinding = fragment.binding;
        if (fragmentSearchRecommendBinding != null) {
            // The panel becomes visible once at least one chip has been added.
            fragmentSearchRecommendBinding.contentLayout.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
        throw null;
    }
}
