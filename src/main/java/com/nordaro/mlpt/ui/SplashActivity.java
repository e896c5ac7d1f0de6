/*
 * Full-screen entry activity that hosts three fragments (splash, guide and client choose) in one
 * container and switches between them by hiding all of them, then showing one. A fresh start adds
 * all three and shows the splash screen. A non-empty "showFragment" extra adds only the
 * client-choose fragment and shows it. After recreation the fragments are found again by tag. The
 * activity registers with ActivityManagers in onCreate, removes itself in onDestroy, and starts
 * third-party services on every resume.
 */
package com.nordaro.mlpt.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.nordaro.mlpt.BaseApplication;
import com.nordaro.mlpt.BaseFragment;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ActivityManagers;
import com.nordaro.mlpt.fragment.ClientChooseFragment;
import com.nordaro.mlpt.fragment.GuidePageFragment;
import com.nordaro.mlpt.fragment.SplashFragment;

import java.util.ArrayList;

public class SplashActivity extends AppCompatActivity {

    ArrayList<String> deniedPremissionList;
    FragmentManager fragmentManager;
    /**
     * Only its emptiness is checked; any non-empty value selects the client-choose screen.
     */
    String showFragment;
    /**
     * Each stays null until it is added or found by tag. hideAllFragment skips the null ones.
     */
    BaseFragment splashFragment, clientChooseFragment, guideFragment;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityManagers.getInstance().addActivity(this);
        // sticky immersive full screen
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        showFragment = getIntent().getStringExtra("showFragment");
        // Checked before the extra, so a recreated activity never re-adds fragments that already
        // exist.
        if (savedInstanceState != null) {
            // The fragment manager restores the fragments and their hidden state.
            splashFragment = (BaseFragment) fragmentManager.findFragmentByTag("splash");
            guideFragment = (BaseFragment) fragmentManager.findFragmentByTag("guide");
            clientChooseFragment = (BaseFragment) fragmentManager.findFragmentByTag("clientChoose");
        } else if (!TextUtils.isEmpty(showFragment)) {
            // On this path the splash and guide fragments are never created.
            showClientChooseFragment();
        } else {
            addAllFragment(fragmentManager);
            showSplashFragment(fragmentManager);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on the first launch.
        BaseApplication.initThirdService();
    }

    /**
     * Show splash fragment.
     *
     * @param fragmentManager the fragment manager
     */
    public void showSplashFragment(FragmentManager fragmentManager) {
        // The hide happens in its own transaction, committed before the show.
        // commitAllowingStateLoss does not throw after the state is saved, but the change may then
        // be lost if the activity is recreated.
        hideAllFragment(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(splashFragment).commitAllowingStateLoss();
    }

    /**
     * Show guide fragment.
     */
    public void showGuideFragment() {
        hideAllFragment(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(guideFragment).commitAllowingStateLoss();
    }

    /**
     * Show client choose fragment.
     */
    public void showClientChooseFragment() {
        // Adding must come first so that clientChooseFragment is non-null when hideAllFragment and
        // show use it.
        addClientChooseFragment(fragmentManager);
        hideAllFragment(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(clientChooseFragment).commitAllowingStateLoss();
    }

    /**
     * Hides every fragment created so far in one transaction.
     */
    private void hideAllFragment(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != splashFragment) {
            transaction.hide(splashFragment);
        }
        if (null != guideFragment) {
            transaction.hide(guideFragment);
        }
        if (null != clientChooseFragment) {
            transaction.hide(clientChooseFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void addAllFragment(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null == splashFragment) {
            splashFragment = new SplashFragment();
            // The tags "splash", "guide" and "clientChoose" must match the findFragmentByTag
            // lookups in onCreate.
            transaction.add(R.id.fl_container, splashFragment, "splash");
            transaction.detach(splashFragment);
            transaction.attach(splashFragment);
        }
        if (null == guideFragment) {
            guideFragment = new GuidePageFragment();
            transaction.add(R.id.fl_container, guideFragment, "guide");
        }
        if (null == clientChooseFragment) {
            clientChooseFragment = new ClientChooseFragment();
            transaction.add(R.id.fl_container, clientChooseFragment, "clientChoose");
        }
        // All three fragments are added to the same container together; showSplashFragment then
        // leaves only the splash fragment visible.
        transaction.commitAllowingStateLoss();
    }

    private void addClientChooseFragment(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Creates the fragment only if it is missing; otherwise an empty transaction is committed.
        if (null == clientChooseFragment) {
            clientChooseFragment = new ClientChooseFragment();
            transaction.add(R.id.fl_container, clientChooseFragment, "clientChoose");
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManagers.getInstance().removeActivity(this);
    }
}
