/*
 * The fields are public and unchecked, so readers cast object themselves according to type.
 */
package com.nordaro.mlpt.module.record;

/** One row of a mixed list: its view type and the object it shows. */
public class AnyItem {
    public int type;
    public Object object;

    public AnyItem(int type, Object object) {
        this.type = type;
        this.object = object;
    }
}
