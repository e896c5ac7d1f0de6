/*
 * Shows one delivery order in a borderless dialog where the rider can grab it or dismiss it.
 * onCreateView reads the order and its id from the fragment arguments, binds the views through
 * ButterKnife, fills them in updateUI and hooks back-press cancellation. A grab click sends
 * obtainTask on an IO thread and handles the result on the main thread, reporting it by toast and
 * speech before dismissing. Each way out reports to the host through CacelQiangdanInterface:
 * resetQdDialogState after a successful grab, and setCanShowDialogState(true) after a failure, a
 * cancel click or a back press. qdDisposable holds the request subscription so that onDestroy can
 * stop it.
 */
package com.nordaro.mlpt.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.Utils.SharePreferenceUtils;
import com.nordaro.mlpt.Utils.ToastUtils;
import com.nordaro.mlpt.Utils.Utils;
import com.nordaro.mlpt.Utils.XunfeiAudioUtils;
import com.nordaro.mlpt.bean.QishouOrderEntry;
import com.nordaro.mlpt.bean.UserResultEntry;
import com.nordaro.mlpt.login.RequestObserver;
import com.nordaro.mlpt.qishou.utils.QishouSpType;
import com.nordaro.mlpt.retrofit.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class QdDialogFragment extends DialogFragment {
    public static final String TAG = "QdDialogFragment";


    @BindView(R.id.tv_buy_address)
    TextView tvBuyAddress;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_qiangdan)
    ImageView ivQiangdan;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_qu_address)
    TextView tvQuAddress;
    @BindView(R.id.ll_qu)
    LinearLayout llQu;
    @BindView(R.id.ll_mai)
    LinearLayout llMai;
    @BindView(R.id.tv_shou_receiver)
    TextView tvShouReceiver;
    @BindView(R.id.ll_shou)
    LinearLayout llShou;
    @BindView(R.id.tv_pai_receiver)
    TextView tvPaiReceiver;
    @BindView(R.id.ll_pai)
    LinearLayout llPai;
    @BindView(R.id.tv_help_receiver)
    TextView tvHelpReceiver;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_fa_address)
    TextView tvFaAddress;
    @BindView(R.id.ll_fa)
    LinearLayout llFa;

    /**
     * Order shown by updateUI; onCreateView sets it from the "OrderInfo" argument, whatever the
     * constructor received.
     */
    QishouOrderEntry qishouOrderEntry;

    TextToSpeech textToSpeech;

    String orderId;

    /**
     * Subscription of the grab request, stored by saveDisponse and disposed in onDestroy.
     */
    Disposable qdDisposable;

    public QdDialogFragment() {
    }

    public QdDialogFragment(QishouOrderEntry qishouOrderEntry) {
        this.qishouOrderEntry = qishouOrderEntry;
    }

    public QdDialogFragment getInstance(QishouOrderEntry qishouOrderEntry) {
        return new QdDialogFragment(qishouOrderEntry);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the style must be in place before the dialog is built; STYLE_NO_TITLE
        // drops the dialog's title bar.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must carry the "OrderInfo" parcelable and the "orderId" string; if no
        // arguments were set, getArguments() returns null and this line throws.
        qishouOrderEntry=getArguments().getParcelable("OrderInfo");
        textToSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

            }
        });
        orderId = getArguments().getString("orderId");
        // Color 0 is fully transparent, so only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Touches outside no longer close the dialog; the back key still cancels it and reaches
        // the listener below.
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.fragment_qiangdan, container);
        ButterKnife.bind(this, view);
        updateUI(qishouOrderEntry);

        // dismiss() does not fire this listener, so the click and result paths call setQdState or
        // setClearQdState themselves.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.d(TAG, "onCancel: csncel order");
                XunfeiAudioUtils.getInstance().stopSpeak();
                setQdState();
            }
        });
        return view;
    }

    /**
     * Chooses the address rows from typeId: 4 and 5 fill only their own receiver row, while 1, 2
     * and 3 fill tvShouReceiver plus tvBuyAddress, tvFaAddress or tvQuAddress in that order. Rows
     * not chosen for a type keep the visibility the layout gave them, and a typeId outside 1 to 5
     * fills no address. For 4 and 5 the distance text view itself is hidden, not its parent row. A
     * null order leaves every view untouched.
     */
    public void updateUI(QishouOrderEntry qishouOrderEntry) {
        if (null != qishouOrderEntry) {

            int typeId = qishouOrderEntry.getTypeId();
            if (4 == typeId) {
                setTextAndVisibity(tvPaiReceiver,qishouOrderEntry.getToAddress());
            } else if (5 == typeId) {
                setTextAndVisibity(tvHelpReceiver,qishouOrderEntry.getToAddress());
            } else {
                if(typeId==1){
                    setTextAndVisibity(tvShouReceiver,qishouOrderEntry.getToAddress());
                    setTextAndVisibity(tvBuyAddress,qishouOrderEntry.getFromAddress());
                }else if(typeId==2){
                    setTextAndVisibity(tvShouReceiver,qishouOrderEntry.getToAddress());
                    setTextAndVisibity(tvFaAddress,qishouOrderEntry.getFromAddress());
                }else if(typeId==3){
                    setTextAndVisibity(tvShouReceiver,qishouOrderEntry.getToAddress());
                    setTextAndVisibity(tvQuAddress,qishouOrderEntry.getFromAddress());
                }
            }

            setTextAndVisibity(tvTotalPrice,qishouOrderEntry.getTotalPrice());
            setTextAndVisibity(tvType,qishouOrderEntry.getType());
            // Shows the same total price as tvTotalPrice, prefixed with a yuan sign.
            setTextAndVisibity(tvMoney, "¥" + qishouOrderEntry.getTotalPrice());
            setTextAndVisibity(tvTime,qishouOrderEntry.getTime());

            // types 4 and 5 show no distance
            if(4==typeId||5==typeId)
                tvDistance.setVisibility(View.GONE);
            else
                setTextAndVisibity(tvDistance,"距你"+qishouOrderEntry.getKm()+"公里");
            setTextAndVisibity(tvBeizhu,qishouOrderEntry.getDesc());
        }
    }

    /**
     * Both image views route here; the binding class wraps them in debouncing click listeners.
     */
    @OnClick({R.id.iv_qiangdan, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qiangdan:
                Log.d(TAG, "onViewClicked: orderId= " + orderId);
                // Sends the order id, the token saved in shared preferences under
                // QishouSpType.token, and the current timestamp to obtainTask.
                addCompositionDisposeable(
                        RetrofitUtils.getInstance().apiService.obtainTask(orderId, SharePreferenceUtils.getString(QishouSpType.token.name()),
                                Utils.getTIMESTAMP()), new RequestObserver() {
                            @Override
                            public void saveDisponse(Disposable disposable) {
                                qdDisposable = disposable;
                            }

                            @Override
                            public void onSucess(UserResultEntry enty) {
                                Log.d("RequestObserver", "onSucess: entry= " + enty.toString());
                                ToastUtils.showShortToast("抢单成功1");
                                // On success the host is told to reset its dialog state instead of
                                // allowing a new dialog; then the result is spoken and the dialog
                                // closed.
                                setClearQdState();
                                textToSpeech.speak("抢单成功",TextToSpeech.QUEUE_FLUSH,null);
                                getDialog().dismiss();
                            }

                            @Override
                            public void onFailed(String msg) {
                                // A failed grab lets the host show another order dialog; the
                                // server message appears as a toast.
                                setQdState();
                                Log.d("RequestObserver", "onFailed: " + msg);
                                textToSpeech.speak("抢单失败1",TextToSpeech.QUEUE_FLUSH,null);
                                ToastUtils.showShortToast(msg);
                                getDialog().dismiss();
                            }
                        });
                break;
            case R.id.iv_cancel:
                // Stops any announcement still playing through XunfeiAudioUtils before closing, as
                // the back-press path does.
                XunfeiAudioUtils.getInstance().stopSpeak();
                setQdState();
                getDialog().dismiss();
                break;
        }
    }

    private void setClearQdState() {
        if(null!=qiangdanInterface)qiangdanInterface.resetQdDialogState();

    }

    /**
     * The observer keeps its disposable, which is disposed when the fragment is destroyed.
     */
    public void addCompositionDisposeable(Observable observable, Observer observer) {
        // Subscribes on an IO thread and delivers on the main thread, so the observer callbacks
        // can touch views and dismiss the dialog.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Puts value in textView and makes its parent row visible; a null or empty value hides the
     * whole parent row instead. For example, an order whose getDesc() is empty hides the row that
     * holds tvBeizhu.
     */
    private void setTextAndVisibity(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) {
            ((View) textView.getParent()).setVisibility(View.GONE);
        } else {
            textView.setText(value);
            ((View) textView.getParent()).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Host callback set through setCacelQiangdanInterface; when it is null, both state reports are
     * skipped.
     */
    CacelQiangdanInterface qiangdanInterface;

    public void setCacelQiangdanInterface(CacelQiangdanInterface qiangdanInterface) {
        this.qiangdanInterface = qiangdanInterface;
    }

    /**
     * The host implements this to learn how the dialog ended: setCanShowDialogState after a
     * failure or cancel, resetQdDialogState after a successful grab.
     */
    public interface CacelQiangdanInterface {
        void setCanShowDialogState(boolean canShow);
        void resetQdDialogState();
    }

    private void setQdState() {
        if(null!=qiangdanInterface)qiangdanInterface.setCanShowDialogState(true);
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a pending grab result from reaching a fragment that is going away.
        if (qdDisposable != null) qdDisposable.dispose();
        super.onDestroy();
    }
}
