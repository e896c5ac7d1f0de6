/*
 * Holds app-wide configuration strings: public WEIIXN constants, and ZHIHUBAO values kept as
 * private instance fields that only code inside that class can read.
 */
package com.nordaro.mlpt.Utils;

public class AppConst{
   public static class WEIIXN{
       public static final String APP_ID = "YOUR_WECHAT_APP_ID";
       public static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

   }
    public static class ZHIHUBAO {
            private String appId = "YOUR_ALIPAY_APP_ID";

            private String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
        }


}
