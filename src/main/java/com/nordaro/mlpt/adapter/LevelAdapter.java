/*
 * Shows a ranked list of LevelRecord.DataBean rows, each inflated from item_income. setData
 * supplies the list and a type code together, then redraws every row. getItemCount is zero until
 * then. Each bind marks the first three positions with a rank image and one fixed price color.
 * Every later row gets a text rank of position plus one. The bind also picks a unit label from the
 * type code and loads the row's icon with Glide into a circular image. The holder keeps the price
 * view's original colors so that recycled rows can get them back.
 */
package com.nordaro.mlpt.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.record.LevelRecord;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.CreditViewHolder> {
    /**
     * Built once per adapter from the application context rather than from the parent view's
     * context.
     */
    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);
    private List<LevelRecord.DataBean> mShowItems;
    private LevelAdapter.OnItemClickListener mOnItemClickListener;
    /**
     * Unit code, set only together with the list in setData; onBindViewHolder switches on it for
     * every row.
     */
    private String type;

    @Override
    public CreditViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_income, parent, false);
        return new CreditViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreditViewHolder holder, int position) {
        // Recycled holders may come from a row past the top three
        holder.iv_item_level_num.setVisibility(View.VISIBLE);
        // Each bind starts in the top-three layout. The default case swaps both views, so every
        // row ends with exactly one of the two rank views shown.
        holder.tv_item_level_num.setVisibility(View.GONE);
        // The position is the rank. Positions 0, 1 and 2 get the first, second and third images.
        // Position 5 falls to default and shows the text "6".
        switch (position) {
            case 0:
                holder.iv_item_level_num.setImageResource(R.drawable.level_first);
                holder.tv_item_level_price.setTextColor(Color.parseColor("#F39D15"));
                break;
            case 1:
                holder.iv_item_level_num.setImageResource(R.drawable.level_second);
                holder.tv_item_level_price.setTextColor(Color.parseColor("#F39D15"));
                break;
            case 2:
                holder.iv_item_level_num.setImageResource(R.drawable.level_three);
                holder.tv_item_level_price.setTextColor(Color.parseColor("#F39D15"));
                break;
            default:
                // Restores the colors captured when the holder was built, so a holder last used
                // for a top-three row does not keep the highlight color.
                holder.tv_item_level_price.setTextColor(holder.defaultPriceColors);
                holder.tv_item_level_num.setText(String.valueOf(position + 1));
                holder.tv_item_level_num.setVisibility(View.VISIBLE);
                holder.iv_item_level_num.setVisibility(View.GONE);
                break;
        }

        // A code other than "1" to "4" leaves the label untouched, so a recycled holder keeps
        // whatever label it showed before.
        switch (type) {
            case "1":
                holder.yuan.setText("元");
                break;
            case "2":
                holder.yuan.setText("分");
                break;
            case "3":
                holder.yuan.setText("件");
                break;
            case "4":
                holder.yuan.setText("人");
                break;
        }

        holder.tv_item_level_name.setText(mShowItems.get(position).getName());
        // A null total shows "0". Any other value is concatenated onto an empty string, so a total
        // of 12 shows as "12".
        if (mShowItems.get(position).getTotalNum() == null) {
            holder.tv_item_level_price.setText("0");
        } else {
            holder.tv_item_level_price.setText("" + mShowItems.get(position).getTotalNum());
        }

        // The row's icon path is appended to a fixed base address. The placeholder shows until the
        // image loads. The Glide request uses the application context, so it follows the
        // application's lifecycle rather than the screen's.
        Glide.with(MlptApplication.context).load("https://images.example/" + mShowItems.get(position).getIconUrl())
                .placeholder(R.drawable.empty_head).into(holder.civ_item_level_head);
    }

    @Override
    public int getItemCount() {
        // Zero before setData, so the adapter can be attached to a RecyclerView with no list yet.
        return mShowItems == null ? 0 : mShowItems.size();
    }

    /**
     * Stores the caller's list reference as is, with no copy or diff, and redraws all rows at
     * once.
     */
    public void setData(List<LevelRecord.DataBean> mShowItems, String type) {
        this.mShowItems = mShowItems;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(LevelAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Needs a list from setData and a position inside it.
     */
    public Object getItem(int position) {
        return mShowItems.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Looks up each row view once, when the row is inflated, so binds do not repeat findViewById.
     */
    public static class CreditViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_item_level_name;
        private final TextView tv_item_level_price;
        private final TextView tv_item_level_other;
        private final TextView tv_item_level_num;
        private final TextView yuan;
        private final CircleImageView civ_item_level_head;
        private final ImageView iv_item_level_num;
        private final ColorStateList defaultPriceColors;

        public CreditViewHolder(View itemView) {
            super(itemView);
            tv_item_level_name = itemView.findViewById(R.id.tv_item_level_name);
            tv_item_level_price = itemView.findViewById(R.id.tv_item_level_price);
            tv_item_level_other = itemView.findViewById(R.id.tv_item_level_other);
            tv_item_level_num = itemView.findViewById(R.id.tv_item_level_num);
            yuan = itemView.findViewById(R.id.yuan);
            civ_item_level_head = itemView.findViewById(R.id.civ_item_level_head);
            iv_item_level_num = itemView.findViewById(R.id.iv_item_level_num);
            // Read before any bind changes the color, so it holds the layout's own price colors.
            defaultPriceColors = tv_item_level_price.getTextColors();
        }
    }
}
