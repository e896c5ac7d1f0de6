/*
 * Lists CancelRecord entries in a RecyclerView, each row showing a label and a mark that is
 * visible when the entry's isClick flag is true. Tapping a row hands its position and mark
 * ImageView to the registered listener; the adapter itself never changes isClick. setData swaps
 * the backing list and redraws all rows.
 */
package com.nordaro.mlpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.record.CancelRecord;

import java.util.List;

public class CancelAdapter extends RecyclerView.Adapter<CancelAdapter.AccountViewHolder> {

    private List<CancelRecord.DataBean> mShowItems;
    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);
    private OnItemClickListener mOnItemClickListener;

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 这里初始化子项
        final View view = mInflater.inflate(R.layout.item_cancel, parent, false);
        return new AccountViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AccountViewHolder holder, final int position) {
        holder.tv_item_cancel_title.setText(mShowItems.get(position).getLabel()

        );
        // Both branches set visibility because holders are recycled. Setting only VISIBLE would
        // leave an earlier row's mark showing on an unselected row.
        if (mShowItems.get(position).isClick()) {
            holder.iv_item_cancel.setVisibility(View.VISIBLE);
        } else {
            holder.iv_item_cancel.setVisibility(View.GONE);

        }
        // A new listener is attached on every bind and captures the position at bind time. With no
        // listener registered, taps are ignored.
        holder.rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, holder.iv_item_cancel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShowItems == null ? 0 : mShowItems.size();
    }

    public void setData(List<CancelRecord.DataBean> data) {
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
        /**
         * Passes the tapped row's mark view so the caller can change it directly without a rebind.
         */
        void onItemClick(int position, ImageView iv_item_cancel);

    }

    public static class AccountViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_cancel_title;
        private final ImageView iv_item_cancel;
        private final RelativeLayout rl_cancel;

        public AccountViewHolder(View itemView) {
            super(itemView);
            tv_item_cancel_title = itemView.findViewById(R.id.tv_item_cancel_title);
            iv_item_cancel = itemView.findViewById(R.id.iv_item_cancel);
            rl_cancel = itemView.findViewById(R.id.rl_cancel);
        }
    }
}
