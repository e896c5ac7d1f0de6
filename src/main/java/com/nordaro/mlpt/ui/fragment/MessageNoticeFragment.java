/*
 * Follows the same flow as the activity-message list but filters by a different category string.
 * initData fetches the list, MessageSuccess shows either the list container or the placeholder,
 * and a tap opens MessageDetailActivity and reports the row as read. Both read callbacks refetch
 * with the same category, so the visible list refreshes whether or not the read report succeeded.
 */
package com.nordaro.mlpt.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class MessageNoticeFragment extends BaseFragment implements MessageView, MessageAdapter.OnItemClickListener {
    @BindView(R.id.rv_fm_all)
    RecyclerView rvFmAll;
    private MessagePresenter messagePresenter;
    private MessageAdapter messageAdapter;
    /**
     * Set in MessageSuccess and read by onItemClick; it stays null until the first successful
     * load.
     */
    private List<MessageRecord.DataBean> data;

    @BindView(R.id.ll_fm_all)
    LinearLayout llFmAll;


    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;

    @Override
    public void setLayoutId() {
        layoutId=R.layout.fragment_all_message;
    }

    @Override
    protected void bindMVP() {
        messagePresenter=new MessagePresenter(getActivity(),this);
    }

    @Override
    public void initView() {
        messageAdapter=new MessageAdapter();
        rvFmAll.setLayoutManager(new LinearLayoutManager(MlptApplication.context,RecyclerView.VERTICAL, false));
        rvFmAll.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // This category string also appears in both reload calls, so changing it here alone would
        // make reloads show a different category.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"),"消息通知");
    }


    @Override
    public void MessageSuccess(MessageRecord messageRecord) {
        data=messageRecord.getData();
        // Null and empty are handled alike, and the adapter keeps its old rows while the
        // placeholder is shown.
        if (data==null||data.size()==0){
            llEmpty.setVisibility(View.VISIBLE);
            llFmAll.setVisibility(View.GONE);
        }else {
            llEmpty.setVisibility(View.GONE);
            llFmAll.setVisibility(View.VISIBLE);
            messageAdapter.setData(data);
        }

    }

    @Override
    public void MessageFail(String msg) {
        // On failure the list and placeholder keep their current state.
        DebugUtil.toast(msg);
    }

    @Override
    public void userMsgReadSuccess(CommonRecord commonRecord) {
        // Refetches after a successful read report so the row's read state updates.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"),"消息通知");

    }

    @Override
    public void userMsgReadFail(String msg) {
        // Also refetches when the read report fails, which keeps the two callbacks behaving the
        // same.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"),"消息通知");
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the list last stored by MessageSuccess.
        MessageRecord.DataBean dataBean = data.get(position);
        Intent intent=new Intent();
        intent.putExtra("messageData",dataBean);
        intent.setClass(getActivity(),MessageDetailActivity.class);
        IntentUtil.startIntent(getActivity(),intent);
        // The read report goes out after the detail screen has started, and its callbacks reload
        // the list.
        messagePresenter.userMsgRead(SPUtil.getString("user_code"),data.get(position).getId());
    }
}
