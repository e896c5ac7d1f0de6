/*
 * One key, token, which is stored and read by its name() string.
 */
package com.nordaro.mlpt.qishou.utils;

/** Saved-setting keys of the rider mode (used through name()). */
public enum QishouSpType {
    token
}
