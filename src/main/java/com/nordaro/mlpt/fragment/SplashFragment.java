/*
 * Shows the splash image for a fixed delay, then checks three runtime permissions, asks for any
 * that are missing, and sends the user on. A five-tick, one-second interval started in initView
 * completes after about four seconds and calls requestPremission. onDestroyView disposes that
 * timer. When nothing is missing, premissionOk runs at once; otherwise it runs after the
 * permission dialog answers request code 111. premissionOk sends users to the guide until
 * FirstEnter is set, and after that, by the saved client type, to the QS home or login screen, the
 * main screen, or the client chooser.
 */
package com.nordaro.mlpt.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.nordaro.mlpt.BaseFragment;
import com.nordaro.mlpt.Enum.ClientType;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityUtils;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.qishou.ui.activity.QishouHomeActivity;
import com.nordaro.mlpt.ui.activity.LoginActivity;
import com.nordaro.mlpt.qishou.utils.QishouSpType;
import com.nordaro.mlpt.ui.MainActivity;
import com.nordaro.mlpt.ui.SplashActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment {
    private static final String TAG = SplashActivity.class.getName();
    @BindView(R.id.iv_spalsh_main)
    ImageView ivSpalshMain;
    /**
     * Order matters: requestPremission checks these by index 0 to 2, so an added permission needs
     * its own check there.
     */
    String[] premissionList = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    ArrayList<String> deniedPremissionList;
    /**
     * Kept so onDestroyView can stop the countdown.
     */
    Disposable timer;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        // intervalRange(1, 5, 0, 1, SECONDS) emits 1 at once and 2 to 5 one second apart, then
        // completes after the fifth value at about four seconds; only completion is acted on, and
        // the emitted values are ignored.
        timer = Observable.intervalRange(1, 5, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void run() throws Exception {
                        requestPremission();
                    }
                })
                .subscribe();
    }

    private void premissionOk() {
        Log.d(TAG, "premissionOk: SharePreferenceUtils.getBoolean(SpParams.ISFIRSTENTER)= " + SharePreferenceUtils.getBoolean("FirstEnter"));
        // Until FirstEnter is true, every launch shows the guide instead of routing by client
        // type.
        if (!SharePreferenceUtils.getBoolean("FirstEnter")) {
            ((SplashActivity) mContext).showGuideFragment();
        } else {
            // SelectClientId is compared with ClientType enum names: QS and USER open their own
            // screens, and any other value shows the client chooser.
            String type = SharePreferenceUtils.getString("SelectClientId");
            if (type.equals(ClientType.QS.name())) {
                // For the QS client, a stored token decides between its home screen and the login
                // screen.
                if (SharePreferenceUtils.contains(QishouSpType.token.name())) {
                    // Skips the navigation if the fragment no longer has an activity when this
                    // runs.
                    if (getActivity() != null) {
                        getActivity().finish();
                        ActivityUtils.startAvtivity(getActivity(), QishouHomeActivity.class);
                    }
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                        ActivityUtils.startAvtivity(getActivity(), LoginActivity.class);
                    }
                }
            }else if (type.equals(ClientType.USER.name())){
                if (getActivity() != null) {
                    getActivity().finish();
                    ActivityUtils.startAvtivity(getActivity(), MainActivity.class);
                }
            }
                else {
                ((SplashActivity) mContext).showClientChooseFragment();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the splash before the timer completes stops it, so no check runs detached.
        timer.dispose();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash;
    }

    @Override
    public void updateUIFromBaseFragment(int type, AddressBean addressReceiver) {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPremission() {
        // Rebuilt on each call, so only permissions missing at this moment are requested.
        deniedPremissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(mContext, premissionList[0]) != PackageManager.PERMISSION_GRANTED) {
            deniedPremissionList.add(premissionList[0]);
        }
        if (ContextCompat.checkSelfPermission(mContext, premissionList[1]) != PackageManager.PERMISSION_GRANTED) {
            deniedPremissionList.add(premissionList[1]);
        }
        if (ContextCompat.checkSelfPermission(mContext, premissionList[2]) != PackageManager.PERMISSION_GRANTED) {
            deniedPremissionList.add(premissionList[2]);
        }

        if (deniedPremissionList.size() > 0) {
            // 111 is the request code that onRequestPermissionsResult matches on; calling the
            // fragment's own requestPermissions sends the answer back to this fragment.
            requestPermissions(deniedPremissionList.toArray(new String[deniedPremissionList.size()]), 111);
        } else {
            premissionOk();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.d("splashFragment", "onRequestPermissionsResult:  " + requestCode + "permissions size=  " + permissions.length);
        for (int i = 0; i < permissions.length; i++) {
            Log.d("splashFragment", "onRequestPermissionsResult: permission= " + permissions[i] + "  result= " + grantResults[i]);
        }
        switch (requestCode) {
            case 111:
                // Any answer calls premissionOk, as the location may have been granted before and
                // left out of this request, or denied; the answers don't affect it.
                if (grantResults.length != 0) {
                    // Reached only when grantResults is non-empty; an empty array, which Android
                    // gives when the request is interrupted, leaves the user on the splash.
                    // Posting with zero delay runs premissionOk on a later pass of the main
                    // looper, after this callback returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            premissionOk();
                        }
                    }, 0);
                }
                break;
        }
    }
}
