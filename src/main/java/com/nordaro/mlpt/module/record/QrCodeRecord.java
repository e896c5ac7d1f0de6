/*
 * Declares an empty type with no fields or methods.
 */
package com.nordaro.mlpt.module.record;

public class QrCodeRecord {
}
