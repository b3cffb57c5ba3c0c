package app.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseBinderAdapter;

/** Delegates diffing to the callback the adapter registered for the item's class. */
public final class DelegatingDiffCallback extends DiffUtil.ItemCallback {
  public final BaseBinderAdapter adapter;

  public DelegatingDiffCallback(BaseBinderAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final boolean areItemsTheSame(Object oldItem, Object newItem) {
    a0.a_2.k(oldItem, "oldItem");
    a0.a_2.k(newItem, "newItem");
    // Per-class callbacks apply only when both items share a class.
    if (a0.a_2.f(oldItem.getClass(), newItem.getClass())) {
      // Callbacks are keyed by the old item's class in adapter.j.
      DiffUtil.ItemCallback callback = (DiffUtil.ItemCallback) this.adapter.j.get(oldItem.getClass());
      if (callback != null) {
        return callback.areItemsTheSame(oldItem, newItem);
      }
    }
    // Without a matching callback, the items are compared with a0.a_2.f.
    return a0.a_2.f(oldItem, newItem);
  }

  @Override
  public final boolean areContentsTheSame(Object oldItem, Object newItem) {
    a0.a_2.k(oldItem, "oldItem");
    a0.a_2.k(newItem, "newItem");
    if (a0.a_2.f(oldItem.getClass(), newItem.getClass())) {
      DiffUtil.ItemCallback callback = (DiffUtil.ItemCallback) this.adapter.j.get(oldItem.getClass());
      if (callback != null) {
        return callback.areContentsTheSame(oldItem, newItem);
      }
    }
    // With no callback, contents count as unchanged, so only areItemsTheSame drives updates.
    return true;
  }

  @Override
  public final Object getChangePayload(Object oldItem, Object newItem) {
    a0.a_2.k(oldItem, "oldItem");
    a0.a_2.k(newItem, "newItem");
    if (a0.a_2.f(oldItem.getClass(), newItem.getClass())) {
      DiffUtil.ItemCallback callback = (DiffUtil.ItemCallback) this.adapter.j.get(oldItem.getClass());
      if (callback != null) {
        return callback.getChangePayload(oldItem, newItem);
      }
    }
    // A null payload makes the item rebind fully.
    return null;
  }
}
