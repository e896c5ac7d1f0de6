/*
 * Two callback pairs: Message delivers a MessageRecord and userMsgRead only a CommonRecord; each
 * failure receives a message string.
 */
package com.nordaro.mlpt.module.Iview;

import com.nordaro.mlpt.module.record.CommonRecord;
import com.nordaro.mlpt.module.record.MessageRecord;

public interface MessageView {
    void MessageSuccess(MessageRecord messageRecord);
    void MessageFail(String message);

    void userMsgReadSuccess(CommonRecord commonRecord);
    void userMsgReadFail(String message);
}
