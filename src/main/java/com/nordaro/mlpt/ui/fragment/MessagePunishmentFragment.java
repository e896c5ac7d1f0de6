/*
 * Shows the current user's messages of one fixed category in a vertical list, or an empty-state
 * panel when there are none. initData asks the MessagePresenter for the messages, and the
 * presenter answers through MessageSuccess or MessageFail. Tapping a row opens that message in
 * MessageDetailActivity and reports it as read. Both outcomes of the read report start a fresh
 * load, so the list shows the new read state.
 */
package com.nordaro.mlpt.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.MessageAdapter;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.Iview.MessageView;
import com.nordaro.mlpt.module.presenter.MessagePresenter;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.MessageRecord;
import com.nordaro.mlpt.ui.activity.MessageDetailActivity;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.List;

public class MessagePunishmentFragment extends BaseFragment implements MessageView, MessageAdapter.OnItemClickListener {
    @BindView(R.id.rv_fm_all)
    RecyclerView rvFmAll;
    @BindView(R.id.ll_fm_all)
    LinearLayout llFmAll;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    private MessageAdapter messageAdapter;
    private MessagePresenter messagePresenter;
    /**
     * Holds the list from the latest MessageSuccess; the adapter is given this same list, so row
     * positions index into it directly.
     */
    private List<MessageRecord.DataBean> data;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_all_message;
    }

    @Override
    protected void bindMVP() {
messagePresenter = new MessagePresenter(getActivity(), this);
    }

    @Override
    public void initView() {
        messageAdapter = new MessageAdapter();
        rvFmAll.setLayoutManager(new LinearLayoutManager(MlptApplication.context, RecyclerView.VERTICAL, false));
        rvFmAll.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The user code comes from shared preferences, and the second argument chooses which
        // message category the presenter fetches; every reload below sends the same pair.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"),"惩罚通告");
    }


    @Override
    public void MessageSuccess(MessageRecord messageRecord) {
        data = messageRecord.getData();
        // Null and empty results are handled alike. In that case the adapter is not updated, so it
        // keeps its earlier rows, but their container is hidden behind the empty panel.
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            llFmAll.setVisibility(View.GONE);
        } else {
            llFmAll.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            messageAdapter.setData(data);
        }
    }

    @Override
    public void MessageFail(String s) {
        DebugUtil.toast(s);
    }

    @Override
    public void userMsgReadSuccess(CommonRecord record) {
        // Reloads after a successful read report so the tapped message shows as read.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"),"惩罚通告");
    }

    @Override
    public void userMsgReadFail(String s) {
        // A failed read report also reloads, so the list is refreshed whether or not marking
        // succeeded.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"),"惩罚通告");
    }


    @Override
    public void onItemClick(int position) {
        MessageRecord.DataBean dataBean = data.get(position);
        Intent intent = new Intent();
        intent.putExtra("messageData",dataBean);
        intent.setClass(getActivity(), MessageDetailActivity.class);
        IntentUtil.startIntent(getActivity(),intent);
        // The read report goes out after the detail screen is launched; its callback then triggers
        // the reload.
        messagePresenter.userMsgRead(SPUtil.getString("user_code"),data.get(position).getId());
    }


}
