/*
 * getView finds a child by id the first time it is asked for and caches it in this holder's
 * SparseArray, so rebinding a recycled row skips repeated findViewById calls. The setters are
 * built on getView.
 */
package com.nordaro.mlpt.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/** A row of a CommonAdapter; its setters return the holder so they can be chained. */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Unchecked cast: the caller's T must match the view's real class, or a ClassCastException
     * follows where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        // An id that is not found is cached as null, which reads as absent, so it is looked up
        // again next time.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int id, String text) {
        this.<TextView>getView(id).setText(text);
        return this;
    }

    public CommonViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setSelected(int id, boolean selected) {
        getView(id).setSelected(selected);
        return this;
    }

    public CommonViewHolder setImageResoureWithGlide(int id, String url) {
        // Glide loads the image from the URL asynchronously into the ImageView, using the row's
        // context.
        Glide.with(itemView.getContext()).load(url).into(this.<ImageView>getView(id));
        return this;
    }
}
