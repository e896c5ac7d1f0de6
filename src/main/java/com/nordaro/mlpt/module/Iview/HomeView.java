/*
 * Declares six success and failure callback pairs. Five success callbacks each receive their own
 * record type: HomeRecord, HomeFirstRecord, StartListenOrderRecord, EndListenOrderRecord and
 * UpDataRecord. Every failure callback receives only a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.EndListenOrderRecord;
import com.nordaro.mlpt.module.record.HomeFirstRecord;
import com.nordaro.mlpt.module.record.HomeRecord;
import com.nordaro.mlpt.module.record.StartListenOrderRecord;
import com.nordaro.mlpt.module.record.UpDataRecord;

public interface HomeView {

    void homeSuccess(HomeRecord homeRecord);

    void homeFail(String message);

    void homeFirstSuccess(HomeFirstRecord homeFirstRecord);

    void homeFirstFail(String message);


    void orderListenSuccess(StartListenOrderRecord startListenOrderRecord);

    void orderListenFail(String message);

    void stopOrderListenSuccess(EndListenOrderRecord endListenOrderRecord);

    void stopOrderListenFail(String message);

    void updateSuccess(UpDataRecord upDataRecord);

    void updateFail(String message);

    /**
     * Unlike the other five pairs here, this success callback receives only the generic
     * CommonRecord.
     */
    void hodeListenOrderSuccess(CommonRecord commonRecord);

    void hodeListenOrderFail(String message);

}
