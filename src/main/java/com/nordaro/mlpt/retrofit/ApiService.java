/*
 * Declares the customer-side Retrofit endpoints. Each is a POST under customer/ whose arguments
 * travel as URL query parameters, except the password of userdoLogin and the map of setPwd, which
 * go in a form-encoded body. Every call returns an RxJava Observable of a UserResultEntry wrapping
 * typed data, and with Retrofit's RxJava adapter nothing is sent until it is subscribed. Password
 * recovery runs in order: sendMessageCode, then checkMessageCode for the same mobile, then setPwd.
 * getUserInfo, getQishouIndexInfo and obtainTask take the token and timestamp as explicit
 * arguments.
 */
package com.nordaro.mlpt.retrofit;

import com.nordaro.mlpt.bean.AddressBean;
import com.nordaro.mlpt.bean.GetAddressBean;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.OrderIdEntry;
import com.nordaro.mlpt.bean.PayEntry;
import com.nordaro.mlpt.bean.PriceEntry;
import com.nordaro.mlpt.bean.QishouIndexEntry;
import com.nordaro.mlpt.bean.QishouOrderEntry;
import com.nordaro.mlpt.bean.UserInfoBean;
import com.nordaro.mlpt.bean.UserResultEntry;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The customer API of the old screens. */
public interface ApiService {
    @POST("customer/getType")
    Observable<UserResultEntry<ArrayList<GoodsItemsEntry>>> getType(@Query("typeId") int typeId);

    /**
     * The distance goes as the caller's string, while duration is an int here but a String in
     * releaseTask. Retrofit writes each with toString, so 3 is sent as duration=3 either way.
     */
    @POST("customer/getPrice")
    Observable<UserResultEntry<PriceEntry>> getPrice(@Query("km") String km, @Query("typeId") int typeId,
                                                     @Query("duration") int duration, @Query("goodsId") int goodsId);

    /**
     * All 25 arguments are put in the URL query, so addresses, names, mobiles and desc are
     * URL-encoded there. Retrofit leaves a null String argument out of the URL rather than sending
     * it empty. Coordinates, prices and tip stay strings formatted by the caller.
     */
    @POST("customer/releaseTask")
    Observable<UserResultEntry<OrderIdEntry>> releaseTask(@Query("taskId") String taskId, @Query("typeId") int typeId,
            @Query("goodsId") int goodsId, @Query("km") String km, @Query("fromAddress") String fromAddress,
            @Query("fromAddressDetail") String fromAddressDetail, @Query("fromAddressName") String fromAddressName,
            @Query("fromAddressMobile") String fromAddressMobile, @Query("fromLng") String fromLng,
            @Query("fromLat") String fromLat, @Query("provinceCode") String provinceCode, @Query("areaId") String areaId,
            @Query("toAddress") String toAddress, @Query("toAddressDetail") String toAddressDetail,
            @Query("toAddressName") String toAddressName, @Query("toAddressMobile") String toAddressMobile,
            @Query("toLng") String toLng, @Query("toLat") String toLat, @Query("time") String time,
            @Query("goodsPrice") String goodsPrice, @Query("desc") String desc, @Query("tip") String tip,
            @Query("serve") int serve, @Query("serviceCost") String serviceCost, @Query("duration") String duration);

    /**
     * payType is passed through as the caller's string, with no check of its values here.
     */
    @POST("customer/dopay")
    Observable<UserResultEntry<PayEntry>> dopay(@Query("orderId") String orderId, @Query("payType") String payType);

    @POST("customer/getAddress")
    Observable<UserResultEntry<GetAddressBean>> getAddress(@Query("type") int type);

    @POST("customer/getCommonAddress")
    Observable<UserResultEntry<ArrayList<AddressBean>>> getCommonAddress();

    /**
     * lat and lng are doubles, so Retrofit sends their Java string form, for example 39.9 as
     * lat=39.9; proviceId is the parameter name exactly as the request spells it.
     */
    @POST("customer/addCollection")
    Observable<UserResultEntry<Object>> addCollection(@Query("address") String address, @Query("detailAddress") String detailAddress,
            @Query("lat") double lat, @Query("lng") double lng, @Query("proviceId") String proviceId, @Query("area") String area);

    /** type 1 stars the address, 0 unstars it. */
    @POST("customer/addCommonAddressCollection")
    Observable<UserResultEntry<Object>> addCommonAddressCollection(@Query("id") String id, @Query("type") int type);

    @POST("customer/cancelTask")
    Observable<UserResultEntry<Object>> cancelTask(@Query("orderId") String orderId, @Query("reason") String reason);

    /** status: the tab of OrderMenuActivity (0 all, 1 to pay, 2 to take, 3 under way, 4 to receive, 5 done, 6 cancelled). */
    @POST("customer/getOrderList")
    Observable<UserResultEntry<ArrayList<QishouOrderEntry>>> getOrderList(@Query("status") int status);

    /**
     * token and timestamp are explicit query parameters here, as on getUserInfo and
     * getQishouIndexInfo; nothing in this interface fills them in.
     */
    @POST("customer/obtainTask")
    Observable<UserResultEntry<Object>> obtainTask(@Query("orderId") String orderId, @Query("token") String token,
                                                   @Query("timestamp") String timestamp);

    @POST("customer/getQishouIndexInfo")
    Observable<UserResultEntry<QishouIndexEntry>> getQishouIndexInfo(@Query("token") String token,
                                                                     @Query("timestamp") String timestamp);

    @POST("customer/getTask")
    Observable<UserResultEntry<QishouOrderEntry>> getTask(@Query("orderId") String orderId);

    @POST("customer/open")
    Observable<UserResultEntry<Object>> open(@Query("status") int status);

    @POST("customer/getUserInfo")
    Observable<UserResultEntry<UserInfoBean>> getUserInfo(@Query("token") String token, @Query("timestamp") String timestamp);

    @POST("customer/isBindPhoneNumber")
    Observable<UserResultEntry<Object>> isBindPhoneNumber(@Query("openId") String openId, @Query("deviceId") String deviceId,
                                                          @Query("type") String type, @Query("clientId") String clientId);

    /** data is {"token": "..."}. */
    @FormUrlEncoded
    @POST("customer/userdoLogin")
    Observable<UserResultEntry<Object>> userdoLogin(@Query("mobile") String mobile, @Query("deviceId") String deviceId,
                                                    @Field("password") String password, @Query("clientId") String clientId);

    @POST("customer/sendMessageCode")
    Observable<UserResultEntry<Object>> sendMessageCode(@Query("mobile") String mobile, @Query("type") String type);

    /** Checks the code sendMessageCode sent to mobile. */
    @POST("customer/checkMessageCode")
    Observable<UserResultEntry<Object>> checkMessageCode(@Query("mobile") String mobile, @Query("code") String code);

    /** params: deviceId, mobile, type, password, clientid; the mobile's code must have been checked. */
    @FormUrlEncoded
    @POST("customer/setPwd")
    Observable<UserResultEntry<Object>> setPwd(@FieldMap Map<String, String> params);
}
