package com.nordaro.mlpt.service;

import com.igexin.sdk.PushService;

/** The app's own Getui push service, started by PushManager.initialize. */
public class MlptPushService extends PushService {
}
