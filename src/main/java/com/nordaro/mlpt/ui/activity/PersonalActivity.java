/*
 * Shows the signed-in user's profile screen. On init it asks the presenter for the profile of the
 * stored "user_code", and personalSuccess fills the header texts, the status icon and a two-page
 * ViewPager whose fragments both get the same data bean. Taps open other screens, a
 * customer-service dialog that dials after a CALL_PHONE permission check, or a bottom sheet that
 * starts the picture selector for the camera or the album. The selector result puts the cropped
 * image in the avatar and hands the compressed file to the presenter for upload, and the presenter
 * callbacks dismiss the loading indicator and show messages. The pager adapter reads the fragments
 * list, so it is attached only after personalSuccess has built that list.
 */
package com.nordaro.mlpt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.module.Iview.PersonalView;
import com.nordaro.mlpt.module.presenter.PersonalPresenter;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.PersonalRecord;
import com.nordaro.mlpt.module.record.RealNameRecord;
import com.nordaro.mlpt.module.record.UploadRecord;
import com.nordaro.mlpt.ui.activity.base.BaseActivity;
import com.nordaro.mlpt.ui.fragment.HistoryFragment;
import com.nordaro.mlpt.ui.fragment.TodayFragment;
import com.nordaro.mlpt.utils.IntentUtil;
import com.nordaro.mlpt.utils.GlideEngine;
import com.nordaro.mlpt.utils.SPUtil;
import com.nordaro.mlpt.utils.TitleBarUtil;
import com.nordaro.mlpt.utils.debug.DebugUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Implements PersonalView so the presenter can deliver profile, upload and head-icon results here,
 * and listens to page changes to move the two-dot page indicator.
 */
public class PersonalActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PersonalView {

