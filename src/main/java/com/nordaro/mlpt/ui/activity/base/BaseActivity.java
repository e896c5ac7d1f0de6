/*
 * Base screen for the app. onCreate runs a fixed chain of hooks that subclasses override: they
 * first pick a theme and layout id, then the content view is built, wrapped in a shared title bar
 * when a theme is set, and then views are bound and init, initView and initData run. It also hides
 * the soft keyboard on pause, on finish and on taps outside the focused view, and keeps at most
 * one loading dialog showing per activity.
 */
package com.nordaro.mlpt.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.dialog.CustomDialogLoading;
import com.nordaro.mlpt.utils.KeyBoardUtil;
import com.nordaro.mlpt.utils.TitleBarUtil;
import com.nordaro.mlpt.widget.TitleLayout;

import java.util.List;

public class BaseActivity extends BaseAppCompatActivity implements InitAct {
    public static final String TAG = "BaseActivity";
    /**
     * Layout resource of the subclass, to be set in setThemeAndLayoutId; with NONE_THEME a value
     * of 0 leaves the activity without any content view.
     */
    public int activity_layoutId;
    /**
     * When true, the title bar back button finishes the activity after titleBackClick has run.
     */
    public boolean clickBackFinish = true;
    public boolean needFinishAnim = true;
    /**
     * Raw savedInstanceState from onCreate, so null on a fresh start.
     */
    protected Bundle saveBundle;
    private CustomDialogLoading dialog;

    public enum RIGHT_BUTTON {
        BUTTON_STRING,    /*文字按钮*/
        BUTTON_IMAGE,    /*图片按钮*/
        BUTTON_LAYOUT    /*自定义类型按钮*/
    }

    public enum APP_THEME {
        BLUE_THEME,    /*蓝色主题*/
        WHITE_THEME,    /*白色主题*/
        NONE_THEME,    /*没有主题*/
    }

    /**
     * NONE_THEME means no title bar is built and titleLayout stays null.
     */
    public APP_THEME activity_theme = APP_THEME.NONE_THEME;

    private TitleLayout titleLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: setThemeAndLayoutId must fill activity_theme and activity_layoutId before
        // setMyContentView reads them, and ButterKnife can only find views after the content view
        // exists.
        bindMVP();
        setThemeAndLayoutId();
        setMyContentView();
        bindButterKnife();
        getSavedBundle(savedInstanceState);
        init();
        initView();
        initData();
    }

    protected void bindButterKnife() {
        ButterKnife.bind(this);
    }

    @Override
    public void setThemeAndLayoutId() {

    }

    public void getSavedBundle(Bundle savedInstanceState) {
        saveBundle = savedInstanceState;
    }

    @Override
    public void init() {
        // 初始化相关工作，如初始化数据类，但不包含有数据依赖的初始化
    }

    @Override
    public void loadData() {

    }

    @Override
    public void freshData() {

    }

    @Override
    public void initData() {
        // 初始化并使用一些数据，即初始化那些和setContent有依赖之处的内容
    }

    @Override
    public void initView() {
        // 在setMyContentView之后调用
    }

    public void setMyContentView() {
        if (APP_THEME.NONE_THEME != activity_theme) {
            LayoutInflater inflater = LayoutInflater.from(this);
            // The base layout is inflated without a parent, and the subclass layout is attached
            // into it as its last child, so the title bar and the page form one content view.
            LinearLayout baseLayout = (LinearLayout) inflater.inflate(R.layout.base_title_layout, null);
            inflater.inflate(activity_layoutId, baseLayout, true);
            setContentView(baseLayout);
            TitleBarUtil.setStatusBar(getWindow());
            initTitleView();
        } else {
            if (activity_layoutId != 0) setContentView(activity_layoutId);
        }
    }

    private void initTitleView() {
        titleLayout = findViewById(R.id.title_layout);
        titleLayout.initView(this, activity_theme);
        // A back tap first calls the titleBackClick hook and then finishes only if clickBackFinish
        // is true, so a subclass can clear the flag inside the hook to keep the screen open.
        titleLayout.setBackClickListener(view -> {
            titleBackClick();
            if (clickBackFinish) finish();
        });

    }

    protected void titleBackClick() {

    }

    /**
     * 隐藏左侧按钮
     */
    protected void hideLeftViewArrow(String tip) {
        // These title helpers rely on titleLayout, which exists only when activity_theme is not
        // NONE_THEME.
        titleLayout.hideLeftViewArrow(tip);
    }

    /**
     * 设置标题
     */
    protected void setTitleStr(String title) {
        if (!TextUtils.isEmpty(title)) titleLayout.setTitleName(title);
    }

    /**
     * 设置title右侧点击事件
     *
     * @param button       右边按钮类型
     * @param objectForKey BUTTON_STRING到String; BUTTON_IMAGE到Resource Id; BUTTON_LAYOUT到Object
     * @param listener     点击事件
     */
    protected void setRightClickViews(RIGHT_BUTTON button, List<Object> objectForKey, TitleLayout.OnRightClickViewsListener listener) {
        // A null or empty item list or a null listener is ignored and the title bar is left
        // unchanged.
        if (objectForKey == null || objectForKey.size() <= 0 || listener == null) return;
        titleLayout.setRightClickViews(button, objectForKey, listener);
    }

    protected void setRightTextColor(int color) {
        titleLayout.setRightTextColor(color);
    }

    public void setRightTextSize(int textSize) {
        titleLayout.setRightTextSize(textSize);
    }

    public void setRightImageResource(int imageResource) {
        titleLayout.setRightImageResource(imageResource);
    }

    @Override
    public void finish() {
        super.finish();
        KeyBoardUtil.dismissSoftKeyboard(this);
        // overridePendingTransition is called right after finish so the back animations replace
        // the default exit transition.
        if (needFinishAnim) overridePendingTransition(R.anim.trans_pre_in_back, R.anim.trans_pre_out_back);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtil.dismissSoftKeyboard(this);
    }

    protected void bindMVP() {
        //需要绑定代理层
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Only ACTION_DOWN is checked, so each tap is tested once. Example: a focused field at
            // window position (100, 200) sized 300 by 50 covers x 100 to 400 and y 200 to 250, so
            // a tap at x 50 is outside it and hides the keyboard.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                if (view != null) {
                    int[] leftTop = new int[2];
                    //获取输入框当前的location位置
                    view.getLocationInWindow(leftTop);
                    // 点击在焦点控件之外时隐藏软键盘
                    if (ev.getX() < leftTop[0] || ev.getX() > leftTop[0] + view.getWidth()
                            || ev.getY() < leftTop[1] || ev.getY() > leftTop[1] + view.getHeight()) {
                        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (manager != null) {
                            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors during the check are swallowed so the event still reaches super.
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 显示等待框
     */
    public void showLoading() {
        // A dialog that is already showing is kept, so repeated calls show only one.
        if (dialog != null && dialog.isShowing()) return;
        dialog = new CustomDialogLoading(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * 取消等待框
     */
    public void dismissLoading() {
        // Does nothing when no dialog was created or it is already hidden.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }


}
