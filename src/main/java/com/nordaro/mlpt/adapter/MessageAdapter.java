/*
 * Lists MessageRecord.DataBean messages, one item_message row each. setData hands in the list and
 * triggers a full refresh. Each bind copies the title, remark and send time into the row. It picks
 * an icon by comparing the sort type with two fixed labels and shows an unread dot when the read
 * state is "0". Taps on a row's container reach the listener given to setOnItemClickListener, if
 * one is set, as the bound position.
 */
package com.nordaro.mlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.record.MessageRecord;

import java.util.List;

/**
 * @Description: 消息列表
 */

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    /**
     * Built once per adapter from the application context.
     */
    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);
    private List<MessageRecord.DataBean> mShowItems;
    private OnItemClickListener mOnItemClickListener;

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        holder.tv_item_message_title.setText(mShowItems.get(position).getTitle());//消息标题
        holder.tv_item_message_content.setText(mShowItems.get(position).getRemark());//消息描述
        // TextUtils.equals returns false when one side is null, so a null sort type falls through
        // to the last icon.
        if (TextUtils.equals(mShowItems.get(position).getSortType(), "消息通知")) {
            holder.iv_item_message_icon.setImageResource(R.drawable.message_bd);//图标
        } else if (TextUtils.equals(mShowItems.get(position).getSortType(), "活动福利")) {
            holder.iv_item_message_icon.setImageResource(R.drawable.message_activity);//图标
        } else {
            holder.iv_item_message_icon.setImageResource(R.drawable.message_bhg);//图标
        }
        holder.tv_item_message_time.setText(mShowItems.get(position).getSendTime());//消息时间
        // Any read state other than "0", null included, hides the dot. Both branches set the
        // visibility, so a recycled row never keeps an old dot.
        if (TextUtils.equals(mShowItems.get(position).getReadState(), "0")) {//0未读
            holder.iv_item_message_dot.setVisibility(View.VISIBLE);//未读
        } else {
            holder.iv_item_message_dot.setVisibility(View.GONE);
        }

        // Each bind sets a new click listener, replacing the one left from the holder's previous
        // row. The field is read at click time, so a listener registered after binding still
        // receives taps.
        holder.rl_item_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        return mShowItems == null ? 0 : mShowItems.size();
    }

    /**
     * Keeps the given list reference and redraws every row.
     */
    public void setData(List<MessageRecord.DataBean> mShowItems) {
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
     * Caches the row's views when the row is inflated. rl_item_message is the tap target.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_message_time;
        private final TextView tv_item_message_title;
        private final TextView tv_item_message_content;
        private final ImageView iv_item_message_icon;
        private final ImageView iv_item_message_dot;
        private final RelativeLayout rl_item_message;

        public MessageViewHolder(View itemView) {
            super(itemView);

            tv_item_message_time = itemView.findViewById(R.id.tv_item_message_time);
            tv_item_message_title = itemView.findViewById(R.id.tv_item_message_title);
            tv_item_message_content = itemView.findViewById(R.id.tv_item_message_content);
            iv_item_message_icon = itemView.findViewById(R.id.iv_item_message_icon);
            iv_item_message_dot = itemView.findViewById(R.id.iv_item_message_dot);
            rl_item_message = itemView.findViewById(R.id.rl_item_message);
        }
    }
}
