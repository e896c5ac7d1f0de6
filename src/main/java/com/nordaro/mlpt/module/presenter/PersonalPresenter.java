/*
 * Sends the requests of a personal-center screen and reports each outcome to the PersonalView
 * passed to the constructor. Each of the four public methods gets a Single from
 * HttpUtil.getInstance(), runs it through RxUtils.toSimpleSingle and subscribes with an anonymous
 * SingleObserver. A reply counts as success only when the record is non-null and its state equals
 * "SUCCESS". In that case the matching Success method gets the whole record; otherwise the
 * matching Fail method gets the record's msg. Errors reaching onError go to the same Fail method
 * with the fixed text "网络异常". The two upload methods first wrap a File as one multipart part, the
 * other two send only strings, and no call depends on another having run first.
 */
package com.nordaro.mlpt.module.presenter;

import android.app.Activity;

import com.nordaro.mlpt.http.HttpUtil;
import com.nordaro.mlpt.http.RxUtils;
import com.nordaro.mlpt.module.Iview.PersonalView;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.PersonalRecord;
import com.nordaro.mlpt.module.record.RealNameRecord;
import com.nordaro.mlpt.module.record.UploadRecord;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalPresenter implements com.nordaro.mlpt.module.presenter.BasePresenter {

    private Activity activity;
    private PersonalView iView;

    /**
     * iView is the only receiver of results, so it has to be non-null before any request method is
     * called, or the first callback throws.
     */
    public PersonalPresenter(Activity activity, PersonalView iView) {
        this.activity = activity;
        this.iView = iView;
    }

    /*
  * 文件上传
  * */
    public void fileUpload(String userId, String token, String name, File file) {

        // The content type is fixed at image/jpg whatever the file actually holds, and the body is
        // built from the File itself rather than from bytes read in this method.
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("image/jpg"),
                        file);

        // The form field is named "file" and the sent filename is the last path segment, so a file
        // at /sdcard/pics/a.png goes out as "a.png" while still labelled image/jpg.
        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // userId, token and name are forwarded unchanged next to the part; the reply arrives as an
        // UploadRecord.
        HttpUtil.getInstance().fileUpload(userId, token, name, photoPart)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<UploadRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(UploadRecord upLoadRecord) {
                        // The comparison is exact and case-sensitive, so a state of "success" or
                        // "FAIL" takes the else branch and passes the server's msg on.
                        if (upLoadRecord != null && upLoadRecord.getState().equals("SUCCESS")) {
                            iView.upLoadSuccess(upLoadRecord);
                        } else {
                            iView.upLoadFail(upLoadRecord.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is not passed on; the view receives only the fixed text
                        // and cannot tell one kind of error from another.
                        iView.upLoadFail("网络异常");
                    }
                });
    }


    /*
    *真实姓名
    * */
    public void runManRealName(String userId, String token, String realname, String IdCard, String BankCard, String bankname, String iconF, String iconB, String iconHand, String remark,String telephone) {
        // All eleven strings are forwarded in the order received, with no checks here; the
        // RealNameRecord reply is routed to realNameSuccess or realNameFail.
        HttpUtil.getInstance().runManRealName(userId, token, realname, IdCard, BankCard, bankname, iconF, iconB, iconHand, remark,telephone)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<RealNameRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(RealNameRecord realNameRecord) {
                        if (realNameRecord != null && realNameRecord.getState().equals("SUCCESS")) {
                            iView.realNameSuccess(realNameRecord);
                        } else {
                            iView.realNameFail(realNameRecord.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.realNameFail("网络异常");
                    }
                });
    }

    /*
    * 个人中心数据
    * */
    public void runManUserCent(String userId) {
        // Only userId is sent, unlike the other three calls, which also pass a token.
        HttpUtil.getInstance().runManUserCent(userId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<PersonalRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(PersonalRecord personalRecord) {
                        if (personalRecord != null && personalRecord.getState().equals("SUCCESS")) {
                            iView.personalSuccess(personalRecord);
                        } else {
                            iView.personalFail(personalRecord.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.personalFail("网络异常");
                    }
                });
    }



    /*
    * 文件上传--头像
    * */
    public void userIconUpload(String userId, String token, String name, File file) {

        RequestBody requestBody = RequestBody
                .create(MediaType.parse("image/jpg"),
                        file);

        MultipartBody.Part photoPart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        // Goes to a different HttpUtil call than fileUpload and expects a CommonRecord; results go
        // to the headIcon callbacks, so the two uploads never report through each other's view
        // methods.
        HttpUtil.getInstance().userIconUpload(userId, token, name, photoPart)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<CommonRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(CommonRecord upLoadRecord) {
                        if (upLoadRecord != null && upLoadRecord.getState().equals("SUCCESS")) {
                            iView.headIconSuccess(upLoadRecord);
                        } else {
                            iView.headIconFail(upLoadRecord.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.headIconFail("网络异常");
                    }
                });
    }
}
