/*
 * Shows AccountRecord list entries in a RecyclerView, one item_account row each with a remark, a
 * time and a signed amount. setData replaces the backing list and refreshes every row, and each
 * row is bound from that list by position. getItem returns the raw element as Object for callers
 * to cast.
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
import com.nordaro.mlpt.module.record.AccountRecord;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    private List<AccountRecord.DataBean.ListBean> mShowItems;
    /**
     * The inflater is built from the application context, not from the parent's context, so rows
     * are inflated with the app-level theme.
     */
    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);
    private OnItemClickListener mOnItemClickListener;

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 这里初始化子项
        final View view = mInflater.inflate(R.layout.item_account, parent, false);
        return new AccountViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AccountViewHolder holder, final int position) {
        holder.tv_item_account_title.setText(mShowItems.get(position).getRemark());
        holder.tv_item_account_data.setText(mShowItems.get(position).getAddTime());

        // String.valueOf turns a null amountType into "null", so a missing type falls to the "+"
        // branch instead of throwing. Only "reduce" gets a minus sign and the dark #333333 colour,
        // e.g. amount 20 shows "-20".
        if (String.valueOf(mShowItems.get(position).getAmountType()).equals("reduce")) {
            holder.tv_item_account_price.setText("-" + mShowItems.get(position).getAmount());
            holder.tv_item_account_price.setTextColor(Color.parseColor("#333333"));
        } else {
            holder.tv_item_account_price.setText("+" + mShowItems.get(position).getAmount());

        }

    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setData call, counts as empty, so nothing is drawn.
        return mShowItems == null ? 0 : mShowItems.size();
    }

    /**
     * Keeps the caller's list itself, not a copy; notifyDataSetChanged then rebinds every visible
     * row.
     */
    public void setData(List<AccountRecord.DataBean.ListBean> data) {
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

    public static class AccountViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_account_title;
        private final TextView tv_item_account_price;
        private final TextView tv_item_account_data;

        public AccountViewHolder(View itemView) {
            super(itemView);
            tv_item_account_title = itemView.findViewById(R.id.tv_item_account_title);
            tv_item_account_price = itemView.findViewById(R.id.tv_item_account_price);
            tv_item_account_data = itemView.findViewById(R.id.tv_item_account_data);
        }
    }
}
