/*
 * Binds SongDetail rows for a list built on BaseListAdAdapter, supplying the row layout id and
 * per-item binding to it. Each row shows a center-cropped cover loaded through Glide, the singer
 * with surrounding whitespace trimmed, the title, and an icon whose selected state mirrors the
 * item's collect flag.
 */
package com.ralterix.android.humming.adapter;

import kotlin.text.StringsKt;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ralterix.android.repository.network.api.model.SongDetail;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bumptech.glide.RequestBuilder;

public final class HomeRingtoneAdapter extends BaseListAdAdapter<SongDetail> {
   @Override
   public final int getItemLayoutId() {
      return 2131427421;
   }

   @Override
   public final void convertItem(BaseViewHolder holder, SongDetail item) {
      View itemView = holder.itemView;
      ImageView ivCover = (ImageView)itemView.findViewById(2131231080);
      // Glide is scoped to the row view, so the request follows that view's lifecycle; centerCrop
      // fills the cover view and crops the image edges.
      Glide.with(holder.itemView).load(item.getImg()).centerCrop().into(ivCover);
      ((TextView)itemView.findViewById(2131232200)).setText(StringsKt.trim((CharSequence) item.getSinger()).toString());
      ((TextView)itemView.findViewById(2131232183)).setText(item.getTitle());
      ImageView ivCollect = (ImageView)itemView.findViewById(2131231115);
      // The collect flag is shown through setSelected here, not by swapping the image resource as
      // RecentlyListAdapter does.
      ivCollect.setSelected(item.getCollect());
   }

   public HomeRingtoneAdapter(FragmentActivity parentActivity) {
      super(parentActivity);
   }
}
