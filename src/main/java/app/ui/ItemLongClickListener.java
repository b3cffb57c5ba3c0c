/*
 * Routes a long click on a RecyclerView row to the handler that owns the row's view type and
 * returns whether the click was consumed. caseId 0 treats the adapter as a BaseBinderAdapter and
 * asks its item binder. Any other value treats it as a BaseProviderMultiAdapter and asks the item
 * provider found by reflection. Both paths first drop clicks whose holder has no binding position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Method;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int caseId;
    public final Object viewHolder;
    public final Object adapter;

    public ItemLongClickListener(int caseId, Object viewHolder, Object adapter) {
        this.caseId = caseId;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        Object target = this.adapter;
        BaseViewHolder holder = (BaseViewHolder) this.viewHolder;
        switch (this.caseId) {
            case 0:
                BaseBinderAdapter binderAdapter = (BaseBinderAdapter) target;
                Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                Intrinsics.checkNotNullParameter(binderAdapter, "this$0");
                // NO_POSITION means the holder has no adapter position, e.g. while being removed;
                // returning false leaves the long click unconsumed.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The binding position counts header rows, so the header count is subtracted
                    // to index the data list: with one header, position 3 reads data item 2.
                    int pos = holder.getBindingAdapterPosition();
                    return binderAdapter.getItemBinder(holder.getItemViewType()).onLongClick(holder, view, binderAdapter.getData().get(pos - binderAdapter.getHeaderLayoutCount()), pos);
                }
                return false;
            default:
                BaseProviderMultiAdapter providerAdapter = (BaseProviderMultiAdapter) target;
                Intrinsics.checkNotNullParameter(holder, "$viewHolder");
                Intrinsics.checkNotNullParameter(providerAdapter, "this$0");
                // This path indexes getData with the binding position as it is, with no header
                // offset.
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                int itemViewType = holder.getItemViewType();
                Intrinsics.checkNotNullExpressionValue(view, "it");
                try {
                    // The adapter's provider lookup is protected, so it is reached by reflection.
                    Method lookup = BaseProviderMultiAdapter.class.getDeclaredMethod("getItemProvider", int.class);
                    // setAccessible lets invoke call the non-public method; without it invoke
                    // would throw IllegalAccessException.
                    lookup.setAccessible(true);
                    return ((BaseItemProvider) lookup.invoke(providerAdapter, itemViewType)).onLongClick(holder, view, providerAdapter.getData().get(position), position);
                } catch (ReflectiveOperationException e) {
                    // Any reflective failure, such as the method not being found or throwing
                    // inside invoke, surfaces as an unchecked IllegalStateException carrying the
                    // cause.
                    throw new IllegalStateException(e);
                }
        }
    }
}
