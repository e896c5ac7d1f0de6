/*
 * Fills rv_address_item rows from AddressBean items through CommonAdapter's covert and sends taps
 * on the row container to one listener, set by setAddressOnItemClick.
 */
package com.nordaro.mlpt.adapter;

import android.content.Context;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.bean.AddressBean;

import java.util.ArrayList;

/** Found addresses: title and detail; a tap reports its position. */
public class AddressAdapter extends CommonAdapter<AddressBean> {
    /**
     * Must be set before any row can be tapped.
     */
    private AddressOnItemClick addressOnItemClick;

    public interface AddressOnItemClick {
        void onItemClick(android.view.View view, int position);
    }

    public AddressAdapter(Context context, ArrayList<AddressBean> data) {
        super(context, R.layout.rv_address_item, data);
    }

    public void setAddressOnItemClick(AddressOnItemClick addressOnItemClick) {
        this.addressOnItemClick = addressOnItemClick;
    }

    @Override
    protected void covert(CommonViewHolder holder, AddressBean data, int position) {
        // position is the index given at bind time; the caller reads the tapped item from its own
        // list with it.
        holder.setText(R.id.ll_address_title, data.getAddress()).setText(R.id.ll_address_detail, data.getDetailAddress())
                .setOnClickListener(R.id.rl_rv_container, v -> addressOnItemClick.onItemClick(v, position));
    }
}