    @BindView(R.id.iv_personal_left)
    ImageView ivPersonalLeft;
    @BindView(R.id.iv_personal_right)
    ImageView ivPersonalRight;
    @BindView(R.id.vp_personal)
    ViewPager vpPersonal;
    @BindView(R.id.tv_personal_look)
    TextView tvPersonalLook;
    @BindView(R.id.tv_personal_set)
    TextView tvPersonalSet;
    @BindView(R.id.ll_personal_message)
    LinearLayout llPersonalMessage;
    private String HeadPortrait_PATH;
    /**
     * Stays null until personalSuccess builds it, and MyFragmentPagerAdapter reads it on every
     * getItem and getCount call.
     */
    private List<Fragment> fragments;
    private TodayFragment todayFragment;
    private HistoryFragment historyFragment;
    @BindView(R.id.civ_personal_head)
    CircleImageView civPersonalHead;
    @BindView(R.id.ll_personal_information)
    LinearLayout llPersonalInformation;
    @BindView(R.id.ll_personal_level)
    LinearLayout llPersonalLevel;
    @BindView(R.id.tv_personal_nickName)
    TextView tvPersonalNickName;
    @BindView(R.id.tv_personal_amount)
    TextView tvPersonalAmount;
    @BindView(R.id.tv_personal_xyf)
    TextView tvPersonalXyf;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_xyf)
    LinearLayout llXyf;
    @BindView(R.id.iv_personal_statue)
    ImageView ivPersonalStatue;
    @BindView(R.id.tv_personal_bh)
    TextView tvPersonalBh;
    @BindView(R.id.tv_personal_yqm)
    TextView tvPersonalYqm;
    @BindView(R.id.tv_personal_level)
    TextView tvPersonalLevel;
    @BindView(R.id.tv_personal_md)
    TextView tvPersonalMd;
    @BindView(R.id.tv_personal_data)
    TextView tvPersonalData;
    @BindView(R.id.ll_personal_customer)
    LinearLayout llPersonalCustomer;
    @BindView(R.id.ll_dots)
    LinearLayout llDots;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    /**
     * Number that callNum turns into a "tel:" URI for the dial intent.
     */
    private java.lang.String telephone = "4001234567";
    private PersonalPresenter personalPresenter;
    /**
     * Holds the most recent profile bean from personalSuccess and is returned by getData; it is
     * null before the first successful response.
     */
    private PersonalRecord.DataBean data;

    /**
     * Only sets the inherited theme and layout fields, leaving all view and data work to the other
     * lifecycle hooks.
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.NONE_THEME;
        activity_layoutId = R.layout.activity_personal;
    }

    @Override
    public void initView() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The "statistics up to year/month/day" label uses the device date read once here, so it
        // does not change if the screen stays open past midnight.
        tvPersonalData.setText("——数据统计止"+year+"年"+month+"月"+day+"日——");
    }

    @Override
    protected void bindMVP() {
        // init and upLoadPic both call personalPresenter, and it stays null until this assignment
        // has run.
        personalPresenter = new PersonalPresenter(this, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void init() {
        super.init();
        TitleBarUtil.setStatusBar(getWindow());
        // Starts the profile request for the saved user code, and the reply comes back through
        // personalSuccess or personalFail.
        personalPresenter.runManUserCent(SPUtil.getString("user_code"));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The pager has two pages, so position 0 highlights the left dot and any other position
     * highlights the right one.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            ivPersonalLeft.setImageResource(R.drawable.circle_yellow);
            ivPersonalRight.setImageResource(R.drawable.circle_normal);
        } else {
            ivPersonalLeft.setImageResource(R.drawable.circle_normal);
            ivPersonalRight.setImageResource(R.drawable.circle_yellow);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * One handler serves every listed view and branches on the clicked view's id, and ids with no
     * case do nothing.
     */
    @OnClick({R.id.iv_finish, R.id.tv_personal_look, R.id.tv_personal_set, R.id.ll_personal_message, R.id.civ_personal_head, R.id.ll_personal_information, R.id.ll_personal_level, R.id.ll_personal_customer,R.id.ll_price, R.id.ll_xyf, R.id.tv_personal_nickName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_price:
                startActivity(new Intent(this, AccountActivity.class));
                break;
            case R.id.ll_xyf:
                startActivity(new Intent(this, CreditActivity.class));
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.civ_personal_head:
                initHeadPic();
                break;
            case R.id.tv_personal_set:
                IntentUtil.startActivity(this, SetActivity.class);
                break;
            case R.id.tv_personal_look:
                IntentUtil.startActivity(this, MiDianActivity.class);
                break;
            case R.id.ll_personal_message:
                IntentUtil.startActivity(this, MessageActivity.class);
                break;
            case R.id.ll_personal_information:
                String aString = SPUtil.getString("realNameFlag");
                System.out.println(aString);
                // realNameFlag has three outcomes: "审核中" (under review) and "Y" (already verified)
                // only show a toast, while any other value, missing included, opens the real-name
                // form.
                if (TextUtils.equals(SPUtil.getString("realNameFlag"), "审核中")){
                    DebugUtil.toast("您的实名认证资料正在等待审核!");
                } else if (TextUtils.equals(SPUtil.getString("realNameFlag"), "Y")){
                    DebugUtil.toast("您已经完成实名认证!");
                } else {
                    IntentUtil.startActivity(this, InformationActivity.class);
                }
                break;
            case R.id.ll_personal_level:
                IntentUtil.startActivity(this, LevelActivity.class);
                break;
            case R.id.ll_personal_customer:
                CustomerDialog();
                break;
        }
    }

    /**
     * Centred dialog at 70% of the screen width, in which only the cancel and call views are
     * registered for clicks.
     */
    private void CustomerDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_customer)
                .setScreenWidthAspect(this, 0.7f)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_customer_cancel, R.id.tv_customer_call)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_customer_cancel:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_customer_call:
                                // The call attempt starts before the dialog is dismissed, so a
                                // permission prompt may appear while the dialog is closing.
                                callPhone();
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * When CALL_PHONE is missing it requests it with request code 1 and the dial happens later in
     * onRequestPermissionsResult; otherwise it dials at once.
     */
    private void callPhone() {
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {//如果 没有授予该权限，就去提示用户请求
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callNum();
        }
    }

    private void callNum() {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + telephone);
            intent.setData(data);
            // Checks the permission again, so reaching here without it returns quietly without
            // opening the dialer.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            // Any failure while building or starting the intent is only printed, and the user sees
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in callPhone, and an empty grantResults array counts as
        // a denial and shows the refusal toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callNum();
            } else {
                Toast.makeText(this, "用户拒绝拨打电话", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 底部弹窗选择拍照或者相册
     */
    private void initHeadPic() {
        // Full-width sheet anchored to the bottom, and each of the three registered views
        // dismisses it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_head)
                .setScreenWidthAspect(this, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_open_camera, R.id.tv_open_album, R.id.tv_cancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder holder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_open_camera:
                                openCamera();
                                tDialog.dismiss();
                                break;
                            case R.id.tv_open_album:
                                tDialog.dismiss();
                                openAlbum();
                                break;
                            case R.id.tv_cancel:
                                tDialog.dismiss();
                                break;
                        }
                    }
                }).create().show();
    }

    /**
     * Opens the gallery for a single image that is cropped and compressed, and the result returns
     * to onActivityResult under CHOOSE_REQUEST.
     */
    private void openAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                .enableCrop(true)
                .compress(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same crop and compress setup as openAlbum, but it starts the camera, and the result returns
     * under REQUEST_CAMERA.
     */
    private void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()).imageEngine(GlideEngine.INSTANCE)
                .enableCrop(true)
                .compress(true)
                .maxSelectNum(1)
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is read before resultCode is checked, but it is used only when the result is
        // RESULT_OK.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // For each selected item the cropped path is shown in the avatar right away, and
                // the compressed file is what gets uploaded.
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    for (LocalMedia media : selectList) {
                        String path = media.getCutPath();
                        String compressPath = media.getCompressPath();
                        Glide.with(this).load(path).placeholder(R.drawable.placeholder).into(civPersonalHead);
                        String mimeType = media.getMimeType();
                        File file = new File(compressPath);
                        upLoadPic(file);
                    }
                    break;
                // Handled the same way as the gallery branch: the avatar loads the cropped path,
                // and the compressed file goes to upLoadPic.
                case PictureConfig.REQUEST_CAMERA:
                    // 图片、视频、音频选择结果回调
                    for (LocalMedia media : selectList) {
                        String path = media.getCutPath();
                        media.getPath();
                        String mimeType = media.getMimeType();
                        String compressPath = media.getCompressPath();
                        File file = new File(compressPath);
                        //图片资源
                        Glide.with(this).load(path).placeholder(R.drawable.placeholder).into(civPersonalHead);
                        upLoadPic(file);
                    }
                    break;
            }
        }
    }

    /**
     * The loading indicator shown here is dismissed by headIconSuccess or headIconFail, so each
     * upload expects one of those callbacks.
     */
    private void upLoadPic(File file) {
        showLoading();
        personalPresenter.userIconUpload(SPUtil.getString("user_code"), "user", "icon_url", file);
    }

    /**
     * Inner class so it can read the activity's fragments list, and ViewPager asks for positions
     * from 0 to getCount() - 1.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void upLoadSuccess(UploadRecord uploadRecord) {
        // The returned data is a path appended to the fixed image base address, and the result
        // replaces the locally cropped preview.
        Glide.with(this).load("https://images.example/" + uploadRecord.getData()).placeholder(R.drawable.placeholder).into(civPersonalHead);
    }

    @Override
    public void upLoadFail(String message) {
        DebugUtil.toast(message);
    }

    @Override
    public void personalSuccess(PersonalRecord personalRecord) {
        data = personalRecord.getData();
        // Falls back to the ID number only when userName is null, so an empty name is still shown
        // as empty.
        tvPersonalNickName.setText(personalRecord.getData().getUserName() == null ? personalRecord.getData().getIdNo() : personalRecord.getData().getUserName());
        // An empty or missing icon value shows the head_empty placeholder.
        Glide.with(this).load("https://images.example/" + data.getUserIcon()).placeholder(R.drawable.head_empty).into(civPersonalHead);
        tvPersonalAmount.setText(data.getTotalAmount());
        tvPersonalXyf.setText(data.getTotalXinyong() + "");
        tvPersonalBh.setText("编号" + data.getIdNo());
        tvPersonalYqm.setText("[我的邀请码]" + data.getIdNo());
        tvPersonalLevel.setText(data.getLevel());
        tvPersonalMd.setText(data.getTotalMidian() + "");

        // Only the exact text "已签约" (signed) shows the success status icon, and every other value,
        // null included, shows the failure icon.
        if (TextUtils.equals(data.getRealName(), "已签约")) {
            ivPersonalStatue.setImageResource(R.drawable.statue_success);
        } else {
            ivPersonalStatue.setImageResource(R.drawable.statue_fail);
        }
        // Each successful response builds a new fragment list and adapter, and both fragments
        // share one Bundle holding the bean under "todayData".
        fragments = new ArrayList<>();
        todayFragment = new TodayFragment();
        Bundle todayBundle = new Bundle();
        todayBundle.putSerializable("todayData", data);
        todayFragment.setArguments(todayBundle);
        historyFragment = new HistoryFragment();
        historyFragment.setArguments(todayBundle);
        fragments.add(todayFragment);
        fragments.add(historyFragment);
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        vpPersonal.setAdapter(myFragmentPagerAdapter);
        // Starting on page 0 matches the indicator state that onPageSelected sets for position 0.
        vpPersonal.setCurrentItem(0);
        vpPersonal.addOnPageChangeListener(this);

    }

    @Override
    public void personalFail(String message) {
        // The failure message is shown as is, and the pager keeps whatever state it had before.
        DebugUtil.toast(message);
    }

    @Override
    public void realNameSuccess(RealNameRecord realNameRecord) {

    }

    @Override
    public void realNameFail(String message) {

    }

    @Override
    public void headIconSuccess(CommonRecord msg) {
        // Ends the loading indicator that upLoadPic started before showing the server's message.
        dismissLoading();
        DebugUtil.toast(msg.getMsg());
    }

    @Override
    public void headIconFail(String errorMsg) {
        dismissLoading();
        DebugUtil.toast(errorMsg);
    }

    /**
     * Returns the bean from the latest personalSuccess, or null if no profile has arrived yet.
     */
    public PersonalRecord.DataBean getData(){
        return data;
    }
}
