/*
 * Reply with no data of its own; only the inherited state and msg are read.
 */
package com.nordaro.mlpt.module.record;

public class EndListenOrderRecord extends CommonRecord {
}
