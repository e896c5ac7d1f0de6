// Stand-in for TDialog (com.timmy.tdialog): looks up views of the dialog's layout.
package com.timmy.tdialog.base;

import android.view.View;

public class BindViewHolder {
    private final View root;

    public BindViewHolder(View root) {
        this.root = root;
    }

    public <T extends View> T getView(int viewId) {
        return root.findViewById(viewId);
    }
}
