/*
 * Exposes the DatasApi endpoints through one shared object that callers reach with getInstance.
 * The private constructor asks RetrofitHelper's Retrofit to create the DatasApi proxy once. Every
 * request method then forwards its arguments to a single DatasApi call and returns that Single
 * untouched, adding no threading, retry or error handling. Apart from the proxy, the only state is
 * the cached instance. Some wrappers rename methods or parameters, and register and getForgetPwd
 * supply a fixed type value, so their callers pass one argument fewer than the endpoint takes.
 */
package com.nordaro.mlpt.http;

import com.nordaro.mlpt.module.record.AccountRecord;
import com.nordaro.mlpt.module.record.BankRecord;
import com.nordaro.mlpt.module.record.CancelOrderRecord;
import com.nordaro.mlpt.module.record.CancelRecord;
import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.CreditRecord;
import com.nordaro.mlpt.module.record.EndListenOrderRecord;
import com.nordaro.mlpt.module.record.ForgetRecord;
import com.nordaro.mlpt.module.record.HomeFirstRecord;
import com.nordaro.mlpt.module.record.HomeRecord;
import com.nordaro.mlpt.module.record.LevelRecord;
import com.nordaro.mlpt.module.record.ListMyOrderRunManRecord;
import com.nordaro.mlpt.module.record.LoginRecord;
import com.nordaro.mlpt.module.record.MessageRecord;
import com.nordaro.mlpt.module.record.MiRecord;
import com.nordaro.mlpt.module.record.OrderStateRecord;
import com.nordaro.mlpt.module.record.PersonalRecord;
import com.nordaro.mlpt.module.record.QrCodeRecord;
import com.nordaro.mlpt.module.record.RealNameRecord;
import com.nordaro.mlpt.module.record.ReceivingRecord;
import com.nordaro.mlpt.module.record.RegisRecord;
import com.nordaro.mlpt.module.record.SmsRecord;
import com.nordaro.mlpt.module.record.StartListenOrderRecord;
import com.nordaro.mlpt.module.record.UpDataRecord;
import com.nordaro.mlpt.module.record.UploadRecord;

import io.reactivex.Single;

import okhttp3.MultipartBody;

public class HttpUtil {

    /**
     * The Retrofit-generated DatasApi implementation. It is set once in the constructor and shared
     * by every wrapper call made through the singleton.
     */
    private DatasApi mDatasApi;

    private HttpUtil() {
        // This runs on the first getInstance call, and the proxy takes on whatever base URL and
        // converters RetrofitHelper's Retrofit carries, so the relative paths in DatasApi resolve
        // against that base URL.
        mDatasApi = RetrofitHelper.getInstance().getRetrofit().create(DatasApi.class);
    }

    // 双重检查加锁的懒汉式单例
    private static HttpUtil sInstance;

