/*
 * Displays one message passed in the Intent's "messageData" extra. The title bar shows the
 * message's sort type, and three text views show its title, send time and remark. If the extra is
 * absent, nothing is set and the layout's defaults remain.
 */
package com.nordaro.mlpt.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.record.MessageRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;

/**
 * @Description: 消息详情
 */
public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.tv_message_detail_title)
    TextView tvMessageDetailTitle;
    @BindView(R.id.tv_message_detail_time)
    TextView tvMessageDetailTime;
    @BindView(R.id.tv_message_detail_content)
    TextView tvMessageDetailContent;


    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        // A missing extra yields null. An extra of a different Serializable type would fail this
        // cast with a ClassCastException.
        MessageRecord.DataBean data = (MessageRecord.DataBean) getIntent().getSerializableExtra("messageData");
        if (data != null) {
            // setTitleStr receives the value from getSortType rather than a fixed string, so the
            // header changes with each message.
            setTitleStr(data.getSortType());
            tvMessageDetailTitle.setText(data.getTitle());
            tvMessageDetailTime.setText(data.getSendTime());
            tvMessageDetailContent.setText(data.getRemark());
        }
    }
}
