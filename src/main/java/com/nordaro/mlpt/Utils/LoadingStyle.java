/*
 * Names the loading animations that can be chosen; only one is offered.
 */
package com.nordaro.mlpt.Utils;

/** Loading animations; each name is a class name in com.wang.avi.indicators. */
public enum LoadingStyle {
    BallPulseIndicator
}
