/*
 * Shows order records in a RecyclerView, using one of two row layouts picked by each item's type
 * code. The caller passes in a list of AnyItem wrappers through setData; getItemViewType reads
 * each wrapper's type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * unwraps the ReceivingRecord.DataBean and fills in the title, addresses, price, timing, distances
 * and tags. Both row kinds work out a straight-line distance from the device position saved in
 * SPUtil to an address on the order. Taps on the navigation icon and the order button are passed
 * to one OnItemClickListener, along with the row position.
 */
package com.nordaro.mlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.record.AnyItem;
import com.nordaro.mlpt.module.record.ReceivingRecord;
import com.nordaro.mlpt.utils.SPUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Type 0 rows show a pickup address and a send address with two distances, while type 1 rows show
 * only the send address, along with icons and a queue time that depend on the order type.
 */
public class ReceivingOdrderAdapter extends RecyclerView.Adapter {


    /**
     * This is the list given to setData, kept as is and not copied, so later changes the caller
     * makes to it show up on the next rebind.
     */
    private List<AnyItem> mShowItems;
    /**
     * This stays null until setOnItemClickListener is called, and until then taps on the
     * navigation icon or the order button do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * The tag texts for the row being bound, cleared and filled again on every bind from the
     * order's label string.
     */
    private List<String> mTagList = new ArrayList<>();
    /**
     * It is built from the application context and not from an activity, so layouts inflated
     * through it don't pick up activity themes.
     */
    private LayoutInflater mInflater;
    /**
     * It holds the split label pieces from the most recent bind and is only used as a step on the
     * way into mTagList.
     */
    private List<String> list;

    public ReceivingOdrderAdapter() {
        mInflater = LayoutInflater.from(MlptApplication.context);
    }

