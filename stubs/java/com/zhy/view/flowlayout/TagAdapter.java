// Stand-in for FlowLayout (com.zhy.view.flowlayout): makes one view per tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * The library's getCount is public; here it is package-private.
     */
    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    View viewAt(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
