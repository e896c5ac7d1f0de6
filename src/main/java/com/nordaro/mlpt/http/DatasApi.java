/*
 * Declares the HTTP endpoints the client calls, as a Retrofit interface whose proxy HttpUtil
 * creates and wraps. Every method is a POST to a path resolved against the Retrofit base URL, and
 * each returns an RxJava Single of a record type, so no request goes out until something
 * subscribes. Nearly all arguments travel in the URL query string. Only the password goes in a
 * form-encoded body, and the two upload calls send a multipart file part. All calls carry userCode
 * except registration, the code request, login and password reset.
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface DatasApi {
    // 注册
    @FormUrlEncoded
    @POST("user/register/runMan")
    Single<RegisRecord> register(@Query("telephoneNumber") String telephoneNumber,
                                 @Query("msgCode") String msgCode, @Field("userPwd") String userPwd,
                                 @Query("registerReferences") String registerReferences, @Query("type") String type, @Query("liveCounty") String liveCounty);

    //验证码
    @POST("tool/sendMsgCode")
    Single<SmsRecord> code(@Query("telephoneNumber") String telephoneNumber);

    // 登录
    @FormUrlEncoded
    @POST("user/login/runMan")
    Single<LoginRecord> login(@Query("type") String type,
                              @Query("jpushId") String jpushId, @Query("telephoneNumber") String telephoneNumber,
                              @Field("userPwd") String userPwd);

    // 忘记密码
    @FormUrlEncoded
    @POST("user/resetPwd")
    Single<ForgetRecord> forgetPwd(@Query("type") String type,
                                   @Query("telephoneNumber") String telephoneNumber, @Query("msgCode") String msgCode,
                                   @Field("userPwd") String userPwd);

    // 骑手端首页第一次数据展示
    @POST("user/runMan/homeDataOnce")
    Single<HomeFirstRecord> getHomeDataOnce(@Query("userCode") String userCode);

    // 骑手端首页后续数据展示
    @POST("user/runMan/homeData")
    Single<HomeRecord> homeData(@Query("userCode") String userCode);

    // 开始接单
    @POST("order/startListenOrder")
    Single<StartListenOrderRecord> startListenOrder(@Query("userCode") String userCode,
                                                    @Query("hasBox") String hasBox, @Query("county") String county,
                                                    @Query("longitude") String longitude, @Query("latitude") String latitude);

    // 停止接单
    @POST("order/endListenOrder")
    Single<EndListenOrderRecord> endListenOrder(@Query("userCode") String userCode,
                                                @Query("county") String county);

    /**
     * 上传图片
     * IMG_HEAD  用户头像
     * IMG_ZFB_ERCODE_SK     支付宝收款二维码
     * IMG_WX_ERCODE_SK   微信收款二维码
     * IMG_USER_HAND_CARD     手持身份证
     * IMG_USER_FRONT_CARD    正面身份证
     * IMG_USER_FACE_CARD     反面身份证
     * IMG_DEL_ORDER_EARLY    送单前
     * IMG_DEL_ORDER_LATER    送单后
     */
    @Multipart
    @POST("tool/fileUpload")
    Single<UploadRecord> fileUpload(@Query("userCode") String userCode,
                                    @Query("tableName") String tableName,
                                    @Query("fieldName") String fieldName,
                                    @Part MultipartBody.Part file);

    // 骑手实名信息
    @POST("user/runManRealName")
    Single<RealNameRecord> runManRealName(@Query("userCode") String userCode,
                                          @Query("name") String name, @Query("gender") String gender,
                                          @Query("idNumber") String idNumber,
                                          @Query("liveDetail") String liveDetail,
                                          @Query("telephone2") String telephone2, @Query("work") String work,
                                          @Query("userImg") String userImg,
                                          @Query("cardImgHand") String cardImgHand,
                                          @Query("cardImgZm") String cardImgZm,
                                          @Query("cardImgFm") String cardImgFm);

    // 骑手端抢单列表
    @POST("order/selCanTakeOrders")
    Single<ReceivingRecord> selCanTakeOrders(@Query("userCode") String userCode,@Query("hasBox") String hasBox,
                                          @Query("county") String county,
                                          @Query("longitude") String longitude,
                                          @Query("latitude") String latitude);
    // 骑手抢订单
    @POST("order/runManPickupOrder")
    Single<CommonRecord> runManPickupOrder(@Query("userCode") String userCode,
                                           @Query("orderId") String orderId, @Query("runJd") String runJd,
                                           @Query("runWd") String runWd);

    // 骑手端我的接单列表
    @POST("order/selMyTakeOrders")
    Single<ReceivingRecord> selMyTakeOrders(@Query("userCode") String userCode);


    // 实时获取订单状态
    @POST("order/runGetOrderState")
    Single<OrderStateRecord> runGetOrderState(@Query("userCode") String userCode,
                                              @Query("orderId") String orderId);

    // 送单完成
    @POST("order/sendComplet")
    Single<CommonRecord> sendComplet(@Query("userCode") String userCode,
                                     @Query("orderId") String orderId,
                                     @Query("sendImg") String sendImg);

    // 提货之前上传图片
    @POST("order/takeObjImgBefore")
    Single<CommonRecord> takeObjImgBefore(@Query("userCode") String userCode,
                                     @Query("orderId") String orderId,
                                     @Query("takeObjImgBefore") String takeObjImgBefore);

    // 提货之后上传图片
    @POST("order/runManTakeObj")
    Single<CommonRecord> takeObjImg(@Query("userCode") String userCode,
                                     @Query("orderId") String orderId,
                                     @Query("takeObjImg") String takeObjImg);

    // 获取个人信息以及消息条数，未读条数
    @POST("user/getUserMsg")
    Single<MessageRecord> getUserMsg(@Query("userCode") String userCode,
                                     @Query("sortType") String sortType);
    // 骑手端个人中心
    @POST("user/runManUserCent")
    Single<PersonalRecord> runManUserCent(@Query("userCode") String userCode);

    // 查看我的历史订单
    @POST("order/listMyOrderRunMan")
    Single<ListMyOrderRunManRecord> listMyOrderRunMan(@Query("userCode") String userCode);

    // 消息已读标记
    @POST("user/userMsgRead")
    Single<CommonRecord> userMsgRead(@Query("userCode") String userCode,
                                     @Query("msgId") String msgId);

    // 获取骑手的账户押金总额
    @POST("user/selUserMidian")
    Single<MiRecord> selUserMidian(@Query("userCode") String userCode,
                                           @Query("pageNum") String pageNum,@Query("pageSize") String pageSize);

    // 查看骑手绑定银行卡信息
    @POST("user/selUserBankCard")
    Single<BankRecord> selUserBankCard(@Query("userCode") String userCode);

    // 骑手端提交银行卡信息
    @POST("user/addUserBankCard")
    Single<CommonRecord> addUserBankCard(@Query("userCode") String userCode,
                                                             @Query("bankUserName") String bankUserName,
                                                             @Query("bankCardNum") String bankCardNum,
                                                             @Query("bankName") String bankName);


    // 获取二维码
    @POST("tool/getEwm")
    Single<QrCodeRecord> getEwm(@Query("userCode") String userCode,
                                                   @Query("type") String type);

    // 骑手修改头像
    @Multipart
    @POST("tool/userIconUpload")
    Single<CommonRecord> userIconUpload(@Query("userCode") String userCode,
                                                           @Query("tableName") String tableName,@Query("fieldName") String fieldName,@Part MultipartBody.Part file);

    // 每日健康卫生以及体温填写
    @POST("user/addRunManHealthy")
    Single<CommonRecord> addRunManHealthy(@Query("userCode") String userCode,
                                          @Query("comfortable") String comfortable,@Query("hasFaceMask") String hasFaceMask,
                                          @Query("bodyTemperature") String bodyTemperature);

    // 骑手余额详细信息及提现明细
    @POST("user/userAcountRecord")
    Single<AccountRecord> userAcountRecord(@Query("userCode") String userCode);

    // 骑手端提现申请
    @POST("user/withdrawal")
    Single<CommonRecord> withdrawal(@Query("userCode") String userCode,
                                    @Query("amount") String amount,@Query("type") String type);
    // 获取信用明细
    @POST("user/userXinyongRecord")
    Single<CreditRecord> userXinyongRecord(@Query("userCode") String userCode);

    // 骑手退出登录
    @POST("user/loginOut")
    Single<CommonRecord> loginOut(@Query("userCode") String userCode);

    // 骑手派单
    @POST("order/hodeListenOrder")
    Single<CommonRecord> hodeListenOrder(@Query("userCode") String userCode, @Query("county") String county, @Query("longitude") String longitude, @Query("latitude") String latitude);

    // 榜单展示
    @POST("user/bangdan")
    Single<LevelRecord> bangdan(@Query("userCode") String userCode, @Query("type") String type);
    // 按类型获取字典项，如 SEND_ORDER_CANCEL_REASON 取消原因
    @POST("dict/getDictItemsByType")
    Single<CancelRecord> getDictItemsByType(@Query("userCode") String userCode, @Query("type") String type);

    // 骑手取消订单
    @POST("order/cancelOrderRunMan")
    Single<CancelOrderRecord> cancelOrderRunMan(@Query("userCode") String userCode, @Query("orderId") String orderId, @Query("refundType") String refundType, @Query("refundDesc") String refundDesc);

    // 骑手取消订单 第二次请求
    @POST("order/cancelOrderRunManReal")
    Single<CommonRecord> cancelOrderRunManReal(@Query("userCode") String userCode, @Query("cancelKey") String cancelKey);

    /**
     * Requests one configuration entry selected by the id query value and parses the reply as
     * UpDataRecord. With no form or multipart annotation, both values go in the query string, e.g.
     * tool/getConfigById?userCode=u1&id=k. HttpUtil.getConfigById forwards to this method
     * unchanged.
     */
    @POST("tool/getConfigById")
    Single<UpDataRecord> getConfigById(@Query("userCode") String userCode, @Query("id") String id);
}
