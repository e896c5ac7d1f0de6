/*
 * Renders a RecyclerView list of order cards in three layouts, chosen by the integer type stored
 * in each AnyItem. setData supplies the list, and getItemViewType reads each item's type.
 * onCreateViewHolder then inflates the matching layout and holder, and onBindViewHolder casts the
 * item's object to ReceivingRecord.DataBean and fills in the title, countdown, addresses, price,
 * step name, timing mode, distance, remarks and tags. Distance is measured from a latitude and
 * longitude read from SPUtil to an order coordinate, so those stored values must parse as floats
 * before any row binds. Taps on the detail view and the navigation icon are forwarded by position
 * to the listener set through setOnItemClickListener.
 */
package com.nordaro.mlpt.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Untyped RecyclerView.Adapter, so onCreateViewHolder returns the base ViewHolder and
 * onBindViewHolder casts it back to the holder class that matches the item's type.
 */
public class OdrderAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from setData and not copied here; stays null until setData runs, which
     * getItemCount treats as an empty list.
     */
    private List<AnyItem> mShowItems;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Scratch list shared by every bind: it is cleared and refilled from the current order's
     * labels before being handed to that row's TagAdapter.
     */
    private List<String> mTagList=new ArrayList<>();
    /**
     * Receives the fixed-size list from Arrays.asList on each bind; only its contents are used,
     * copied into mTagList.
     */
    private List<String> list;

    /**
     * Built from the application context when the adapter is constructed, so
     * MlptApplication.context must be set before this adapter is created; the same inflater serves
     * both rows and tag views.
     */
    private LayoutInflater mInflater = LayoutInflater.from(MlptApplication.context);


    @Override
    public int getItemViewType(int position) {
        // The AnyItem type field is passed straight through, and onCreateViewHolder and
        // onBindViewHolder switch on the same values 0, 1 and 2.
        return mShowItems.get(position).type;
    }

    /**
     * 加载View
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //在此根据不同的viewType来加载不同的Item布局
        switch (viewType) {
            // Type 0 uses item_order, the only layout whose holder has a pickup title and pickup
            // address.
            case 0:

                View view = mInflater.inflate(R.layout.item_order, parent, false);
                return new OrderViewHolder(view);
            // Type 1 uses item_order2 with BuyViewHolder, which shows only the send address.
            case 1:
                View view1 = mInflater.inflate(R.layout.item_order2, parent, false);
                return new BuyViewHolder(view1);
            // Type 2 uses item_order3 with PaiViewHolder, which adds a line-time view.
            case 2:
                View view2 = mInflater.inflate(R.layout.item_order3, parent, false);
                return new PaiViewHolder(view2);
            default:
                // Any other type yields a null holder, so items must only carry types 0 to 2.
                return null;
        }
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int type = mShowItems.get(position).type;
        AnyItem anyItem = mShowItems.get(position);
        // The object is cast before the type switch, so every item must wrap a
        // ReceivingRecord.DataBean whatever its type, or the bind throws ClassCastException.
        final ReceivingRecord.DataBean ob = (ReceivingRecord.DataBean) anyItem.object;
        switch (type) {
            case 0:
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                // The title is the order type, followed by a hyphen and the label only when the
                // label is non-empty: type A with label B gives A-B, and type A with an empty
                // label gives A.
                StringBuilder stringBuilder=new StringBuilder();
                stringBuilder.append(ob.getType());
                if (!TextUtils.isEmpty(ob.getWplxLabel())){
                    stringBuilder.append("-");
                    stringBuilder.append(ob.getWplxLabel());
                }
                orderViewHolder.tv_item_receiving_title.setText(stringBuilder.toString());
                // A remaining time of zero shows the out-of-time view and hides the timer row; any
                // other value hides that view and shows the timer row. Both views are set on every
                // bind, so a recycled row keeps no visibility from its previous order.
                if (ob.getTakeTimeLast()==0){
                    orderViewHolder.tv_item_order_out_time.setVisibility(View.VISIBLE);
                    orderViewHolder.ll_time.setVisibility(View.GONE);
                }else {
                    orderViewHolder.tv_item_order_out_time.setVisibility(View.GONE);
                    orderViewHolder.ll_time.setVisibility(View.VISIBLE);
                    // The remaining time is divided by 60 before the 分钟 (minutes) suffix is
                    // appended.
                    orderViewHolder.tv_item_order_time.setText(ob.getTakeTimeLast()/60+"分钟");
                }
                orderViewHolder.tv_item_order_first_address.setText(ob.getPickupAddressDetail());
                orderViewHolder.tv_item_order_pick_title.setText(ob.getPickupAddressTitle());
                orderViewHolder.tv_item_order_second_address.setText(ob.getSendAddressDetail());
                orderViewHolder.tv_item_order_send_title.setText(ob.getSendAddressTitle());
                // The price gets a yuan sign prefix, and the step name on the next line gets a
                // full-width colon suffix.
                orderViewHolder.tv_item_order_price.setText("¥"+ob.getRunAmount());
                orderViewHolder.time.setText(ob.getOrderStepName()+"：");
                // Only the exact string "0" selects 实时 (real-time); any other value, including
                // null, shows 预约 (scheduled), since the literal is the receiver of equals.
                if ("0".equals(ob.getSendType())){
                    orderViewHolder.status.setText("实时");
                }else {
                    orderViewHolder.status.setText("预约");
                }
                // The start point comes from the latitude and longitude strings stored in SPUtil;
                // if either is not a parsable number, Float.parseFloat throws
                // NumberFormatException and this bind fails.
                LatLng start=new LatLng(Float.parseFloat(SPUtil.getString("latitude")), Float.parseFloat(SPUtil.getString("longitude")));
                // For type 0 the distance is measured to the pickup coordinates; AMapUtils returns
                // a straight-line distance in metres, with the first getter taken as latitude and
                // the second as longitude, per LatLng's argument order.
                float distance = AMapUtils.calculateLineDistance(start, new LatLng(ob.getPickupAddressWd()
                        , ob.getPickupAddressJd()));
                // Under 1000 metres the value is truncated to whole metres, so 845.7 shows as
                // 845m.
                if (distance<1000){
                    orderViewHolder.tv_item_order_distance.setText((int) distance+"m");
                }else {
                    // From 1000 metres up, the value is converted to kilometres and rounded half
                    // up to two places: 1534.8 becomes 1.5348, then 1.53, shown as 1.53km.
                    double td=new BigDecimal(distance/1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    orderViewHolder.tv_item_order_distance.setText(td+"km");
                }
                orderViewHolder.tv_item_receiving_remarks.setText(ob.getRemark());
                // mTagList is cleared first so that an order with no labels binds an empty tag
                // list instead of the previous row's tags.
                mTagList.clear();
                String orderLable = ob.getOrderLable();
                if (!TextUtils.isEmpty(orderLable)){
                    // Labels are joined by &, so "a&b" yields tags a and b; String.split drops
                    // trailing empty pieces, so "a&" yields just a, but a leading & produces an
                    // empty first tag.
                    list = Arrays.asList(orderLable.split("&"));
                    mTagList.addAll(list);
                }
                // A new TagAdapter is set on every bind, and each tag is inflated from R.layout.tv
                // as a TextView holding the label text.
                orderViewHolder.tfl.setAdapter(new TagAdapter<String>(mTagList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent,
                                false);
                        tv.setText(s);
                        return tv;
                    }
                });
                // The listener receives the position captured when this row was bound; it is
                // checked for null at click time, so clicks before setOnItemClickListener do
                // nothing.
                orderViewHolder.tv_item_order_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                // The navigation icon reports the same bound position through the separate
                // onItemNavigationClick callback.
                orderViewHolder.iv_item_order_navigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemNavigationClick(position);
                        }
                    }
                });
                break;
            // Type 1 repeats the steps of type 0, except that no pickup address or title is shown
            // and distance is measured to the send address.
            case 1:
                //购买中
                BuyViewHolder buyViewHolder = (BuyViewHolder) holder;
                StringBuilder stringBuilder1=new StringBuilder();
                stringBuilder1.append(ob.getType());
                if (!TextUtils.isEmpty(ob.getWplxLabel())){
                    stringBuilder1.append("-");
                    stringBuilder1.append(ob.getWplxLabel());
                }
                buyViewHolder.tv_item_receiving_title.setText(stringBuilder1.toString());
                if (ob.getTakeTimeLast()==0){
                    buyViewHolder.tv_item_order_out_time.setVisibility(View.VISIBLE);
                    buyViewHolder.ll_time.setVisibility(View.GONE);
                }else {
                    buyViewHolder.tv_item_order_out_time.setVisibility(View.GONE);
                    buyViewHolder.ll_time.setVisibility(View.VISIBLE);
                    buyViewHolder.tv_item_order_time.setText(ob.getTakeTimeLast()/60+"分钟");
                }
                buyViewHolder.tv_item_order_second_address.setText(ob.getSendAddressDetail());
                buyViewHolder.tv_item_order_send_title.setText(ob.getSendAddressTitle());
                buyViewHolder.tv_item_order_price.setText("¥"+ob.getRunAmount());
                buyViewHolder.time.setText(ob.getOrderStepName()+"：");
                if ("0".equals(ob.getSendType())){
                    buyViewHolder.status.setText("实时");
                }else {
                    buyViewHolder.status.setText("预约");
                }
                LatLng start1=new LatLng(Float.parseFloat(SPUtil.getString("latitude")), Float.parseFloat(SPUtil.getString("longitude")));
                // Distance here targets the send address coordinates, not the pickup ones used by
                // type 0.
                float distance1 = AMapUtils.calculateLineDistance(start1, new LatLng(ob.getSendAddressWd()
                        , ob.getSendAddressJd()));
                if (distance1<1000){
                    buyViewHolder.tv_item_order_distance.setText((int) distance1+"m");
                }else {
                    double td=new BigDecimal(distance1/1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    buyViewHolder.tv_item_order_distance.setText(td+"km");
                }
                buyViewHolder.tv_item_receiving_remarks.setText(ob.getRemark());
                mTagList.clear();
                String orderLable1 = ob.getOrderLable();
                if (!TextUtils.isEmpty(orderLable1)){
                    list = Arrays.asList(orderLable1.split("&"));
                    mTagList.addAll(list);
                }
                buyViewHolder.tfl.setAdapter(new TagAdapter<String>(mTagList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent,
                                false);
                        tv.setText(s);
                        return tv;
                    }
                });
                buyViewHolder.tv_item_order_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                buyViewHolder.iv_item_order_navigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemNavigationClick(position);
                        }
                    }
                });

                break;

            // Type 2 follows type 1 and also shows the line time in parentheses with the minutes
            // suffix.
            case 2:
                PaiViewHolder paiViewHolder = (PaiViewHolder) holder;
                StringBuilder stringBuilder2=new StringBuilder();
                stringBuilder2.append(ob.getType());
                if (!TextUtils.isEmpty(ob.getWplxLabel())){
                    stringBuilder2.append("-");
                    stringBuilder2.append(ob.getWplxLabel());
                }
                paiViewHolder.tv_item_receiving_title.setText(stringBuilder2.toString());
                if (ob.getTakeTimeLast()==0){
                    paiViewHolder.tv_item_order_out_time.setVisibility(View.VISIBLE);
                    paiViewHolder.ll_time.setVisibility(View.GONE);
                }else {
                    paiViewHolder.tv_item_order_out_time.setVisibility(View.GONE);
                    paiViewHolder.ll_time.setVisibility(View.VISIBLE);
                    paiViewHolder.tv_item_order_time.setText(ob.getTakeTimeLast()/60+"分钟");
                }
                paiViewHolder.tv_item_order_second_address.setText(ob.getSendAddressDetail());
                paiViewHolder.tv_item_order_send_title.setText(ob.getSendAddressTitle());
                paiViewHolder.tv_item_order_price.setText("¥"+ob.getRunAmount());
                paiViewHolder.time.setText(ob.getOrderStepName()+"：");
                // The line time value is shown without conversion, wrapped as (N分钟).
                paiViewHolder.tv_item_order_line_time.setText("("+ob.getLineTimeLong()+"分钟)");
                if ("0".equals(ob.getSendType())){
                    paiViewHolder.status.setText("实时");
                }else {
                    paiViewHolder.status.setText("预约");
                }
                LatLng start2=new LatLng(Float.parseFloat(SPUtil.getString("latitude")), Float.parseFloat(SPUtil.getString("longitude")));
                float distance2 = AMapUtils.calculateLineDistance(start2, new LatLng(ob.getSendAddressWd()
                        , ob.getSendAddressJd()));
                if (distance2<1000){
                    paiViewHolder.tv_item_order_distance.setText((int) distance2+"m");
                }else {
                    double td=new BigDecimal(distance2/1000).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    paiViewHolder.tv_item_order_distance.setText(td+"km");
                }
                paiViewHolder.tv_item_receiving_remarks.setText(ob.getRemark());
                mTagList.clear();
                String orderLable2 = ob.getOrderLable();
                if (!TextUtils.isEmpty(orderLable2)){
                    list = Arrays.asList(orderLable2.split("&"));
                    mTagList.addAll(list);
                }
                paiViewHolder.tfl.setAdapter(new TagAdapter<String>(mTagList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv, parent,
                                false);
                        tv.setText(s);
                        return tv;
                    }
                });
                paiViewHolder.tv_item_order_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                paiViewHolder.iv_item_order_navigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemNavigationClick(position);
                        }
                    }
                });
                break;
        }
    }

    /**
     * A null list counts as empty, which keeps RecyclerView from calling getItemViewType or
     * onBindViewHolder before setData.
     */
    @Override
    public int getItemCount() {
        return mShowItems == null ? 0 : mShowItems.size();
    }

    /**
     * Replaces the whole list and rebinds every visible row; later changes the caller makes to the
     * same list object show only after another notify call.
     */
    public void setData(List<AnyItem> mShowItems) {
        this.mShowItems = mShowItems;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks receive adapter positions; getItem at that position returns the AnyItem wrapper.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemNavigationClick(int position);
    }

    /**
     * Returns the AnyItem itself, not the DataBean inside it; callers that need order fields must
     * read its object field and cast it.
     */
    public Object getItem(int position) {
        return mShowItems.get(position);
    }


    /**
     * Holds the views of item_order, looked up once per inflated view so that later binds reuse
     * them.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_item_order_time;
        private final ImageView iv_item_order_navigation;
        private final TextView tv_item_order_detail;
        private final TextView tv_item_order_distance;
        private final TextView tv_item_order_first_address;
        private final TextView tv_item_order_second_address;
        private final TextView tv_item_order_price;
        private final TextView tv_item_order_out_time;
        private final LinearLayout ll_time;
        private final TextView tv_item_order_send_title;
        private final TextView tv_item_order_pick_title;
        private TextView time;
        private TextView status;
        private final TextView tv_item_receiving_title;
        private final TextView tv_item_receiving_remarks;
        private final TagFlowLayout tfl;

        /**
         * Each id must exist in item_order: findViewById returns null when the id is absent, and
         * the first bind that touches that view throws NullPointerException.
         */
        public OrderViewHolder(View itemView) {
            super(itemView);
            //在这里绑定item的控件
            tv_item_order_detail = itemView.findViewById(R.id.tv_item_order_detail);
            tv_item_order_time = itemView.findViewById(R.id.tv_item_order_time);
            tv_item_order_distance = itemView.findViewById(R.id.tv_item_order_distance);
            tv_item_order_first_address = itemView.findViewById(R.id.tv_item_order_first_address);
            tv_item_order_second_address = itemView.findViewById(R.id.tv_item_order_second_address);
            tv_item_order_price = itemView.findViewById(R.id.tv_item_order_price);
            tv_item_order_out_time = itemView.findViewById(R.id.tv_item_order_out_time);
            tv_item_order_send_title = itemView.findViewById(R.id.tv_item_order_send_title);
            tv_item_order_pick_title = itemView.findViewById(R.id.tv_item_order_pick_title);
            ll_time = itemView.findViewById(R.id.ll_time);
            iv_item_order_navigation = itemView.findViewById(R.id.iv_item_order_navigation);
            time = itemView.findViewById(R.id.time);
            status = itemView.findViewById(R.id.status);
            tv_item_receiving_title = itemView.findViewById(R.id.tv_item_receiving_title);
            tv_item_receiving_remarks = itemView.findViewById(R.id.tv_item_receiving_remarks);
            tfl = itemView.findViewById(R.id.tfl);
        }


    }

    /**
     * Same views as OrderViewHolder minus the pickup title and pickup address, matching
     * item_order2.
     */
    public static class BuyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_item_order_time;
        private final ImageView iv_item_order_navigation;
        private final TextView tv_item_order_detail;
        private final TextView tv_item_order_distance;
        private final TextView tv_item_order_second_address;
        private final TextView tv_item_order_price;
        private final TextView tv_item_order_out_time;
        private final LinearLayout ll_time;
        private final TextView tv_item_order_send_title;
        private TextView time;
        private TextView status;
        private final TextView tv_item_receiving_title;
        private final TextView tv_item_receiving_remarks;
        private final TagFlowLayout tfl;

        public BuyViewHolder(View itemView) {
            super(itemView);
            //在这里绑定item的控件

            tv_item_order_detail = itemView.findViewById(R.id.tv_item_order_detail);
            tv_item_order_time = itemView.findViewById(R.id.tv_item_order_time);
            tv_item_order_distance = itemView.findViewById(R.id.tv_item_order_distance);
            tv_item_order_second_address = itemView.findViewById(R.id.tv_item_order_second_address);
            tv_item_order_price = itemView.findViewById(R.id.tv_item_order_price);
            tv_item_order_out_time = itemView.findViewById(R.id.tv_item_order_out_time);
            tv_item_order_send_title = itemView.findViewById(R.id.tv_item_order_send_title);
            ll_time = itemView.findViewById(R.id.ll_time);
            iv_item_order_navigation = itemView.findViewById(R.id.iv_item_order_navigation);

            time = itemView.findViewById(R.id.time);
            status = itemView.findViewById(R.id.status);
            tv_item_receiving_title = itemView.findViewById(R.id.tv_item_receiving_title);
            tv_item_receiving_remarks = itemView.findViewById(R.id.tv_item_receiving_remarks);
            tfl = itemView.findViewById(R.id.tfl);
        }


    }

    /**
     * The views of BuyViewHolder plus the line-time view, matching item_order3.
     */
    public static class PaiViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_item_order_time;
        private final ImageView iv_item_order_navigation;
        private final TextView tv_item_order_detail;
        private final TextView tv_item_order_distance;
        private final TextView tv_item_order_second_address;
        private final TextView tv_item_order_price;
        private final TextView tv_item_order_out_time;
        private final LinearLayout ll_time;
        private final TextView tv_item_order_send_title;
        private final TextView tv_item_order_line_time;
        private TextView time;
        private TextView status;
        private final TextView tv_item_receiving_title;
        private final TextView tv_item_receiving_remarks;
        private final TagFlowLayout tfl;

        public PaiViewHolder(View itemView) {
            super(itemView);
            //在这里绑定item的控件

            tv_item_order_detail = itemView.findViewById(R.id.tv_item_order_detail);
            tv_item_order_time = itemView.findViewById(R.id.tv_item_order_time);
            tv_item_order_distance = itemView.findViewById(R.id.tv_item_order_distance);
            tv_item_order_second_address = itemView.findViewById(R.id.tv_item_order_second_address);
            tv_item_order_price = itemView.findViewById(R.id.tv_item_order_price);
            tv_item_order_out_time = itemView.findViewById(R.id.tv_item_order_out_time);
            tv_item_order_send_title = itemView.findViewById(R.id.tv_item_order_send_title);
            ll_time = itemView.findViewById(R.id.ll_time);
            iv_item_order_navigation = itemView.findViewById(R.id.iv_item_order_navigation);

            time = itemView.findViewById(R.id.time);
            status = itemView.findViewById(R.id.status);
            tv_item_receiving_title = itemView.findViewById(R.id.tv_item_receiving_title);
            tv_item_receiving_remarks = itemView.findViewById(R.id.tv_item_receiving_remarks);
            tfl = itemView.findViewById(R.id.tfl);
            // Only this holder looks up tv_item_order_line_time, so only type 2 rows can show line
            // time.
            tv_item_order_line_time = itemView.findViewById(R.id.tv_item_order_line_time);
        }


    }
}
