/*
 * Unchecked exception for a failed request that carries a caller-supplied error code beside the
 * message.
 */
package com.nordaro.mlpt.error;

/**
 * 请求失败错误
 */

public class HttpResponseErrorException extends RuntimeException {
    public String errorCode;

    public HttpResponseErrorException(String errorCode, String message) {
        super( message );
        this.errorCode = errorCode;
    }
}
