/*
 * Answers DiffUtil's item, content and payload questions by looking up a per-class callback in
 * classDiffMap. When the old and new items share a class and a callback is found, the question is
 * forwarded to it. Otherwise each method has its own fallback: plain equality for identity, true
 * for contents and null for the payload.
 */
package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseBinderAdapter;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/** Delegates diffing to the callback the adapter registered for the item's class. */
public final class DelegatingDiffCallback extends DiffUtil.ItemCallback {
  public final BaseBinderAdapter adapter;
  // Per-class callbacks, as registered with the adapter's addItemBinder
  public final HashMap<Class<?>, DiffUtil.ItemCallback> classDiffMap = new HashMap<>();

  public DelegatingDiffCallback(BaseBinderAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass())) {
      // Callbacks are keyed by the old item's class in classDiffMap.
      DiffUtil.ItemCallback callback = this.classDiffMap.get(oldItem.getClass());
      if (callback != null) {
        return callback.areItemsTheSame(oldItem, newItem);
      }
    }
    // Without a matching callback, the items are compared with Intrinsics.areEqual.
    return Intrinsics.areEqual(oldItem, newItem);
  }

  @Override
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    // Same class check and lookup as areItemsTheSame; a String item and an Integer item, for
    // example, skip the map and reach the fallback below.
    if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass())) {
      DiffUtil.ItemCallback callback = this.classDiffMap.get(oldItem.getClass());
      if (callback != null) {
        return callback.areContentsTheSame(oldItem, newItem);
      }
    }
    // Reporting equal contents means an unregistered or mismatched pair is never redrawn as a
    // content change; only areItemsTheSame decides whether it is replaced.
    return true;
  }

  @Override
  public final Object getChangePayload(Object oldItem, Object newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    if (Intrinsics.areEqual(oldItem.getClass(), newItem.getClass())) {
      DiffUtil.ItemCallback callback = this.classDiffMap.get(oldItem.getClass());
      if (callback != null) {
        return callback.getChangePayload(oldItem, newItem);
      }
    }
    // A null payload gives DiffUtil no partial-update data, so a change rebinds the whole row.
    return null;
  }
}
