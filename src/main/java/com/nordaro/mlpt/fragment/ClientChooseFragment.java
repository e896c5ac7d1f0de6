/*
 * Lets the user choose which client type the app acts as and records that choice. The chosen
 * ClientType name is saved under "SelectClientId". QS opens LoginActivity and USER opens
 * MainActivity, and afterwards "FirstEnter" is set and the host activity finishes.
 */
package com.nordaro.mlpt.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordaro.mlpt.BaseFragment;
import com.nordaro.mlpt.Enum.ClientType;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.ui.activity.LoginActivity;
import com.nordaro.mlpt.ui.MainActivity;

public class ClientChooseFragment extends BaseFragment
{

    private static final String TAG = ClientChooseFragment.class.getName();
    @BindView(R.id.tv_qishou)
    TextView tvQishou;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @Override
    protected void initData()
    {

    }

    @Override
    protected void initView(View view)
    {
        Log.d(TAG, "initView: first size= "+ActivityManagers.getInstance().getSize());
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_client_choose;
    }

    @Override
    public void updateUIFromBaseFragment(int code, AddressBean addres)
    {

    }


    @OnClick({R.id.tv_qishou, R.id.tv_user})
    public void onViewClicked(View view)
    {
        switch (view.getId()) {
            case R.id.tv_qishou:
                // The enum name, not its ordinal, is saved, so readers must compare against
                // ClientType names.
                SharePreferenceUtils.put("SelectClientId",ClientType.QS.name());
                ActivityUtils.startAvtivity(getActivity(), LoginActivity.class);
                break;
            case R.id.tv_user:
                SharePreferenceUtils.put("SelectClientId",ClientType.USER.name());
                ActivityUtils.startAvtivity(getActivity(), MainActivity.class);
                break;
        }
        // Runs after both branches, so the first-entry flag is set and this screen closes
        // whichever type was picked.
        SharePreferenceUtils.put("FirstEnter",true);
        getActivity().finish();
    }
}
