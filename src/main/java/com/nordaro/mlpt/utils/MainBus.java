package com.nordaro.mlpt.utils;

/** EventBus events between the order screens. */
public class MainBus {
    /** The rider's taken orders changed: the order tab reloads. */
    public static class OrderFresh {
    }

    /** An order was worked or cancelled: the open-orders tab reloads. */
    public static class OrderReceivingFresh {
    }
}
