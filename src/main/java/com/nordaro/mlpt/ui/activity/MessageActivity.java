/*
 * Shows four message categories as swipeable pages under a tab bar. BaseActivity receives the
 * theme and layout id from setThemeAndLayoutId, init sets the screen title, and initView creates
 * one fragment per category. initView then hands those fragments, together with the tab labels, to
 * the SlidingTabLayout, which connects them to the ViewPager.
 */
package com.nordaro.mlpt.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.ui.fragment.AllmessageFragment;
import com.nordaro.mlpt.ui.fragment.MessageActivityFragment;
import com.nordaro.mlpt.ui.fragment.MessageNoticeFragment;
import com.nordaro.mlpt.ui.fragment.MessagePunishmentFragment;

import java.util.ArrayList;

/**
 * @Description: 消息通知页面
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.tab_message)
    SlidingTabLayout tabMessage;
    @BindView(R.id.viewpager_message)
    ViewPager viewpagerMessage;

    private ArrayList<Fragment> mFragments;


    /**
     * Tab labels, matched by index to mFragments. The label array and the fragment list must keep
     * the same length and order.
     */
    private final String[] mTitles = {
            "全部消息", "消息通知", "活动福利", "惩罚通告"
    };

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_message;
    }

    @Override
    public void init() {
        setTitleStr("消息通知");
    }

    @Override
    public void initView() {
        mFragments = new ArrayList<>();
        AllmessageFragment allmessageFragment = new AllmessageFragment();
        mFragments.add(allmessageFragment);
        MessageNoticeFragment messageNoticeFragment = new MessageNoticeFragment();
        mFragments.add(messageNoticeFragment);
        MessageActivityFragment messageActivityFragment = new MessageActivityFragment();
        mFragments.add(messageActivityFragment);
        MessagePunishmentFragment messagePunishmentFragment = new MessagePunishmentFragment();
        mFragments.add(messagePunishmentFragment);
        // Passing the activity and the fragment list lets the tab layout build the pager's adapter
        // from mFragments with this activity's fragment manager. Page i then shows
        // mFragments.get(i) under mTitles[i].
        tabMessage.setViewPager(viewpagerMessage, mTitles, MessageActivity.this, mFragments);
    }
}
