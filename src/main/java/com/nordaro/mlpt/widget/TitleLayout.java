/*
 * Builds a themed title bar: initView inflates the blue or white header into this view and caches
 * its child views, so it must run before any other method or those fields stay null. Callers then
 * attach the back click, set the title and fill the right container through setRightClickViews.
 * The setRight* methods later restyle only the first of those right children. The theme saved by
 * initView decides the color of text buttons added later.
 */
package com.nordaro.mlpt.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;

import java.util.List;

/**
 * Describe：统一头部封装组件
 */
public class TitleLayout extends RelativeLayout {

    private LayoutInflater layoutInflater;
    private View back_view;
    /**
     * Set by initView; setRightClickViews reads it to use dark text on the white theme and white
     * text on any other theme.
     */
    private BaseActivity.APP_THEME theme;

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private TextView tv_back_no_arrow, tv_back_arrow;
    private TextView tv_title;
    private LinearLayout ll_right;

    public void initView(Context context, BaseActivity.APP_THEME theme) {
        layoutInflater = LayoutInflater.from(context);
        this.theme = theme;
        // Inflating with this as root attaches the chosen layout's children directly to this view,
        // so the findViewById calls below search that new header.
        layoutInflater.inflate(theme == BaseActivity.APP_THEME.BLUE_THEME
                ? R.layout.blue_title_layout : R.layout.white_title_layout, this);
        back_view = this.findViewById(R.id.fl_back);
        tv_back_no_arrow = this.findViewById(R.id.tv_back_no_arrow);
        tv_back_arrow = this.findViewById(R.id.tv_back_arrow);
        tv_title = this.findViewById(R.id.tv_title);
        ll_right = this.findViewById(R.id.ll_right);
    }

    public void setBackClickListener(OnClickListener onClickListener) {
        back_view.setOnClickListener(onClickListener);
    }

    /**
     * Shows the plain back label with the given text and hides the arrow one; nothing here turns
     * the arrow back on.
     */
    public void hideLeftViewArrow(String title) {
        tv_back_no_arrow.setVisibility(VISIBLE);
        tv_back_no_arrow.setText(title);
        tv_back_arrow.setVisibility(GONE);
    }

    public void setTitleName(String title) {
        tv_title.setText(title);
        tv_title.setSelected(true);
    }

    /**
     * Each list entry becomes one clickable child of the right container, and the listener
     * receives the entry's index in the list, not its position among the added children. An entry
     * that is neither an Integer nor a String adds no view but still uses up an index. Children
     * are appended, so a second call adds to those already shown.
     */
    public void setRightClickViews(BaseActivity.RIGHT_BUTTON rightButtonType, List<Object> obj, OnRightClickViewsListener onRightClickViewsListener) {
        for (int i = 0; i < obj.size(); i++) {
            if (i > 2) {//最多只显示3个图标或者文字
                break;
            }
            View view = null;
            Object image = obj.get(i);
            if (image instanceof Integer) {
                //当前是图片资源，Java中的不能的类型判断[instanceof] （是否属于该类型）
                if (rightButtonType == BaseActivity.RIGHT_BUTTON.BUTTON_IMAGE) {
                    view = layoutInflater.inflate(R.layout.title_right_click_iv_view, null);
                    ImageView imageView = view.findViewById(R.id.iv_right);
                    imageView.setImageResource((Integer) image);
                } else {
                    // With any other button type, an Integer is treated as a layout resource and
                    // inflated as the whole child view.
                    view = layoutInflater.inflate(((Integer)image).intValue(), null);
                }
            } else if (image instanceof String) {
                //当前为文字
                view = layoutInflater.inflate(R.layout.title_right_click_tv_view, null);
                ((TextView)view.findViewById(R.id.tv_right)).setText((String)image);
                TextView textView = view.findViewById(R.id.tv_right);
                textView.setTextColor(BaseActivity.APP_THEME.WHITE_THEME == theme
                        ? getResources().getColor(R.color.cl_333333) : getResources().getColor(R.color.cl_white));
            }
            if (view != null) {
                final int finalI = i;
                final View finalView = view;
                view.setOnClickListener(view1 -> {
                    if (onRightClickViewsListener != null) {
                        //按照集合中的index号，返回Click事件
                        onRightClickViewsListener.clickPosition(finalI, finalView);
                    }
                });
                ll_right.addView(view);
            }
        }
    }

    public void setRightTextColor(int textColorInt) {
        try {
            // Only the first right child is touched; if there is none, or it has no tv_right, the
            // null dereference is caught and printed, so the call does nothing.
            TextView textView = ll_right.getChildAt(0).findViewById(R.id.tv_right);
            textView.setTextColor(textColorInt);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setRightTextSize(int size) {
        try {
            TextView textView = ll_right.getChildAt(0).findViewById(R.id.tv_right);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setRightImageResource(int imageResource) {
        try {
            // Same first-child lookup, but for iv_right, so it only affects image buttons.
            ImageView imageView = ll_right.getChildAt(0).findViewById(R.id.iv_right);
            imageView.setImageResource(imageResource);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnRightClickViewsListener {
        void clickPosition(int position, View view);
    }
}
