// Stand-in for ViewSpread (com.library.viewspread): shows an end view over the activity on a dimmed
// layer (faded in when a transition is asked for) and takes it away again, fading out.
package com.library.viewspread.helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class BaseViewHelper {
    private final FrameLayout layer;
    private final Builder builder;
    private boolean showing;

    private BaseViewHelper(Builder b) {
        builder = b;
        layer = new FrameLayout(b.activity);
        layer.setBackgroundColor(Math.min(255, b.dimAlpha) << 24 | (b.dimColor & 0xFFFFFF));
        layer.addView(b.endView, new FrameLayout.LayoutParams(-1, -1));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -1);
        if (b.fullWindow) ((ViewGroup) b.activity.getWindow().getDecorView()).addView(layer, lp);
        else b.activity.addContentView(layer, lp);
        showing = true;
        if (b.transition) {
            layer.setAlpha(0f);
            layer.animate().alpha(1f).setInterpolator(b.interpolator).setDuration(300);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** Takes the view away, then finishes the activity. */
    public void backActivity(Activity activity) {
        showing = false;
        if (!builder.transition) {
            back();
            activity.finish();
            return;
        }
        layer.animate().alpha(0f).setInterpolator(builder.interpolator).setDuration(300).withEndAction(() -> {
            back();
            activity.finish();
        });
    }

    /** Takes the view away at once. */
    public void back() {
        showing = false;
        if (layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
    }

    public static class Builder {
        private final Activity activity;
        private View endView;
        private boolean fullWindow, transition;
        private int dimColor, dimAlpha;
        private Interpolator interpolator;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder isFullWindow(boolean fullWindow) {
            this.fullWindow = fullWindow;
            return this;
        }

        public Builder isShowTransition(boolean transition) {
            this.transition = transition;
            return this;
        }

        public Builder setEndView(View endView) {
            this.endView = endView;
            return this;
        }

        public Builder setDimColor(int dimColor) {
            this.dimColor = dimColor;
            return this;
        }

        public Builder setDimAlpha(int dimAlpha) {
            this.dimAlpha = dimAlpha;
            return this;
        }

        public Builder setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public BaseViewHelper create() {
            return new BaseViewHelper(this);
        }
    }
}
