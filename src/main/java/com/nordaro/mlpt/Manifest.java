/*
 * Holds the custom JPush message permission name as a constant.
 */
package com.nordaro.mlpt;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.nordaro.mlpt.permission.JPUSH_MESSAGE";
	}
}
