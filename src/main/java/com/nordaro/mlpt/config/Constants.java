/*
 * Shared constants kept as interface fields, so each one is implicitly public, static and final.
 * They cover server and CDN addresses, a local storage directory, names for stored values, and a
 * few fixed numbers. Fields computed from calls, API_BASE_URL_FINAL and dir, are evaluated once,
 * when the interface is first initialized.
 */
package com.nordaro.mlpt.config;

import android.os.Environment;

import com.nordaro.mlpt.utils.debug.DebugUtil;

import java.io.File;

public interface Constants {
    String API_BASE_PIC_URL = "https://pic.example/";
    String API_BASE_URL_RELEASE = "https://api.example/";
    String API_BASE_URL_TEST = "https://test-api.example/";
    /**
     * Chosen once when this interface is initialized, so a later change to DebugUtil.isDebug does
     * not switch the URL. The system property "mlpt.api", where set, points it at another server.
     */
    String API_BASE_URL_FINAL = System.getProperty("mlpt.api", DebugUtil.isDebug ? API_BASE_URL_TEST : API_BASE_URL_RELEASE);//true :测试环境    false：正式环境

    String QI_NIU_HEADER = "http://cdn.example/";
    String QI_NIU_QZ = "hycg/";
    /**
     * This is read from Environment.getExternalStorageDirectory() when the interface initializes.
     * QI_NIU_QZ already ends in a slash, so the result is the storage root, a separator, then
     * hycg/ with a trailing slash, and file names can be appended directly.
     */
    String dir = Environment.getExternalStorageDirectory() + File.separator + QI_NIU_QZ;

    String SECRET_URL = "http://api.example/#/appindex";

    /**
     * The uppercase alphabet in order, so charAt(0) is A and charAt(25) is Z.
     */
    String LETTER_26 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Strings such as this one name stored values; MlptApplication passes JPUSHID, ISOPEN and
     * ISLOGIN to SPUtil as keys.
     */
    String RONG_YUN_TOKEN = "rong_yun_token";

    String USER_TOKEN = "user_token";

    String USER_NAME = "login_name";

    String USER_PASSWORD = "password";

    String USER_INFO = "user_info";

    String LOCAL_VIDEO_PATH = "local_video_path";

    String USER_LOCATION = "user_location";

    String USER_LOCATION_NUM = "user_location_num";

    String USER_LOCATION_WEATHER_TIME = "user_location_weather_time";

    String USER_LOCATION_WEATHER = "user_location_weather";

    String SEARCH_ORG_NAME_WITH_ENTERPRISE = "search_org_name_with_enterprise";

    String RUNUSERID = "runUserId";

    String LATITUDE = "latitude";

    String LONGITUDE = "longitude";

    String ACCIDENT_TIME = "accident_time";

    String APK_ABSOLUTE_PATH = "apk_absolute_path";

    String LOCAL_TAG = "storage";

    String NET_TAG = "http";

    int TYPE_LOCAL = 0;

    int TYPE_NET = 1;

    String LAST_CACHE_TIME = "last_cache_time";

    String JPUSHID = "jpushId";

    String ADDRESS = "address";

    String ISLOGIN = "isLogin";

    String HASBOX = "hasBox";

    String ADCODE = "adCode";

    String ISFIRST = "isFirst";

    String ISOPEN = "isOpen";

    String REALNAMEFLAG = "realNameFlag";

    String RECEIVING = "receiving";

    /**
     * MlptApplication passes this to Bugly's UserStrategy as the app package name.
     */
    String PACKAGE_NAME = "com.nordaro.mlpt";

    String SYSTEM_VERSION = "system_version";

    String ORDERVOICE = "orderVoice";

    String LOGINOUTJPUSH = "loginOutJpush";

    String USER_PWD_REMEMBER = "user_pwd_remember";

    String USER_LOGIN_REMEMBER = "user_login_remember";

    String ENTERPRISE_USER_VERSION = "_VERSION";//企业巡查版本号

    String ALL_ENTERPRISE = "all_enterprise";//组织树所有企业

    String ALL_ENTERPRISE_IDS = "all_enterprise_ids";//组织树所有企业ID

    String ALL_ENTERPRISE_TIME = "all_enterprise_time";//组织树更新时间

    String USER_APP_MENU = "user_app_menu";

    String USER_APP_MENU_DISPLAY = "user_app_menu_display";

    String USER_CODE = "user_code";

    int BIG_TV_SHOW_TIME = 400;
}
