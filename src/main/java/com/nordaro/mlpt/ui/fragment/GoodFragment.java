/*
 * Shows a ranking list and highlights where the logged-in user appears in it. bindMVP creates the
 * presenter. initView sets up the adapter and requests the ranking, so the result can land in
 * ready views. LevelSuccess fills the list and the user's own rank and avatar, or shows the
 * placeholder; LevelFail only shows a toast.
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

public class GoodFragment extends BaseFragment implements LevelView {
    private List<LevelRecord.DataBean> data;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.civ_income_head)
    CircleImageView civIncomeHead;
    @BindView(R.id.tv_income_name)
    TextView tvIncomeName;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_empty)
    RelativeLayout llEmpty;
    private LevelPresenter levelPresenter;
    private LevelAdapter levelAdapter;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_income;
    }

    @Override
    protected void bindMVP() {
        levelPresenter = new LevelPresenter(getActivity(), this);
    }

    @Override
    public void initView() {
        levelAdapter = new LevelAdapter();
        rvIncome.setLayoutManager(new LinearLayoutManager(MlptApplication.context, RecyclerView.VERTICAL, false));
        rvIncome.setAdapter(levelAdapter);
        // The request is sent from initView, after the adapter is attached, with the stored user
        // code and "4".
        levelPresenter.bangdan(SPUtil.getString("user_code"), "4");
    }

    @Override
    public void LevelSuccess(LevelRecord levelRecord) {
        data = levelRecord.getData();
        // A null or empty list shows the placeholder, and the adapter is left untouched.
        if (data == null || data.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
            // Each entry's getRunUserId is compared with the logged-in user's id. Index i is
            // zero-based, so the shown rank is i+1; the third entry gives 3. The loop does not
            // stop at a match, so with several matches the last one sets the text and avatar.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getRunUserId().equals(LoginUtil.getUserInfo().getId())) {
                    tvIncomeName.setText("排第" + (i + 1) + "名");
                    // The avatar URL is a fixed prefix plus getIconUrl. Glide.with(this) ties the
                    // load to the fragment's lifecycle, and the placeholder shows until the image
                    // arrives.
                    Glide.with(this).load("https://cdn.example/" + data.get(i).getIconUrl()).placeholder(R.drawable.empty_head).into(civIncomeHead);
                }
            }
            // The full list goes to the adapter together with "2".
            levelAdapter.setData(data, "2");
        }
    }

    @Override
    public void LevelFail(String s) {
        DebugUtil.toast(s);
    }
}
