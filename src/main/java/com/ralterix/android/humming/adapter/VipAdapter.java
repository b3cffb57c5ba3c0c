/*
 * Renders plan rows and tracks the chosen plan through each VipBean's select flag. Taps go to a
 * VipItemClickListener attached once per view holder, and findSelectedIndex recovers the chosen
 * position from the data. Items with pay_type 1 get a flat card whose fill and stroke follow the
 * selection, plus intro, title, amount and remaining-count text; every other pay_type hides that
 * group and shows a fixed two-colour gradient card regardless of selection. The four card colours
 * are parsed once in the constructor.
 */
package com.ralterix.android.humming.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allen.library.helper.ShapeBuilder;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.repository.network.api.model.VipBean;

import app.ui.VipItemClickListener;

import java.util.Iterator;
import java.util.List;

public final class VipAdapter extends BaseQuickAdapter<VipBean, BaseViewHolder> {
   /**
    * Fill for a selected pay_type 1 card; the unselected fill is also written to both gradient
    * ends in convert.
    */
   public final int selectedBackgroundColor;
   public final int unselectedBackgroundColor;
   public final int unselectedStrokeColor;
   public final int selectedStrokeColor;

   /**
    * Scans the whole list and returns the position of the last item flagged as selected, or -1
    * when none is, including an empty list. Example: flags [false, true, true] give 2. indexOf
    * returns the first element equal to that item, so equal duplicates resolve to the earlier
    * position.
    */
   public final int findSelectedIndex() {
      List items = this.getData();
      Iterator iterator = items.iterator();
      int index = -1;

      while(iterator.hasNext()) {
         VipBean bean = (VipBean)iterator.next();
         if (bean.isSelect()) {
            index = items.indexOf(bean);
         }
      }

      return index;
   }

   /** Each row selects its plan on tap (see VipItemClickListener). */
   @Override
   protected final void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
      // Attached when the holder is created rather than in convert, so rebinding a recycled row
      // does not add more listeners.
      holder.itemView.setOnClickListener(new VipItemClickListener(holder, this, 0));
   }

   @Override
   public final void convert(BaseViewHolder holder, VipBean item) {
      View itemView = holder.itemView;
      // Any pay_type other than 1, including 0, takes this branch and shows the gradient card with
      // no selection highlight.
      if (item.getPay_type() != 1) {
         ((ShapeTextView)itemView.findViewById(2131232196)).setVisibility(View.GONE);
         ((ViewGroup)itemView.findViewById(2131230907)).setVisibility(View.VISIBLE);
         ((ViewGroup)itemView.findViewById(2131230905)).setVisibility(View.GONE);
         ShapeConstraintLayout scl = (ShapeConstraintLayout)itemView.findViewById(2131230831);
         ShapeBuilder shape = scl.getShapeBuilder();
         // getShapeBuilder can return null; styling is then skipped, but the visibility changes
         // above still apply.
         if (shape != null) {
            // Opaque black is used when parseColor throws.
            int endColor = Color.BLACK;
            int startColor = Color.BLACK;

            try {
               startColor = Color.parseColor("#F14174");
            } catch (Exception e) {
            }

            shape.setShapeGradientStartColor(startColor);

            try {
               endColor = Color.parseColor("#FF9089");
            } catch (Exception e) {
            }

            shape.setShapeGradientEndColor(endColor);
            // The builder's settings take effect on the layout only when into applies them.
            shape.into(scl);
         }
      } else {
         ((ViewGroup)itemView.findViewById(2131230907)).setVisibility(View.GONE);
         ((ViewGroup)itemView.findViewById(2131230905)).setVisibility(View.VISIBLE);
         ShapeConstraintLayout scl = (ShapeConstraintLayout)itemView.findViewById(2131230831);
         ShapeBuilder shape = scl.getShapeBuilder();
         if (shape != null) {
            // Fill and stroke follow item.isSelect(), so a selection change shows only after this
            // item is bound again.
            shape.setShapeSolidColor(item.isSelect() ? this.selectedBackgroundColor : this.unselectedBackgroundColor);
            // Both gradient ends are overwritten with the unselected fill so gradient values set
            // by the other branch on a recycled row do not carry over.
            shape.setShapeGradientStartColor(this.unselectedBackgroundColor);
            shape.setShapeGradientEndColor(this.unselectedBackgroundColor);
            shape.setShapeStrokeColor(item.isSelect() ? this.selectedStrokeColor : this.unselectedStrokeColor);
            shape.into(scl);
         }

         ShapeTextView tvIntro = (ShapeTextView)itemView.findViewById(2131232196);
         String intro = item.getIntro();
         // Hidden for a null or empty intro; setText still runs below, so the view holds the text
         // even while hidden.
         tvIntro.setVisibility(intro == null || intro.length() == 0 ? View.GONE : View.VISIBLE);
         tvIntro.setText(item.getIntro());
         ((TextView)itemView.findViewById(2131232188)).setText(item.getTitle());
         ((TextView)itemView.findViewById(2131232191)).setText(item.getAmount());
         ((TextView)itemView.findViewById(2131232209)).setText(item.getPay_remain() + "次");
      }

   }

   public VipAdapter() {
      super(2131427425, null);
      // Each colour starts as opaque black and stays black if parsing throws; the local is reset
      // to black before each parse so a failure cannot inherit the previous colour.
      int color = Color.BLACK;

      try {
         color = Color.parseColor("#FFF4F5");
      } catch (Exception e) {
      }

      this.selectedBackgroundColor = color;
      color = Color.BLACK;

      try {
         color = Color.parseColor("#F8F8F8");
      } catch (Exception e) {
      }

      this.unselectedBackgroundColor = color;
      color = Color.BLACK;

      try {
         color = Color.parseColor("#F8F8F8");
      } catch (Exception e) {
      }

      // Same value as the unselected fill, so an unselected card's stroke matches its background.
      this.unselectedStrokeColor = color;
      color = Color.BLACK;

      try {
         color = Color.parseColor("#FF1937");
      } catch (Exception e) {
      }

      this.selectedStrokeColor = color;
   }
}
