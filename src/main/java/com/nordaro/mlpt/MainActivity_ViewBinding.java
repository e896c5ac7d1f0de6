/*
 * Connects MainActivity's ButterKnife-annotated fields and click handler to the views of its
 * layout. The constructor looks up each view by id, stores it in the activity's field and installs
 * debouncing click listeners that forward to onViewClicked. The two clickable views are kept so
 * that unbind() can detach their listeners. unbind() may run only once, and after it the
 * activity's bound fields are null.
 */
package com.nordaro.mlpt;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View personalClickView;
    private View messageClickView;

    /**
     * Uses the window's decor view as the root for the lookups, so the activity's layout must
     * already be set when this runs.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_main_personal, "field 'ivMainPersonal' and method 'onViewClicked'");
        target.ivMainPersonal = Utils.castView(view, R.id.iv_main_personal, "field 'ivMainPersonal'", ImageView.class);
        personalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_main_message, "field 'ivMainMessage' and method 'onViewClicked'");
        target.ivMainMessage = Utils.castView(view, R.id.iv_main_message, "field 'ivMainMessage'", ImageView.class);
        messageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    /**
     * A second call throws IllegalStateException because the first call cleared target. Fields and
     * listeners are nulled so the views no longer call back into the activity.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivMainPersonal = null;
        target.ivMainMessage = null;
        target.viewpager = null;

        personalClickView.setOnClickListener(null);
        personalClickView = null;

        messageClickView.setOnClickListener(null);
        messageClickView = null;
    }
}
