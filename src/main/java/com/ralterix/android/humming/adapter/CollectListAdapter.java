/*
 * Binds favourite-song rows: each CollectBean's nested song supplies the title, singer and a
 * Glide-loaded cover, while the collect flag on the bean itself sets the icon's selected state.
 * The public editMode flag switches each row between showing that icon and showing the
 * LinearLayout container.
 */
package com.ralterix.android.humming.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.CollectBean;

public final class CollectListAdapter extends BaseQuickAdapter<CollectBean, BaseViewHolder> {
   /**
    * Read only inside convert, so a change shows only on rows bound after it is set.
    */
   public boolean editMode;

   @Override
   public final void convert(BaseViewHolder holder, CollectBean bean) {
      View itemView = holder.itemView;
      ((TextView)itemView.findViewById(2131232184)).setText(bean.getSong().getTitle());
      ((TextView)itemView.findViewById(2131232182)).setText(bean.getSong().getSinger());
      Glide.with(itemView).load(bean.getSong().getImg()).into((ImageView)itemView.findViewById(2131231110));
      ImageView ivCollect = (ImageView)itemView.findViewById(2131231109);
      ivCollect.setSelected(bean.getCollect());
      // The icon and the LinearLayout below are mutually exclusive: editMode true hides the icon
      // and shows the layout, and false does the reverse.
      ivCollect.setVisibility(this.editMode ? View.GONE : View.VISIBLE);
      ((LinearLayout)itemView.findViewById(2131231775)).setVisibility(this.editMode ? View.VISIBLE : View.GONE);
   }

   public CollectListAdapter() {
      super(2131427412, null);
   }
}
