/*
 * Enumerates the payment choices ali, wechat and money.
 */
package com.nordaro.mlpt;

public enum PayType {
    ali,wechat,money
}
