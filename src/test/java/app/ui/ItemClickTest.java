/*
 * Checks that ClickHandler and ItemLongClickListener send a row's click and long click to the
 * QuickItemBinder or BaseItemProvider the adapter holds for that row, along with the row's item
 * and adapter position. Each adapter gets two string rows. secondRow lays them out in a real
 * RecyclerView and returns the bound holder at position 1, and both handlers are fired on its
 * itemView. Binder and Provider both append to the shared seen list, so the single assertion at
 * the end checks every dispatch and their order across both adapters.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Row clicks and long clicks of the binder and provider adapters reach the row's binder or provider. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemClickTest {
    /**
     * Entries read "click <item> <position>" or "long <item> <position>" in call order, so an
     * extra or missing dispatch changes the list and fails the final assertion.
     */
    private final List<String> seen = new ArrayList<>();

    /**
     * Returns view type 0, the same value getItemType gives every position, so this provider
     * handles each row of the provider adapter.
     */
    private final class Provider extends BaseItemProvider<Object> {
        public int getItemViewType() { return 0; }
        public int getLayoutId() { return android.R.layout.simple_list_item_1; }
        public void convert(BaseViewHolder holder, Object item) { }
        public void onClick(BaseViewHolder holder, View view, Object item, int position) { seen.add("click " + item + " " + position); }
        /**
         * ArrayList.add returns true, so the long click reports itself handled and assertTrue
         * checks that the listener passes that value on.
         */
        public boolean onLongClick(BaseViewHolder holder, View view, Object item, int position) { return seen.add("long " + item + " " + position); }
    }

    private final class Binder extends QuickItemBinder<Object> {
        public int getLayoutId() { return android.R.layout.simple_list_item_1; }
        public void convert(BaseViewHolder holder, Object item) { }
        public void onClick(BaseViewHolder holder, View view, Object item, int position) { seen.add("click " + item + " " + position); }
        public boolean onLongClick(BaseViewHolder holder, View view, Object item, int position) { return seen.add("long " + item + " " + position); }
    }

    /** The second row, bound in a laid-out list. */
    private static BaseViewHolder secondRow(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        // An exact 480 by 800 measure followed by layout makes the LinearLayoutManager create and
        // bind holders; before layout, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 1 holds "b" in the binder adapter and "d" in the provider adapter, so the
        // expected entries end in " 1".
        return (BaseViewHolder) list.findViewHolderForAdapterPosition(1);
    }

    @Test
    public void clicksReachTheRowsBinderOrProvider() {
        BaseBinderAdapter binderAdapter = new BaseBinderAdapter(new ArrayList<>(List.of("a", "b")));
        // The raw cast drops the binder's Object type argument so it can be registered for String
        // items, which every row holds.
        binderAdapter.addItemBinder(String.class, (QuickItemBinder) new Binder());
        BaseViewHolder row = secondRow(binderAdapter);
        new ClickHandler(0, row, binderAdapter).onClick(row.itemView);
        assertTrue(new ItemLongClickListener(0, row, binderAdapter).onLongClick(row.itemView));

        // The anonymous subclass supplies getItemType, and returning 0 for every position matches
        // Provider.getItemViewType.
        BaseProviderMultiAdapter<Object> providerAdapter = new BaseProviderMultiAdapter<Object>(new ArrayList<>(List.of("c", "d"))) {
            protected int getItemType(List<?> data, int position) { return 0; }
        };
        providerAdapter.addItemProvider(new Provider());
        row = secondRow(providerAdapter);
        new ClickHandler(1, row, providerAdapter).onClick(row.itemView);
        assertTrue(new ItemLongClickListener(1, row, providerAdapter).onLongClick(row.itemView));
        assertEquals(List.of("click b 1", "long b 1", "click d 1", "long d 1"), seen);
    }
}