    public static HttpUtil getInstance() {
        // Fast path: once sInstance is set, callers return without taking the class lock.
        if (sInstance == null) {
            synchronized (HttpUtil.class) {
                // The null test is repeated under the lock because two threads may both have
                // passed the outer test. Without it, each thread could build its own HttpUtil and
                // its own proxy.
                if (sInstance == null) {
                    sInstance = new HttpUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * This fixes the "type" query to "runMan". Callers therefore pass five values for the six
     * query keys.
     */
    public Single<RegisRecord> register(String loginAccount,
                                        String code, String loginPwd,
                                        String registerReferences, String liveCounty) {
        // Arguments map by position: loginAccount goes out as telephoneNumber, code as msgCode,
        // and loginPwd as the form field userPwd. All of them are plain Strings, so a swapped
        // order here would compile and then send values under the wrong keys.
        return mDatasApi.register(loginAccount, code, loginPwd, registerReferences, "runMan" ,liveCounty);
    }

    public Single<SmsRecord> getCode(String telephoneNumber) {
        return mDatasApi.code(telephoneNumber);
    }

    public Single<LoginRecord> getLogin(String type, String jpushId,
                                        String telephoneNumber, String userPwd) {
        // Unlike register and getForgetPwd, this wrapper does not fix the login type; the caller's
        // value is sent as is.
        return mDatasApi.login(type, jpushId, telephoneNumber, userPwd);
    }
    public Single<ForgetRecord> getForgetPwd(String telephoneNumber,String msgCode, String userPwd){
        // "runMan" comes first because DatasApi.forgetPwd takes type, telephoneNumber, msgCode,
        // userPwd in that order, and only userPwd goes into the form body.
        return mDatasApi.forgetPwd("runMan",telephoneNumber,msgCode,userPwd);
    }

    //骑手端首页第一次数据展示
    public Single<HomeFirstRecord> getHomeDataOnce(String userCode){
        return mDatasApi.getHomeDataOnce(userCode);
    }

    //骑手端首页后续数据展示
    public Single<HomeRecord> homeData(String userCode){
        return mDatasApi.homeData(userCode);
    }

    //开始接单
    public Single<StartListenOrderRecord> startListenOrder(String userCode, String hasBox, String county, String longitude, String latitude){
        return mDatasApi.startListenOrder(userCode,hasBox,county,longitude,latitude);
    }
    //停止接单
    public Single<EndListenOrderRecord> endListenOrder(String userCode, String county){
        return mDatasApi.endListenOrder(userCode,county);
    }
    public Single<UploadRecord> fileUpload(String userCode, String tableName, String fieldName , MultipartBody.Part file){
        // tableName and fieldName go in the query string next to the multipart file part. The
        // caller must already have built the file as a MultipartBody.Part.
        return mDatasApi.fileUpload(userCode,tableName,fieldName,file);
    }
    public Single<RealNameRecord> runManRealName(String userCode,
                                          String name, String gender,
                                          String idNumber,
                                          String liveDetail,
                                          String telephone2, String work,
                                          String userImg,
                                          String cardImgHand,
                                          String cardImgZm,
                                          String cardImgFm){
        // All eleven strings are forwarded in declaration order, each to the query key of the same
        // name. None is checked here, and a null one is simply dropped from the URL.
        return mDatasApi.runManRealName(userCode, name, gender, idNumber, liveDetail, telephone2,  work,
                 userImg, cardImgHand, cardImgZm, cardImgFm);
    }

    public Single<ReceivingRecord> getSelCanTakeOrders(String userCode,String hasBox,
                                                             String county,
                                                             String longitude,
                                                             String latitude){
        // The wrapper adds a get prefix, but the endpoint method is selCanTakeOrders and the same
        // five values are sent.
        return mDatasApi.selCanTakeOrders(userCode,hasBox, county, longitude, latitude);
    }
    public Single<CommonRecord> runManPickupOrder(String userCode,
                                           String orderId, String runJd,
                                           String runWd){
        // runJd and runWd are passed through in that order, each to the query key of the same
        // name.
        return mDatasApi.runManPickupOrder(userCode, orderId, runJd,runWd);
    }
    public Single<ReceivingRecord> selMyTakeOrders(String userCode){
        return mDatasApi.selMyTakeOrders(userCode);
    }
    public Single<OrderStateRecord> runGetOrderState(String userCode,
                                                     String orderId){
        return mDatasApi.runGetOrderState(userCode, orderId);
    }
    public Single<CommonRecord> sendComplet(String userCode,
                                     String orderId,
                                     String sendImg){
        return mDatasApi.sendComplet(userCode, orderId, sendImg);
    }
    public Single<CommonRecord> takeObjImgBefore(String userCode,
                                          String orderId,
                                          String takeObjImgBefore){
        return mDatasApi.takeObjImgBefore(userCode, orderId, takeObjImgBefore);
    }
    public Single<CommonRecord> takeObjImg(String userCode,
                                    String orderId,
                                    String takeObjImg){
        return mDatasApi.takeObjImg(userCode, orderId, takeObjImg);
    }

    public Single<MessageRecord> getUserMsg(String userCode,
                                             String sortType){
        return mDatasApi.getUserMsg(userCode, sortType);
    }

    public Single<PersonalRecord> runManUserCent(String userCode){
        return mDatasApi.runManUserCent(userCode);
    }
    public Single<ListMyOrderRunManRecord> listMyOrderRunMan(String userCode){
        return mDatasApi.listMyOrderRunMan(userCode);
    }
    public Single<CommonRecord> userMsgRead(String userCode,
                                     String msgId){
        return mDatasApi.userMsgRead(userCode, msgId);
    }
    public Single<MiRecord> selUserMidian(String userCode,String pageNum,String pageSize){
        // pageNum and pageSize are Strings, so the caller formats the numbers; for example "1" and
        // "20" produce pageNum=1&pageSize=20.
        return mDatasApi.selUserMidian(userCode,pageNum,pageSize);
    }
    public Single<BankRecord> selUserBankCard(String userCode){
        return mDatasApi.selUserBankCard(userCode);
    }
    public Single<CommonRecord> addUserBankCard(String userCode,
                                         String bankUserName,
                                         String bankCardNum,
                                         String bankName){
        return mDatasApi.addUserBankCard(userCode, bankUserName, bankCardNum,bankName);
    }

    public Single<QrCodeRecord> getEwm(String userCode,
                                       String type){
        return mDatasApi.getEwm(userCode, type);
    }

    public Single<CommonRecord> userIconUpload(String userCode,
                                               String tableName,String fieldName, MultipartBody.Part file){
        // This call has the same query-plus-part shape as fileUpload, but the reply is parsed as
        // CommonRecord rather than UploadRecord.
        return mDatasApi.userIconUpload(userCode,tableName, fieldName,file);
    }
    public Single<CommonRecord> addRunManHealthy(String userCode,
                                                  String comfortable,String hasFaceMask,String bodyTemperature){
        return mDatasApi.addRunManHealthy(userCode,comfortable, hasFaceMask,bodyTemperature);
    }
    public Single<AccountRecord> userAcountRecord(String userCode){
        return mDatasApi.userAcountRecord(userCode);
    }

    public Single<CommonRecord> withdrawal(String userCode,
                                           String amount,String type){
        // amount is sent as the caller's string with no parsing or rounding; for example "12.50"
        // goes out as amount=12.50.
        return mDatasApi.withdrawal(userCode,amount, type);
    }

    public Single<CreditRecord> userXinyongRecord(String userCode){
        return mDatasApi.userXinyongRecord(userCode);
    }
    public Single<CommonRecord> loginOut(String userCode){
        // This only sends the logout request; the class holds no session data that would need
        // clearing.
        return mDatasApi.loginOut(userCode);
    }

    public Single<CommonRecord> hodeListenOrder(String userCode, String county, String longitude, String latitude){
        // No hasBox is sent here, unlike startListenOrder and getSelCanTakeOrders, which take the
        // same location values plus hasBox.
        return mDatasApi.hodeListenOrder(userCode,county,longitude,latitude);
    }

    public Single<LevelRecord> bangdan(String userCode,
                                                             String type){
        return mDatasApi.bangdan(userCode, type);
    }

    /**
     * 取消原因类型：SEND_ORDER_CANCEL_REASON
     */
    public Single<CancelRecord> getDictItemsByType(String userCode,
                                            String type){
        // For cancel reasons, pass SEND_ORDER_CANCEL_REASON.
        return mDatasApi.getDictItemsByType(userCode, type);
    }
    public Single<CancelOrderRecord> cancelOrderRunMan(String userCode, String orderId, String refundType, String refundDesc){
        // First step of a cancellation: it sends the order id and refund details and returns
        // CancelOrderRecord. cancelOrderRunManReal is the follow-up call, which names no order and
        // carries only a cancelKey.
        return mDatasApi.cancelOrderRunMan(userCode,orderId,refundType,refundDesc);
    }
    public Single<CommonRecord> cancelOrderRunManReal(String userCode, String cancelKey){
        // Nothing in this class links cancelKey to an earlier cancelOrderRunMan reply, so the
        // caller must supply the key itself.
        return mDatasApi.cancelOrderRunManReal(userCode,cancelKey);
    }

    public Single<UpDataRecord> getConfigById(String userCode, String id) {
        // Forwarded unchanged; the id value alone chooses which configuration entry is requested.
        return mDatasApi.getConfigById(userCode,id);
    }
}
