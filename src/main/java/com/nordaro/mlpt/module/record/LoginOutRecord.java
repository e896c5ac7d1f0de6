/*
 * Declares LoginOutRecord, an empty class with no fields or methods.
 */
package com.nordaro.mlpt.module.record;

public class LoginOutRecord {
}
