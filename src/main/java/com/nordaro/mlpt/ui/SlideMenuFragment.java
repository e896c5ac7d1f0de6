/*
 * Side drawer menu that shows the user's avatar, name, phone, credit and balance, and opens a web
 * page for each menu entry. onCreateView binds the views, registers with EventBus and fills them
 * from values cached in shared preferences, but only when the "isLogin" flag is set. Clicks go
 * through onViewClick, which sends logged-out users to LoginActivity and otherwise starts
 * MlBaseWebViewActivity with a page address. onMessageEvent runs on the main thread: it resets the
 * views on logout, or fetches the profile from the server, shows it and writes it back to the same
 * preference keys. Request subscriptions collect in mDisposables and are cleared when the view is
 * destroyed.
 */
package com.nordaro.mlpt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.UserInfoBean;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.login.LoginActivity;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlideMenuFragment extends Fragment {
    private static final String TAG = "SlideMenuFragment";
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_login)
    RelativeLayout userLogin;
    @BindView(R.id.user_credit)
    TextView userCredit;
    @BindView(R.id.now_recharge)
    TextView nowRecharge;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.slide_user_account)
    RelativeLayout slideUserAccount;
    @BindView(R.id.slide_setting)
    LinearLayout slideSetting;
    @BindView(R.id.slide_toolbar)
    RelativeLayout slideToolbar;
    @BindView(R.id.slide_svip)
    LinearLayout slideSvip;
    @BindView(R.id.slide_update_bussiness)
    LinearLayout slideUpdateBussiness;
    @BindView(R.id.slide_get_coupon)
    LinearLayout mGetmCoupon;
    @BindView(R.id.slide_mycoupon)
    LinearLayout mCoupon;
    @BindView(R.id.slide_notification)
    ImageView slideNotification;
    @BindView(R.id.slide_collection_slide)
    LinearLayout slideCollectionSlide;
    @BindView(R.id.slide_common_address)
    LinearLayout slideCommonAddress;
    @BindView(R.id.slide_user_account_money)
    LinearLayout slideUserAccountMoney;
    @BindView(R.id.slide_myorder)
    LinearLayout mMyOrder;
    @BindView(R.id.slide_invite)
    LinearLayout slideInvite;
    @BindView(R.id.slide_online_service)
    LinearLayout slideOnlineService;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    /**
     * Found in the host activity in onResume, so the activity's layout must contain main_drawer.
     */
    DrawerLayout mActivityDrawer;
    /**
     * Holds every in-flight profile request so onDestroyView can cancel them; clear keeps the
     * container usable if a new view is created later.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.slide_layout, container, false);
        // Must run before the cached values are written into the views below, since the fields are
        // null until bound.
        ButterKnife.bind(this, view);

        // Pairs with the unregister call in onDestroy; from here on, posted MessageEvents reach
        // onMessageEvent.
        EventBus.getDefault().register(this);

        // When logged out, the views keep the layout's defaults.
        if (SharePreferenceUtils.getBoolean("isLogin")) {
            // Each value falls back to an empty string when the key is absent. These are the same
            // keys the network callbacks write.
            String nickname = (String) SharePreferenceUtils.get("userName", "");
            String user_icon = (String) SharePreferenceUtils.get("userIcon", "");
            String phoneNumber = (String) SharePreferenceUtils.get("phoneNumber", "");
            String user_credit = (String) SharePreferenceUtils.get("lxz", "");
            // Glide ties the image load to this fragment's lifecycle.
            Glide.with(this).load(user_icon).into(userAvatar);
            userName.setText(nickname);
            userPhone.setText(phoneNumber);
            userCredit.setText(user_credit);
            tvAccountMoney.setText(SharePreferenceUtils.getString("userMoney"));

        }
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener added below only logs each drawer callback and does not change any state.
        mActivityDrawer = getActivity().findViewById(R.id.main_drawer);
        mActivityDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.d(TAG, "onDrawerSlide: ");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.d(TAG, "onDrawerOpened: ");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.d(TAG, "onDrawerClosed: ");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.d(TAG, "onDrawerStateChanged: ");
            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @OnClick({R.id.user_avatar, R.id.now_recharge, R.id.slide_setting,
            R.id.tv_account_money,
            R.id.slide_get_coupon,
            R.id.slide_mycoupon,
            R.id.slide_notification,
            R.id.slide_collection_slide,
            R.id.slide_common_address,
            R.id.slide_myorder,
            R.id.slide_invite,
            R.id.slide_online_service,
            R.id.slide_svip
    })
    public void onViewClick(View view) {

        // Any tap while logged out opens the login screen, whichever menu item was tapped.
        if (!(Boolean) SharePreferenceUtils.get("isLogin", false)) {
            // not logged in: go to the login page
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            // Every id in the click list above has its own case. Each case starts the web view
            // activity and passes the page address in the "url" extra.
            switch (view.getId()) {
                case R.id.user_avatar: {
                    Intent intent = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent.putExtra("url", "http://mlpt.example/index/ucenter/info");
                    getActivity().startActivity(intent);
                    break;
                }

                case R.id.now_recharge: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/recharge");
                    getActivity().startActivity(intent1);
                    break;
                }


                case R.id.slide_setting: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/set");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_svip: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/svip");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_get_coupon: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/couponpass");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_mycoupon: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/mycoupon");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_notification: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/message");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_collection_slide: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/manage");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_common_address: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/address");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.tv_account_money: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/money");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_myorder: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/order");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_invite: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/invite");
                    getActivity().startActivity(intent1);
                    break;
                }

                case R.id.slide_online_service: {
                    Intent intent1 = new Intent(getContext(), MlBaseWebViewActivity.class);
                    intent1.putExtra("url", "http://mlpt.example/index/ucenter/server");
                    getActivity().startActivity(intent1);
                    break;
                }
            }
        }


    }

    /**
     * Priority 10 delivers this event before lower-priority subscribers on the same thread. MAIN
     * mode lets the handler update views directly.
     */
    @Subscribe(priority = 10, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.d(TAG, "onMessageEvent: ");
        String message_info = messageEvent.getMessage();
        // The checks run in order: message "login out", then message "login sucess", then type
        // "update_user_info". Only the first match runs. The isEmpty guards stop a null message or
        // type from reaching equals.
        if (!TextUtils.isEmpty(message_info) && message_info.equals("login out")) {
            // Only the views are reset to the default drawable and fixed texts. The cached
            // preference values stay as they were.
            userAvatar.setImageResource(R.drawable.example_touxiang);
            userName.setText("跑男一号");
            userPhone.setText("null");
            userCredit.setText("0");
        } else if (!TextUtils.isEmpty(message_info) && messageEvent.getMessage().equals("login sucess")) {
            Log.d(TAG, "onMessageEvent: slidefragmnet login sucess");
            // Sends the stored token with a timestamp. The request runs on the io scheduler and
            // the result comes back on the main thread, where the callbacks update views.
            RetrofitUtils.getInstance().apiService
                    .getUserInfo((String) SharePreferenceUtils.get("token", ""), Utils.getTIMESTAMP())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestObserver<UserInfoBean>() {
                        @Override
                        public void saveDisponse(Disposable disposable) {
                            // Adding the subscription to mDisposables lets onDestroyView cancel a
                            // request that has not finished.
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onSucess(UserResultEntry enty) {
                            Log.d("RequestObserver", "onSucess: entry= " + enty.getData().toString());

                            // The server response is cast to UserInfoBean; the fields below all
                            // come from it.
                            final UserInfoBean userInfoBean = (UserInfoBean) enty.getData();
                            Glide.with(SlideMenuFragment.this).load(userInfoBean.getHeaderImg()).into(userAvatar);
                            // Setting the flag stops onViewClick from redirecting to login. The
                            // next onCreateView then fills the views from the cache.
                            SharePreferenceUtils.put("isLogin", true);
                            userName.setText(userInfoBean.getUsername());
                            userPhone.setText(userInfoBean.getMobile());
                            if (userPhone.getText().toString().trim() != null) {
                                SharePreferenceUtils.put("phoneNumber", userPhone.getText().toString());
                                Log.d("RequestObserver", "PHONENUMBER" + userPhone);
                            }
                            userCredit.setText(userInfoBean.getLxz());
                            tvAccountMoney.setText(userInfoBean.getMoney());

                            // Writes the same keys onCreateView reads, so a recreated view shows
                            // these values without a new request.
                            SharePreferenceUtils.put("userName", userInfoBean.getUsername());
                            SharePreferenceUtils.put("userIcon", userInfoBean.getHeaderImg());
                            SharePreferenceUtils.put("userIcon", userInfoBean.getHeaderImg());
                            SharePreferenceUtils.put("lxz", userInfoBean.getLxz());
                            SharePreferenceUtils.put("userMoney", userInfoBean.getMoney());
                            // Posts a follow-up event of type "hongbao_info" whose value is true
                            // only when the flag is 0. For example, flag 0 gives true and flag 1
                            // gives false. This fragment also receives it, but it matches none of
                            // the branches above unless its message text equals "login out" or
                            // "login sucess".
                            MessageEvent messageEvent = new MessageEvent();
                            messageEvent.setType("hongbao_info");
                            messageEvent.setValues(userInfoBean.getFlag()==0?true:false);
                            messageEvent.setMessage(userInfoBean.getFlagInfo());
                            EventBus.getDefault().post(messageEvent);

                            ToastUtils.showShortToast("登录成功");
                        }

                        @Override
                        public void onFailed(String msg) {
                            Log.d("RequestObserver", "onFailed: msg= " + msg);
                            // On a login-time failure the server message is shown to the user; the
                            // update path below only logs it.
                            ToastUtils.showShortToast(msg);
                        }
                    });
        } else if (!TextUtils.isEmpty(messageEvent.getType()) && messageEvent.getType().equals("update_user_info")) {
            // A refresh path triggered by type. It makes the same request but posts no follow-up
            // event, shows no toast and does not store "phoneNumber".
            RetrofitUtils.getInstance().apiService
                    .getUserInfo((String) SharePreferenceUtils.get("token", ""), Utils.getTIMESTAMP())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RequestObserver<UserInfoBean>() {
                        @Override
                        public void saveDisponse(Disposable disposable) {
                            mDisposables.add(disposable);
                        }

                        @Override
                        public void onSucess(UserResultEntry enty) {
                            Log.d("RequestObserver", "onSucess: entry= " + enty.getData().toString());

                            final UserInfoBean userInfoBean = (UserInfoBean) enty.getData();
                            Glide.with(SlideMenuFragment.this).load(userInfoBean.getHeaderImg()).into(userAvatar);
                            SharePreferenceUtils.put("isLogin", true);
                            userName.setText(userInfoBean.getUsername());
                            userPhone.setText(userInfoBean.getMobile());
                            userCredit.setText(userInfoBean.getLxz());
                            tvAccountMoney.setText(userInfoBean.getMoney());

                            SharePreferenceUtils.put("userName", userInfoBean.getUsername());
                            SharePreferenceUtils.put("userIcon", userInfoBean.getHeaderImg());
                            SharePreferenceUtils.put("lxz", userInfoBean.getLxz());
                            SharePreferenceUtils.put("userMoney", userInfoBean.getMoney());
                        }

                        @Override
                        public void onFailed(String msg) {
                            Log.d("RequestObserver", "onFailed: msg= " + msg);
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super so that no pending callback touches views after they are torn down.
        mDisposables.clear();
        super.onDestroyView();
    }


}
