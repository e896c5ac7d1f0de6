/*
 * Callback that reports which goods item was picked, by its position in the list.
 */
package com.nordaro.mlpt.callback;

public interface OnGoodsItemSelect {
    void onItemSelect(int position);
}
