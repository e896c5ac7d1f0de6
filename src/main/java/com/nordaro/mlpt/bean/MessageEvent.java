/*
 * A mutable event object, created empty or with a message and then filled through setters. No
 * field is required, so readers must expect a null type, message or bundle and a false flag.
 */
package com.nordaro.mlpt.bean;

import android.os.Bundle;

/** An EventBus message: a type, a text, a bundle and a flag. */
public class MessageEvent {
    private String type;
    private String message;
    private Bundle bundle;
    /**
     * Stays false unless setValues is called.
     */
    private boolean values;

    public MessageEvent() {
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public boolean isValues() {
        return values;
    }

    public void setValues(boolean values) {
        this.values = values;
    }
}
