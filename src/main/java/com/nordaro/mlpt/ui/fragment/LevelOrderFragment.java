/*
 * Shows the same ranking screen as the income list and reuses the fragment_income layout. It
 * requests list type "2" and gives the adapter tag "3". initView builds the list and sends the
 * request, and results arrive through LevelSuccess or LevelFail. Unlike the income screen, it
 * never shows or dismisses a loading indicator.
 */
package com.nordaro.mlpt.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.adapter.LevelAdapter;
import com.nordaro.mlpt.config.MlptApplication;
import com.nordaro.mlpt.module.Iview.LevelView;
import com.nordaro.mlpt.module.presenter.LevelPresenter;
import com.nordaro.mlpt.module.record.LevelRecord;
import com.nordaro.mlpt.utils.LoginUtil;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LevelOrderFragment extends BaseFragment implements LevelView {
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    private LevelPresenter levelPresenter;
    private LevelAdapter levelAdapter;
    private List<LevelRecord.DataBean> data;
    @BindView(R.id.civ_income_head)
    CircleImageView civIncomeHead;
    @BindView(R.id.tv_income_name)
    TextView tvIncomeName;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    @BindView(R.id.tv_order)
    TextView tvOrder;


    @Override
    public void setLayoutId() {
        // Shares its layout with the income ranking, so every id bound here must exist in
        // fragment_income.
        layoutId=R.layout.fragment_income;
    }

    @Override
    protected void bindMVP() {
        levelPresenter=new LevelPresenter(getActivity(),this);
    }

    @Override
    public void initView() {
        levelAdapter=new LevelAdapter();
        rvIncome.setLayoutManager(new LinearLayoutManager(MlptApplication.context,RecyclerView.VERTICAL, false));
        rvIncome.setAdapter(levelAdapter);
        // Requests list type "2", using the user code read from shared preferences.
        levelPresenter.bangdan(SPUtil.getString("user_code"),"2");
    }

    @Override
    public void LevelSuccess(LevelRecord levelRecord) {

        data=levelRecord.getData();
        // Null and empty lists are handled alike: only the placeholder shows, and the adapter
        // keeps whatever rows it already had.
        if (data==null||data.size()==0){
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            llEmpty.setVisibility(View.GONE);
            // Row index i gives rank i+1, and each matching row overwrites the label and avatar,
            // so the last match wins.
            for (int i=0;i<data.size();i++){
                if (data.get(i).getRunUserId().equals(LoginUtil.getUserInfo().getId())){
                    tvIncomeName.setText("排第"+(i+1)+"名");
                    Glide.with(this).load("https://cdn.example/"+data.get(i).getIconUrl()).placeholder(R.drawable.empty_head).into(civIncomeHead);
                }
            }
            // The adapter is given tag "3", which is a separate value from the request type "2".
            levelAdapter.setData(data,"3");
        }

    }

    @Override
    public void LevelFail(String msg) {
        // Only a message is shown; the list and placeholder are left as they were.
        DebugUtil.toast(msg);
    }
}
