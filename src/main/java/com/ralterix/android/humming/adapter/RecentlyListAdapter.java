/*
 * Binds recently played song rows for a BaseListAdAdapter list: each RecentlySongBean's nested
 * song supplies the title, singer and Glide-loaded cover. The collect flag on the bean itself, not
 * on the song, chooses one of two drawables for the collect icon.
 */
package com.ralterix.android.humming.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ralterix.android.repository.network.api.model.RecentlySongBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class RecentlyListAdapter extends BaseListAdAdapter<RecentlySongBean> {
   @Override
   public final int getItemLayoutId() {
      return 2131427422;
   }

   @Override
   public final void convertItem(BaseViewHolder holder, RecentlySongBean item) {
      View itemView = holder.itemView;
      ((TextView)itemView.findViewById(2131232184)).setText(item.getSong().getTitle());
      ((TextView)itemView.findViewById(2131232182)).setText(item.getSong().getSinger());
      Glide.with(itemView).load(item.getSong().getImg()).into((ImageView)itemView.findViewById(2131231110));
      ImageView ivCollect = (ImageView)itemView.findViewById(2131231115);
      if (item.getCollect()) {
         // The icon lookup is null-checked, so a row layout lacking that view is skipped instead
         // of crashing; the title, singer and cover lookups have no such guard.
         if (ivCollect != null) {
            ivCollect.setImageResource(2131165440);
         }
      } else if (ivCollect != null) {
         ivCollect.setImageResource(2131165441);
      }

   }

   public RecentlyListAdapter(FragmentActivity parentActivity) {
      super(parentActivity);
   }
}
