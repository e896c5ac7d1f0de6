/*
 * Shows completed orders as a single-layout RecyclerView list of ListMyOrderRunManRecord.DataBean
 * rows. setData stores the list and triggers a full rebind, onCreateViewHolder inflates
 * item_order_finish, and onBindViewHolder writes end time, title, id, income and distance text
 * into the holder's five views.
 */
package com.nordaro.mlpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.record.ListMyOrderRunManRecord;

import java.util.List;

public class OrderFinishAdapter extends RecyclerView.Adapter<OrderFinishAdapter.OrderFinishViewHolder> {
    private List<ListMyOrderRunManRecord.DataBean> mShowItems;
    private OnItemClickListener mOnItemClickListener;

    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);


    /**
     * 加载View
     */
    @Override
    public OrderFinishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
               // Every row uses the same layout, so viewType is ignored.
               View view = mInflater.inflate(R.layout.item_order_finish, parent, false);
                return new OrderFinishViewHolder(view);

    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(final OrderFinishViewHolder holder, final int position) {
                holder.tv_order_finish_time.setText(mShowItems.get(position).getEndTime());
                // Text templates: 完成了一笔{type}订单 reads as "completed one {type} order", and the
                // income line is 订单收入{amount}元, in yuan.
                holder.tv_order_finish_title.setText("完成了一笔"+mShowItems.get(position).getType()+"订单");
                holder.tv_order_finish_bh.setText( mShowItems.get(position).getId());
                holder.tv_order_finish_price.setText("订单收入"+mShowItems.get(position).getAmount()+"元");
                // Distance and time are concatenated as given, with km and 分钟 (minutes) suffixes;
                // no rounding or unit conversion is applied.
                holder.tv_order_finish_distance.setText("递送距离"+mShowItems.get(position).getDistance()+"km,用时"+mShowItems.get(position).getUseTime()+"分钟");

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing binds before setData.
        return mShowItems == null ? 0 : mShowItems.size();
    }

    public void setData(List<ListMyOrderRunManRecord.DataBean> mShowItems) {
        this.mShowItems = mShowItems;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);


    }

    /**
     * Returns the DataBean at the position, typed as Object.
     */
    public Object getItem(int position) {
        return mShowItems.get(position);
    }


    public static class OrderFinishViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_order_finish_time;
        private final TextView tv_order_finish_title;
        private final TextView tv_order_finish_price;
        private final TextView tv_order_finish_bh;
        private final TextView tv_order_finish_distance;

        /**
         * All five ids must exist in item_order_finish; a missing one leaves a null field that
         * fails on bind.
         */
        public OrderFinishViewHolder(View itemView) {
            super(itemView);
            //在这里绑定item的控件
            tv_order_finish_time = itemView.findViewById(R.id.tv_order_finish_time);
            tv_order_finish_title = itemView.findViewById(R.id.tv_order_finish_title);
            tv_order_finish_bh = itemView.findViewById(R.id.tv_order_finish_bh);
            tv_order_finish_price = itemView.findViewById(R.id.tv_order_finish_price);
            tv_order_finish_distance = itemView.findViewById(R.id.tv_order_finish_distance);

        }


    }
}
