/*
 * Shows MiRecord.DataBean.ListBean entries, one item_mi row each, with the add time, the remark
 * and a number. setData stores the list and refreshes the whole view. getItemCount is zero until
 * then. A number of zero shows as "0" in a fixed color. Any other number shows in red with a
 * leading "+".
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
import com.nordaro.mlpt.module.record.MiRecord;

import java.util.List;

public class MiAdapter extends RecyclerView.Adapter<MiAdapter.MiViewHolder> {
    /**
     * Built once per adapter from the application context.
     */
    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);
    private List<MiRecord.DataBean.ListBean> mShowItems;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public MiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_mi, parent, false);
        return new MiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MiViewHolder holder, int position) {
        holder.tv_item_mi_time.setText(mShowItems.get(position).getAddTime());
        holder.tv_item_mi_title.setText(mShowItems.get(position).getRemark());
        // Both branches set the color, so a recycled row always gets the right one. A value of 5
        // shows "+5" in red, and 0 shows "0" in the fixed color.
        if (mShowItems.get(position).getNum() == 0) {
            holder.tv_item_mi_num.setText("" + mShowItems.get(position).getNum());
            holder.tv_item_mi_num.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.tv_item_mi_num.setTextColor(Color.RED);
            holder.tv_item_mi_num.setText("+" + mShowItems.get(position).getNum());
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return mShowItems == null ? 0 : mShowItems.size();
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setData(List<MiRecord.DataBean.ListBean> mShowItems) {
        this.mShowItems = mShowItems;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Requires setData first and a position inside the list.
     */
    public Object getItem(int position) {
        return mShowItems.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the three text views once, when the row is inflated.
     */
    public static class MiViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_mi_title;
        private final TextView tv_item_mi_num;
        private final TextView tv_item_mi_time;

        public MiViewHolder(View itemView) {
            super(itemView);
            tv_item_mi_title = itemView.findViewById(R.id.tv_item_mi_title);
            tv_item_mi_num = itemView.findViewById(R.id.tv_item_mi_num);
            tv_item_mi_time = itemView.findViewById(R.id.tv_item_mi_time);
        }
    }
}
