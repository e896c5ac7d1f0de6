/*
 * Dialog fragment where the user picks a goods item, builds a purchase note from quick-pick labels
 * and chooses a buy address before going on to HelpDoActivity. A type passed in the arguments sets
 * both the goods list request and which order screen the next button opens. onCreateDialog builds
 * and sizes the window, wires the views through initView, then requests the goods items. The reply
 * fills a horizontal RecyclerView whose taps flow back into setItemSelected. Tapping the address
 * row launches AddAddressActivity2 for a result, and the next button gets its listener only once
 * onActivityResult receives that result.
 */
package com.nordaro.mlpt.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.adapter.GoodsItemsAdapter;
import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.MessageEvent;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.callback.OnGoodsItemSelect;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.retrofit.RetrofitUtils;
import com.nordaro.mlpt.retrofit.RetryWhenTimer;
import com.nordaro.mlpt.ui.AddAddressActivity2;
import com.nordaro.mlpt.ui.HelpDoActivity;
import com.nordaro.mlpt.ui.HelpdoPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomSelectDialog extends DialogFragment {

    TextView text1;
    TextView text2;
    TextView text3;
    TextView text4;
    TextView text5;
    TextView text6;
    TextView text7;

    //选择
    public interface OnDialogListener {
        /**
         * Receives a position from the dialog; a host registers it through setOnDialogListener.
         */
        public void getDataFrom_BottomSelectDialog(int position);
    }

    private Button btn_slide_down;
    Unbinder unbinder;

    public OnDialogListener mlistener;
    RecyclerView rvGoodsItemss;

    GoodsItemsAdapter goodsItemsAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Index of the currently selected goods item, or -1 before any selection; setItemSelected uses
     * it to clear the previous highlight.
     */
    int prePosition = -1;

    /**
     * Goods items from the first successful query; later replies do not replace it, because
     * queryGoodsItems assigns it only while the adapter is still null.
     */
    ArrayList<GoodsItemsEntry> goodsItemsEntriesList;

    HelpDoBaseFragment helpBuyFragment;
    HelpDoBaseFragment helpSendFragment;

    EditText editBuy;
    TextView tvInputAddress;
    TextView tvBuyNear;
    TextView tvBuyAddress;
    RelativeLayout rlBuyAddress;

    Button btOrderNext;

    TextView tvCommonbuyAddress;
    TextView tvThreemileNear;
    EditText etBuyDetailLouPai;

    RelativeLayout rl_changyongaddress;

    /**
     * Marks the item at position as selected, clears the previously selected one, records its id
     * in goodsId and pushes the whole list back to the adapter. Does nothing while the list is
     * null or empty; otherwise position must be a valid index or ArrayList.get throws. Example:
     * with prePosition 0 and a tap on 2, item 0 is cleared, item 2 is set, goodsId takes item 2's
     * id and prePosition becomes 2.
     */
    public void setItemSelected(int position) {
        if (goodsItemsEntriesList != null && goodsItemsEntriesList.size() > 0) {
            GoodsItemsEntry goodsItemsEntry = goodsItemsEntriesList.get(position);
            goodsItemsEntry.setSeleced(true);
            // Skipped on the first selection, when there is no earlier item to clear.
            if (prePosition != -1) {
                GoodsItemsEntry preGoodsItemsEntry = goodsItemsEntriesList.get(prePosition);
                preGoodsItemsEntry.setSeleced(false);
                goodsItemsEntriesList.set(prePosition, preGoodsItemsEntry);
            }
            // Set again after the clear above, so tapping the item that is already selected leaves
            // it selected rather than cleared.
            GoodsItemsEntry goodsItemsEntry1 = goodsItemsEntriesList.get(position);
            goodsItemsEntry1.setSeleced(true);
            goodsItemsEntriesList.set(position, goodsItemsEntry1);
            goodsId = goodsItemsEntry1.getId();
            // The adapter must exist here; within this class the method is reached only after
            // queryGoodsItems has built the adapter, either directly or through that adapter's
            // item callback.
            goodsItemsAdapter.setData(goodsItemsEntriesList);
            prePosition = position;
        }

    }

    AddressBean addressBean;
    String km;

    public void setOnDialogListener(OnDialogListener listener) {
        mlistener = listener;
    }

    /**
     * Stores the type under the "type" argument key, which onCreate reads into typeId.
     */
    public static BottomSelectDialog newInstance(int data) {
        BottomSelectDialog bottomSelectDialog = new BottomSelectDialog();
        Bundle args = new Bundle();
        args.putInt("type", data);
        Log.d("Tag", "data: " + data);
        bottomSelectDialog.setArguments(args);
        return bottomSelectDialog;
    }


    /**
     * Goods type for this dialog: the argument of the goods query and the case chosen by the next
     * button.
     */
    int typeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) { //判断是否为空
            // Callers of the goods strips send the type as "tag"; without either typeId stays 0,
            // which matches none of the cases the next button handles.
            typeId = bundle.getInt("type", bundle.getInt("tag")); //获取值
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The BottomDialog style gives the dialog its theme; the layout is inflated with no parent
        // and bound with ButterKnife, and the unbinder is released in onDestroyView.
        final Dialog dialog = new Dialog(getContext(), R.style.BottomDialog);
        View v;
        v = getActivity().getLayoutInflater().inflate(R.layout.pip_dialog_select, null);
        unbinder = ButterKnife.bind(this, v);
        btn_slide_down = v.findViewById(R.id.btn_slide_down);
        btn_slide_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(v);
        // Touches outside the window do not dismiss it, so the slide-down button is the in-layout
        // way out.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager wm = window.getWindowManager();
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽,高度
        WindowManager.LayoutParams lp = window.getAttributes(); // 得到布局参数
        lp.gravity = Gravity.CENTER;
        // The size is a fraction of the display. On a 1080 x 1920 screen the height is 1920 * 0.9
        // = 1728, and the width is 1080 * 0.98 = 1058.4, which the int cast truncates to 1058.
        lp.height = (int) (d.getHeight() * 0.9); // 高度设置为屏幕的0.9
        lp.width = (int) (d.getWidth() * 0.98); // 宽度设置为屏幕的0.98

        window.setAttributes(lp);

        dialog.show();
        // initView must run before the listeners below, because they dereference the view fields
        // it fills; the goods query comes after it so that its reply finds rvGoodsItemss already
        // set.
        initView(v);
        queryGoodsItems(typeId);

        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text1 != null) {

                    editBuy.append("　" + text1.getText().toString());
                    Log.i("text1", "editBuy" + editBuy.getText().toString());
                }
            }
        });

        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (text2 != null) {
                    editBuy.append("　" + text2.getText().toString());
                    Log.i("text1", "editBuy" + editBuy.getText().toString());
                }

            }
        });

        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text3 != null) {
                    editBuy.append("　" + text3.getText().toString());
                    Log.i("text1", "editBuy" + editBuy.getText().toString());
                }
            }
        });
        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (text4 != null) {

                    editBuy.append("　" + text4.getText().toString());
                    Log.i("text1", "editBuy" + editBuy.getText().toString());
                }


            }
        });
        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (text5 != null) {
                    editBuy.append("　" + text5.getText().toString());
                    Log.i("text1", "editBuy" + editBuy.getText().toString());
                }

            }
        });

        text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (text6 != null) {
                    editBuy.append("　" + text6.getText().toString());
                    Log.i("text1", "editBuy" + editBuy.getText().toString());
                }

            }
        });
        text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (text7 != null) {
                    editBuy.append("　" + text7.getText().toString());
                    Log.i("text1", "editBuy" + editBuy.getText().toString());
                }
            }
        });

        // Switches to the entered-address mode. It highlights this tab, shows the stored address
        // or a prompt when none has been picked yet, reveals the address row and hides the nearby
        // notice.
        tvInputAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvBuyNear.setTextColor(Color.GRAY);
                tvInputAddress.setTextColor(Color.parseColor("#FFF4A74E"));
                tvInputAddress.setBackgroundResource(R.drawable.shape_textselect_color_round);
                tvBuyNear.setBackgroundResource(R.drawable.shape_textunselect_color_round);
                if (addressBean != null) {
                    tvBuyAddress.setText(addressBean.getAddress());
                } else {
                    tvBuyAddress.setText("请选择购买地址");
                }

                tvBuyNear.setTextColor(Color.GRAY);
                tvInputAddress.setTextColor(Color.parseColor("#FFF4A74E"));
                tvInputAddress.setBackgroundResource(R.drawable.shape_textselect_color_round);
                tvBuyNear.setBackgroundResource(R.drawable.shape_textunselect_color_round);
                rlBuyAddress.setVisibility(View.VISIBLE);
                tvThreemileNear.setVisibility(View.GONE);
            }
        });
        // Opposite mode: highlights the nearby tab, hides the address row and shows the nearby
        // notice. addressBean is kept, so switching back restores its text.
        tvBuyNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBuyNear.setTextColor(Color.parseColor("#FFF4A74E"));
                tvBuyNear.setBackgroundResource(R.drawable.shape_textselect_color_round);
                tvInputAddress.setBackgroundResource(R.drawable.shape_textunselect_color_round);
                tvInputAddress.setTextColor(Color.GRAY);
                tvBuyNear.setTextColor(Color.parseColor("#FFF4A74E"));
                tvBuyNear.setBackgroundResource(R.drawable.shape_textselect_color_round);
                tvInputAddress.setBackgroundResource(R.drawable.shape_textunselect_color_round);
                tvInputAddress.setTextColor(Color.GRAY);
                rlBuyAddress.setVisibility(View.GONE);
                tvThreemileNear.setVisibility(View.VISIBLE);
            }
        });
        return dialog;
    }

    /**
     * goodsId holds the id of the item last chosen in setItemSelected.
     */
    int goodsId;
    AddressBean addressFrom, addressTo;

    /**
     * Sticky EventBus handler run on the main thread; its body is empty, so a delivered
     * MessageEvent changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
    }

    /**
     * Request code passed to startActivityForResult in initView and matched in onActivityResult.
     */
    public static final int REQUSET = 1;
    double lat;
    double lng;
    HelpdoPresenter helpdoPresenter;
    Observable<CharSequence> mBuyAddress;
    Observable<CharSequence> mReceiverNumber;
    Observable<CharSequence> mReceiverAddress;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a result for REQUSET that has result code 2 and non-null data; any other
        // result leaves the address and the next button unchanged.
        if (data != null && requestCode == REQUSET && resultCode == 2) {

            // addressBean can still be null if the extra is missing. The address views are then
            // left as they were, but the button below is still given its listener.
            addressBean = data.getParcelableExtra("address");
            if (addressBean != null) {
                tvBuyAddress.setText(addressBean.getAddress());
                etBuyDetailLouPai.setText(addressBean.getDetailAddress());
                Log.d(HelpDoActivity.TAG, "tvBuyAddress" + tvBuyAddress);
            }

            // The next button gets its listener from this class only here, so it has none until
            // the first address result arrives, and each later result replaces it. addressBean is
            // read when the button is clicked, so the latest address is the one sent.
            btOrderNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Types 1 and 4 open HelpDoActivity with flags 102 and 103, and type 5 opens
                    // it with no flag. Any other typeId, including the default 0, opens nothing.
                    switch (typeId) {
                        case 1:
                            Intent intent1 = new Intent(getActivity(), HelpDoActivity.class);
                            intent1.putExtra("type", 1);
                            intent1.putExtra("flag", 102);

                            Bundle bundle1 = new Bundle();

                            bundle1.putParcelable("addressBean", addressBean);
                            Log.d(HelpDoActivity.TAG, "addressFrom" + addressBean);
                            intent1.putExtras(bundle1);
                            startActivity(intent1);

                            if (tvBuyAddress == null) {
                                ToastUtils.showShortToast("请完善地址信息");
                            }
                            break;
                        case 4:
                            Intent intent2 = new Intent(getActivity(), HelpDoActivity.class);
                            intent2.putExtra("type", 4);
                            intent2.putExtra("flag", 103);
                            Bundle bundle2 = new Bundle();
                            bundle2.putParcelable("addressBean", addressBean);
                            Log.d(HelpDoActivity.TAG, "addressPai" + addressBean);
                            intent2.putExtras(bundle2);
                            startActivity(intent2);
                            break;
                        case 5:
                            Intent intent3 = new Intent(getActivity(), HelpDoActivity.class);
                            intent3.putExtra("type", 5);
                            Bundle bundle3 = new Bundle();
                            bundle3.putParcelable("addressBean", addressBean);
                            Log.d(HelpDoActivity.TAG, "addressFrom" + addressBean);
                            intent3.putExtras(bundle3);
                            startActivity(intent3);
                            break;
                        default:
                            break;
                    }


                }
            });
        }
    }

    /**
     * Looks up every view the listeners use and makes the address row open AddAddressActivity2 for
     * a result under REQUSET. Because the fragment's own startActivityForResult is called, the
     * reply comes back to this fragment's onActivityResult.
     */
    private void initView(View view) {

        text1 = view.findViewById(R.id.tv1);
        text2 = view.findViewById(R.id.tv2);
        text3 = view.findViewById(R.id.tv3);
        text4 = view.findViewById(R.id.tv4);
        text5 = view.findViewById(R.id.tv5);
        text6 = view.findViewById(R.id.tv6);
        text7 = view.findViewById(R.id.tv7);
        editBuy = view.findViewById(R.id.edit_buy);
        tvInputAddress = view.findViewById(R.id.tv_input_address);
        tvBuyNear = view.findViewById(R.id.tv_buy_near);
        tvBuyAddress = view.findViewById(R.id.tv_buy_address);
        rvGoodsItemss = view.findViewById(R.id.rv_goods_itemss);
        rlBuyAddress = view.findViewById(R.id.rl_buy_address);
        btOrderNext = view.findViewById(R.id.bt_order_next);
        tvCommonbuyAddress = view.findViewById(R.id.tv_common_bring_address);

        tvThreemileNear = view.findViewById(R.id.tv_threemile_near);
        etBuyDetailLouPai = view.findViewById(R.id.et_buy_detail_lou_pai);
        rlBuyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddAddressActivity2.class);
                startActivityForResult(intent, REQUSET);

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the goods items for type. On success it shows them in a horizontal RecyclerView
     * whose taps call setItemSelected.
     */
    public void queryGoodsItems(int type) {
        addCompositionDisposeable(RetrofitUtils.getInstance()
                        .apiService.getType(type),
                new RequestObserver<ArrayList<GoodsItemsEntry>>() {
                    @Override
                    public void saveDisponse(Disposable d) {

                    }

                    @Override
                    public void onSucess(UserResultEntry<ArrayList<GoodsItemsEntry>> entry) {
                        Log.d("RequestObserver", "onSucess: entry= " + entry.getData());
                        // The adapter, layout manager and list are set up on the first success
                        // only; later replies reuse the first list.
                        if (goodsItemsAdapter == null) {
                            goodsItemsAdapter = new GoodsItemsAdapter(getActivity());
                            goodsItemsAdapter.setGoodsItemSelect(new OnGoodsItemSelect() {
                                @Override
                                public void onItemSelect(int position) {
                                    setItemSelected(position);
                                }
                            });
                            linearLayoutManager =new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
                            rvGoodsItemss.setLayoutManager(linearLayoutManager);
                            rvGoodsItemss.setAdapter(goodsItemsAdapter);
                            goodsItemsEntriesList = entry.getData();
                        }
                        Bundle bundle = getArguments();
                        if (bundle != null) { //判断是否为空
                            // getInt returns 0 when "position" is absent, so the first item is
                            // preselected by default; an empty list leaves nothing selected.
                            int position = bundle.getInt("position"); //获取值
                            setItemSelected(position);
                        }
                        // Pushes the list even when there are no arguments, so the items still
                        // appear without a preselection.
                        goodsItemsAdapter.setData(goodsItemsEntriesList);

                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failure is only logged, and the RecyclerView keeps whatever it was
                        // already showing.
                        Log.d("RequestObserver", "onFailed222: msg= " + msg);

                    }
                }

        );

    }

    /**
     * Subscribes on the IO scheduler, routes errors through RetryWhenTimer(3) and delivers results
     * on the Android main thread, so the observer can touch views.
     */
    public void addCompositionDisposeable(Observable observable, Observer observer) {
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWhenTimer(3)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }


    @Override
    public void onDestroyView() {
        // Unbinding sits behind a null check and a catch that only prints the stack trace, so a
        // failure here never stops super.onDestroyView from running.
        try {
            if (null != unbinder) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
