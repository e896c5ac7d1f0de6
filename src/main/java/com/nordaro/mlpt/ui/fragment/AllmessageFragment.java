/*
 * Shows the current user's messages as a vertical list, or an empty placeholder when there are
 * none. BaseFragment calls bindMVP, initView and initData in that order, so the presenter and
 * adapter exist before initData requests the messages. The presenter answers through
 * MessageSuccess or MessageFail. Tapping a row opens the detail screen and asks the presenter to
 * mark that message read. Success or failure of that call triggers a fresh fetch. The data field
 * holds the last fetched list, and onItemClick indexes into it.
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
import com.nordaro.mlpt.module.record.AnyItem;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.MessageRecord;
import com.nordaro.mlpt.ui.activity.MessageDetailActivity;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

public class AllmessageFragment extends BaseFragment implements MessageView, MessageAdapter.OnItemClickListener {
    @BindView(R.id.rv_fm_all)
    RecyclerView rvFmAll;
    @BindView(R.id.ll_fm_all)
    LinearLayout llFmAll;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    /**
     * Created in bindMVP, which runs before initView and initData.
     */
    private MessagePresenter messagePresenter;
    private MessageAdapter messageAdapter;
    private List<AnyItem> list = new ArrayList<>();
    /**
     * The same list handed to the adapter, so an adapter position maps straight to an index here.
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
        // Vertical, not reversed, built with the application context rather than the activity.
        rvFmAll.setLayoutManager(new LinearLayoutManager(MlptApplication.context, RecyclerView.VERTICAL, false));
        rvFmAll.setAdapter(messageAdapter);
        // Row taps come back to onItemClick with the adapter position.
        messageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The dialog is closed again in MessageSuccess or MessageFail, whichever the presenter
        // calls.
        showLoading();
        // The user code comes from the "user_code" preference, and an empty string goes as the
        // second argument.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"), "");
    }


    @Override
    public void MessageSuccess(MessageRecord messageRecord) {
        dismissLoading();
        data = messageRecord.getData();
        // A null or empty result shows the placeholder and hides the list container; any other
        // result does the reverse and fills the adapter.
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
        dismissLoading();
        // On failure the views keep whatever they showed before; only a toast reports the error.
        DebugUtil.toast(s);
    }

    @Override
    public void userMsgReadSuccess(CommonRecord commonRecord) {
        // Fetches again so the list reflects the read state. No loading dialog is shown here, and
        // the dismissLoading call in MessageSuccess then does nothing.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"), "");
    }

    @Override
    public void userMsgReadFail(String s) {
        // The list is reloaded even when marking as read failed.
        messagePresenter.getUserMsg(SPUtil.getString("user_code"), "");
    }

    @Override
    public void onItemClick(int position) {
        MessageRecord.DataBean dataBean = data.get(position);
        Intent intent = new Intent();
        // The detail screen receives the whole bean under the extra "messageData".
        intent.putExtra("messageData", dataBean);
        intent.setClass(getActivity(), MessageDetailActivity.class);
        IntentUtil.startIntent(getActivity(), intent);
        // The message is marked read after the detail screen is started, using the id of the same
        // tapped item.
        messagePresenter.userMsgRead(SPUtil.getString("user_code"), data.get(position).getId());
    }
}