    @Override
    public int getItemViewType(int position) {
        // The type value on the AnyItem wrapper chooses the layout: 0 gives a ReceivingViewHolder
        // and 1 gives a BuyViewHolder.
        return mShowItems.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType cases here must match the type values that getItemViewType returns from the
        // AnyItem wrappers.
        switch (viewType) {
            case 0:
                View view = mInflater.inflate(R.layout.item_receving, parent, false);
                return new ReceivingViewHolder(view);

            case 1:
                View view2 = mInflater.inflate(R.layout.item_receving2, parent, false);
                return new BuyViewHolder(view2);

        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both row kinds carry a ReceivingRecord.DataBean in the wrapper's object field, so the
        // cast is made once, before the code branches on the holder class.
        ReceivingRecord.DataBean item = (ReceivingRecord.DataBean) mShowItems.get(position).object;
        if (holder instanceof ReceivingViewHolder) {
            ReceivingViewHolder viewHolder = (ReceivingViewHolder) holder;
            //标题：类型-物品类型
            StringBuilder stringBuilder = new StringBuilder();
            // The title is the order type, followed by "-" and the goods label only when the label
            // is not empty, for example "type-label" or just "type".
            stringBuilder.append(item.getType());
            if (!TextUtils.isEmpty(item.getWplxLabel())) {
                stringBuilder.append("-");
                stringBuilder.append(item.getWplxLabel());

            }
            viewHolder.tv_item_receiving_title.setText(stringBuilder.toString());

            viewHolder.tv_item_receiving_first_address.setText(item.getPickupAddressDetail());

            viewHolder.tv_item_receiving_second_address.setText(item.getSendAddressDetail());
            //金额
            viewHolder.tv_item_receiving_price.setText("¥" + item.getRunAmount());

            viewHolder.tv_item_receiving_address_pick_title.setText(item.getPickupAddressTitle());
            viewHolder.tv_item_receiving_address_send_title.setText(item.getSendAddressTitle());

            //实时单或预约单
            if ("0".equals(item.getSendType())) {
                viewHolder.status.setText("实时");
                viewHolder.tv_item_ljcf.setText("立即出发");
            } else {
                viewHolder.status.setText("预约");
                String appointmentTime = item.getAppointmentTime();
                viewHolder.tv_item_ljcf.setText(appointmentTime);
            }

            //距离（公里）
            if (item.getDistance() < 1000) {
                viewHolder.tv_item_receiving_second_distance.setText(item.getDistance() + "m");
            } else {
                float i = item.getDistance() / 1000f;
                // The float is widened exactly into BigDecimal, so the rounding works on the
                // float's binary value and not on its printed decimal form.
                BigDecimal bigDecimal = new BigDecimal(i);
                double v = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                viewHolder.tv_item_receiving_second_distance.setText(v + "km");
            }
            //设置首站距离
            //获取当前的经纬度
            String latitude = SPUtil.getString("latitude");
            // The device latitude and longitude are read as strings saved under these keys, and
            // they must be present and numeric, because Float.parseFloat throws on anything else.
            String longitude = SPUtil.getString("longitude");

            //First point
            LatLng latLng = new LatLng(Float.parseFloat(latitude), Float.parseFloat(longitude));
            // Wd goes in as latitude and Jd as longitude, following LatLng's (latitude, longitude)
            // argument order.
            LatLng latLng2 = new LatLng(item.getPickupAddressWd(), item.getPickupAddressJd());
            // This gives the straight-line distance in metres from the saved device position to
            // the pickup address.
            float firstDistance = AMapUtils.calculateLineDistance(latLng, latLng2);

            // Distances under 1000 metres are cut down to whole metres, so 999.7 shows as 999m,
            // and 1260 metres becomes 1.26 and then rounds half-up to 1.3km.
            if (firstDistance < 1000) {
                //小于1km提供米为单位
                viewHolder.tv_item_receiving_first_distance.setText((int) firstDistance + "m");
            } else {
                BigDecimal bigDecimal = new BigDecimal(firstDistance / 1000);
                double doubleValue = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                viewHolder.tv_item_receiving_first_distance.setText(doubleValue + "km");
            }

            viewHolder.tv_item_receiving_remarks.setText(item.getRemark());
            // The list is cleared first so that the tags from the row bound before this one don't
            // carry over into this row.
            mTagList.clear();
            String flags = item.getOrderLable();
            if (!TextUtils.isEmpty(flags)) {
                // Labels are split on "&", so "a&b" gives two tags, and an empty or null label
                // leaves the tag list empty.
                list = Arrays.asList(flags.split("&"));
                mTagList.addAll(list);
            }

            // Each tag is inflated from the tv layout as a TextView whose text is the tag string.
            viewHolder.tfl.setAdapter(new TagAdapter<String>(mTagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
                    tv.setText(s);
                    return tv;

                }
            });
            // The position is captured when the row is bound and handed to onItemClick when the
            // navigation icon is tapped.
            viewHolder.iv_item_receiving_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            // A tap on the order button reports the captured position through onOrderClikc.
            viewHolder.tv_item_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onOrderClikc(position);
                    }
                }
            });

        } else if (holder instanceof BuyViewHolder) {
            BuyViewHolder viewHolder = (BuyViewHolder) holder;
            //标题：类型-物品类型
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(item.getType());
            if (!TextUtils.isEmpty(item.getWplxLabel())) {
                stringBuilder.append("-");
                stringBuilder.append(item.getWplxLabel());
            }
            // Only the type "我要买" adds the nearby-purchase suffix and sets both icons to the shou
            // drawable.
            if ("我要买".equals(item.getType())) {
                stringBuilder.append("(就近购买)");
                viewHolder.iv_shou.setImageResource(R.drawable.shou);
                viewHolder.iv_pai.setImageResource(R.drawable.shou);
            }

            //实时单或预约单
            if ("0".equals(item.getSendType())) {
                viewHolder.status.setText("实时");
                viewHolder.tv_item_ljcf.setText("立即出发");
            } else {
                viewHolder.status.setText("预约");
                String appointmentTime = item.getAppointmentTime();
                viewHolder.tv_item_ljcf.setText(appointmentTime);
            }

            //当  类型为代排队时显示时间
            if ("我要排队".equals(item.getType())) {
                viewHolder.iv_shou.setImageResource(R.drawable.order_pai);
                viewHolder.iv_pai.setImageResource(R.drawable.order_pai);
                viewHolder.tv_item_receiving_minute.setText("(" + item.getLineTimeLong() + "分钟)");
            } else {
                viewHolder.tv_item_receiving_minute.setText("");
            }
            // The title is set only after the buy-type suffix may have been added above.
            viewHolder.tv_item_receiving_title.setText(stringBuilder.toString());

            viewHolder.tv_item_receiving_address_title.setText(item.getSendAddressTitle());

            viewHolder.tv_item_receiving_second_address.setText(item.getSendAddressDetail());

            //金额
            viewHolder.tv_item_receiving_price.setText("¥" + item.getRunAmount());

            //距离（公里）
            //设置首站距离
            //获取当前的经纬度
            String latitude = SPUtil.getString("latitude");
            String longitude = SPUtil.getString("longitude");

            //First point
            LatLng latLng = new LatLng(Float.parseFloat(latitude), Float.parseFloat(longitude));
            // In buy rows the distance is measured to the send address, since these rows have no
            // pickup point.
            LatLng latLng2 = new LatLng(item.getSendAddressWd(), item.getSendAddressJd());
            float firstDistance = AMapUtils.calculateLineDistance(latLng, latLng2);

            if (firstDistance < 1000) {
                //小于1km提供米为单位
                viewHolder.tv_item_receiving_first_distance.setText((int) firstDistance + "m");
            } else {
                BigDecimal bigDecimal = new BigDecimal(firstDistance / 1000);
                double doubleValue = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                viewHolder.tv_item_receiving_first_distance.setText(doubleValue + "km");
            }

            viewHolder.tv_item_receiving_remarks.setText(item.getRemark());

            // The tags are rebuilt here in the same way as for receiving rows before the tag
            // adapter is attached further down.
            mTagList.clear();
            String flags = item.getOrderLable();
            if (!TextUtils.isEmpty(flags)) {
                list = Arrays.asList(flags.split("&"));
                mTagList.addAll(list);
            }

            viewHolder.iv_item_receiving_navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            viewHolder.tv_item_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onOrderClikc(position);
                    }
                }
            });
            viewHolder.tfl.setAdapter(new TagAdapter<String>(mTagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent, false);
                    tv.setText(s);
                    return tv;

                }
            });


        }


    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter shows nothing until setData is first
        // called.
        return mShowItems == null ? 0 : mShowItems.size();
    }

    /**
     * The given list replaces the old reference and every row is rebound, because no finer change
     * notification is sent.
     */
    public void setData(List<AnyItem> mList) {
        this.mShowItems = mList;
        notifyDataSetChanged();
    }

    /**
     * It holds the views of the item_receving layout that are looked up once when the holder is
     * created, so binding doesn't search the view tree again.
     */
    public static class ReceivingViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_item_receiving_title;
        private final TextView tv_item_receiving_price;
        private final TextView tv_item_receiving_first_distance;
        private final TextView tv_item_receiving_second_distance;
        private final TextView tv_item_receiving_first_address;
        private final TextView tv_item_receiving_second_address;
        private final TextView tv_item_receiving_remarks;
        private final TagFlowLayout tfl;
        private final TextView tv_item_receiving_address_pick_title;
        private final TextView tv_item_receiving_address_send_title;
        private final TextView tv_item_order;
        private final TextView tv_item_ljcf;
        private TextView status;
        private final ImageView iv_item_receiving_navigation;

        public ReceivingViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_receiving_title = itemView.findViewById(R.id.tv_item_receiving_title);
            tv_item_receiving_price = itemView.findViewById(R.id.tv_item_receiving_price);
            tv_item_receiving_first_distance = itemView.findViewById(R.id.tv_item_receiving_first_distance);
            tv_item_receiving_second_distance = itemView.findViewById(R.id.tv_item_receiving_second_distance);
            tv_item_receiving_first_address = itemView.findViewById(R.id.tv_item_receiving_first_address);
            tv_item_receiving_second_address = itemView.findViewById(R.id.tv_item_receiving_second_address);
            tv_item_receiving_remarks = itemView.findViewById(R.id.tv_item_receiving_remarks);
            tfl = itemView.findViewById(R.id.tfl);
            tv_item_receiving_address_pick_title = itemView.findViewById(R.id.tv_item_receiving_address_pick_title);
            tv_item_receiving_address_send_title = itemView.findViewById(R.id.tv_item_receiving_address_send_title);
            tv_item_order = itemView.findViewById(R.id.tv_item_order);
            tv_item_ljcf = itemView.findViewById(R.id.tv_item_ljcf);
            status = itemView.findViewById(R.id.status);
            iv_item_receiving_navigation = itemView.findViewById(R.id.iv_item_receiving_navigation);
        }


    }

    /**
     * It holds the views of the item_receving2 layout, including the two icons and the
     * queue-minutes text that only buy-type rows have.
     */
    public static class BuyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_item_receiving_title;
        private final TextView tv_item_receiving_price;
        private final TextView tv_item_receiving_first_distance;
        private final TextView tv_item_receiving_second_address;
        private final TextView tv_item_receiving_remarks;
        private final TextView tv_item_receiving_address_title;
        private final TextView tv_item_order;
        private final TextView tv_item_ljcf;
        private final TagFlowLayout tfl;
        private TextView status;
        private final ImageView iv_item_receiving_navigation;
        private final ImageView iv_shou,iv_pai;
        private final TextView tv_item_receiving_minute;

        public BuyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_item_receiving_title = itemView.findViewById(R.id.tv_item_receiving_title);
            tv_item_receiving_price = itemView.findViewById(R.id.tv_item_receiving_price);
            tv_item_receiving_first_distance = itemView.findViewById(R.id.tv_item_receiving_first_distance);
            tv_item_receiving_second_address = itemView.findViewById(R.id.tv_item_receiving_second_address);
            tv_item_receiving_remarks = itemView.findViewById(R.id.tv_item_receiving_remarks);
            tv_item_receiving_address_title = itemView.findViewById(R.id.tv_item_receiving_address_title);
            tv_item_receiving_minute = itemView.findViewById(R.id.tv_item_receiving_minute);
            tv_item_order = itemView.findViewById(R.id.tv_item_order);
            tv_item_ljcf = itemView.findViewById(R.id.tv_item_ljcf);
            tfl = itemView.findViewById(R.id.tfl);
            status = itemView.findViewById(R.id.status);
            iv_item_receiving_navigation = itemView.findViewById(R.id.iv_item_receiving_navigation);
            iv_shou = itemView.findViewById(R.id.iv_shou);
            iv_pai = itemView.findViewById(R.id.iv_pai);
        }


    }

    /**
     * Both callbacks get the adapter position that was captured when the row was bound.
     */
    public interface OnItemClickListener {

        void onItemClick(int position);

        void onOrderClikc(int position);
    }

    /**
     * The listener is stored and read each time a tap happens, so it can be set or replaced after
     * rows are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 获取指定位置的item
     */
    public Object getItem(int position) {
        // This returns the AnyItem wrapper and not the DataBean inside it, and it fails when the
        // position is outside the list given to setData.
        return mShowItems.get(position);
    }

}
