/*
 * Starts with no list and shows nothing until setData. Each row loads path2 when its entry is
 * marked selected, otherwise path1. Taps only report the position, so the caller changes seleced
 * on its entries and calls setData again to redraw.
 */
package com.nordaro.mlpt.adapter;

import android.content.Context;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.callback.OnGoodsItemSelect;

import java.util.ArrayList;

/** The goods categories strip: image (selected or not) and title; a tap reports its position. */
public class GoodsItemsAdapter extends CommonAdapter<GoodsItemsEntry> {
    private OnGoodsItemSelect goodsItemSelect;

    public GoodsItemsAdapter(Context context) {
        // With null data, getItemCount gives 0 until setData is called.
        super(context, R.layout.horizontal_recycler_item, null);
    }

    public void setGoodsItemSelect(OnGoodsItemSelect goodsItemSelect) {
        this.goodsItemSelect = goodsItemSelect;
    }

    public void setData(ArrayList<GoodsItemsEntry> data) {
        update(data);
    }

    @Override
    protected void covert(CommonViewHolder holder, GoodsItemsEntry entry, int position) {
        holder.setImageResoureWithGlide(R.id.iv_recyc_iv, entry.isSeleced() ? entry.getPath2() : entry.getPath1())
                .setText(R.id.tv_recyc_tv, entry.getTitle())
                .setOnClickListener(R.id.rv_ll_container, v -> {
                    // Taps before a listener is set are ignored.
                    if (goodsItemSelect != null) {
                        goodsItemSelect.onItemSelect(position);
                    }
                });
    }
}
