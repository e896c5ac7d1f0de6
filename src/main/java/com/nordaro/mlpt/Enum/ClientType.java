/*
 * Enumerates the two client kinds, USER and QS.
 */
package com.nordaro.mlpt.Enum;

public enum  ClientType {
    USER,QS
}
