/*
 * Looks up and adds a user's bank card through the HttpUtil singleton, then reports to the
 * BankView given at construction. Each call composes its Single with RxUtils.toSimpleSingle and
 * subscribes an anonymous SingleObserver that does not keep the Disposable. Only a reply with
 * state exactly "SUCCESS" reaches a success callback. Other replies pass their msg to the matching
 * failure callback, while stream errors pass a fixed message.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.BankView;
import com.nordaro.mlpt.module.record.BankRecord;
import com.nordaro.mlpt.module.record.CommonRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class BankPresenter implements BasePresenter {
    private Activity activity;
    private BankView iView;

    public BankPresenter(Activity activity, BankView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    public void selUserBankCard(String userId){
        HttpUtil.getInstance().selUserBankCard(userId).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BankRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BankRecord value) {
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.BankSuccess(value);
                        } else {
                            iView.BankFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.BankFail("网络异常");
                    }
                });
    }

    /**
     * realName, bankName and bankNo are forwarded as given; nothing here checks their format or
     * whether they are empty.
     */
    public void addUserBankCard(String userId,String realName, String bankName, String bankNo){
        HttpUtil.getInstance().addUserBankCard(userId,realName,bankName,bankNo).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(CommonRecord value) {
                        // Any state other than the exact "SUCCESS", for example "FAIL", routes the
                        // reply's msg to BankSaveFail.
                        if (value != null && value.getState().equals("SUCCESS")){
                            iView.BankSaveSuccess(value);
                        } else {
                            iView.BankSaveFail(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from saving reach BankSaveFail rather than BankFail, so the view
                        // can tell a failed save from a failed lookup.
                        iView.BankSaveFail("网络异常");
                    }
                });
    }
}
