/*
 * Holds a context, one layout id and a list. RecyclerView calls onCreateViewHolder to inflate the
 * layout into a CommonViewHolder, and onBindViewHolder to hand each item and its index to covert.
 * update swaps the whole list and redraws every row.
 */
package com.nordaro.mlpt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list adapter over one row layout; subclasses fill each row in covert. */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private final Context context;
    private final int layoutRes;
    /**
     * May be null; the adapter then shows no rows.
     */
    private List<T> data;

    public CommonAdapter(Context context, int layoutRes, List<T> data) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.data = data;
    }

    protected abstract void covert(CommonViewHolder holder, T data, int position);

    public void update(List<T> data) {
        this.data = data;
        // Refreshes every row at once, without item animations.
        notifyDataSetChanged();
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new CommonViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        covert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }
}
