/*
 * One callback pair whose success side receives a ListMyOrderRunManRecord; its failure side
 * receives only a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.ListMyOrderRunManRecord;

public interface OrderFinishView {
    void OrderFinishSuccess(ListMyOrderRunManRecord listMyOrderRunManRecord);
    void OrderFinishFail(String message);
}
