/*
 * Renders banner entries as home rows, each with a name, a remark and an image loaded by Glide.
 * Each image address is built by putting a fixed host prefix in front of the entry's imgUrl. Taps
 * on a row's container are passed by position to the listener set through setOnItemClickListener.
 * setData replaces the list and redraws every row.
 */
package com.nordaro.mlpt.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.record.HomeFirstRecord;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    private List<HomeFirstRecord.DataBean.BannersBean> mShowItems;
    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);
    private OnItemClickListener mOnItemClickListener;

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 这里初始化子项
        final View view = mInflater.inflate(R.layout.item_home, parent, false);
        return new HomeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(HomeViewHolder holder, final int position) {
        holder.tv_item_home_title.setText(mShowItems.get(position).getName());
        // String.valueOf shows a null remark as the text "null" instead of throwing.
        holder.tv_item_home_content.setText(String.valueOf(mShowItems.get(position).getRemark()));
        // Glide is given the application context, so the load is not tied to an activity's
        // lifecycle. The imgUrl is appended as is, e.g. "a/b.png" lands right after the prefix's
        // trailing slash.
        Glide.with(MlptApplication.context).load("https://images.example/"+mShowItems.get(position).getImgUrl()).into(holder.iv_item_home_icon);
        // The listener captures the position at bind time; taps do nothing until a listener has
        // been set.
        holder.ll_item_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, yields zero rows.
        return mShowItems == null ? 0 : mShowItems.size();
    }

    /**
     * Keeps the caller's list reference, so later edits to it only show after another refresh.
     */
    public void setData(List<HomeFirstRecord.DataBean.BannersBean> data) {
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

    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_home_title;
        private final TextView tv_item_home_content;
        private final ImageView iv_item_home_icon;
        private final LinearLayout ll_item_home;

        public HomeViewHolder(View itemView) {
            super(itemView);
            tv_item_home_title = itemView.findViewById(R.id.tv_item_home_title);
            tv_item_home_content = itemView.findViewById(R.id.tv_item_home_content);
            iv_item_home_icon = itemView.findViewById(R.id.iv_item_home_icon);
            ll_item_home = itemView.findViewById(R.id.ll_item_home);
        }
    }
}
