/*
 * Adds nothing to CommonRecord, so this answer is read only through the common fields.
 */
package com.nordaro.mlpt.module.record;

public class RealNameRecord extends CommonRecord {
}
