/*
 * Shows CreditRecord list entries using the same item_account row layout as the account list: a
 * remark, a time and a signed number. setData replaces the backing list and redraws, and each row
 * is bound from that list by position. getItem returns the element as Object for callers to cast.
 */
package com.nordaro.mlpt.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.record.CreditRecord;

import java.util.List;

public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.CreditViewHolder> {

    private List<CreditRecord.DataBean.ListBean> mShowItems;
    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);
    private OnItemClickListener mOnItemClickListener;

    @Override
    public CreditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 这里初始化子项
        final View view = mInflater.inflate(R.layout.item_account, parent, false);
        return new CreditViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CreditViewHolder holder, final int position) {
        holder.tv_item_account_title.setText(mShowItems.get(position).getRemark());
        holder.tv_item_account_data.setText(mShowItems.get(position).getAddTime());
        // getType() must be non-null, since equals is called on it. "reduce" gives a minus sign
        // and dark #333333 text, e.g. num 5 shows "-5"; any other type shows "+5".
        if (mShowItems.get(position).getType().equals("reduce")) {
            holder.tv_item_account_price.setText("-" + mShowItems.get(position).getNum());
            holder.tv_item_account_price.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.tv_item_account_price.setText("+" + mShowItems.get(position).getNum());
        }

    }

    @Override
    public int getItemCount() {
        // A null list, as before setData, counts as zero rows.
        return mShowItems == null ? 0 : mShowItems.size();
    }

    /**
     * Stores the caller's list without copying and rebinds all visible rows.
     */
    public void setData(List<CreditRecord.DataBean.ListBean> data) {
        this.mShowItems = data;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListsner) {
        this.mOnItemClickListener = onItemClickListsner;
    }

    public Object getItem(int position) {
        return mShowItems.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    public static class CreditViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_account_title;
        private final TextView tv_item_account_price;
        private final TextView tv_item_account_data;

        public CreditViewHolder(View itemView) {
            super(itemView);
            tv_item_account_title = itemView.findViewById(R.id.tv_item_account_title);
            tv_item_account_price = itemView.findViewById(R.id.tv_item_account_price);
            tv_item_account_data = itemView.findViewById(R.id.tv_item_account_data);
        }
    }
}
