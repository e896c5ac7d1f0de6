/*
 * Pairs the rider home view with its presenter. The presenter fetches the home page or one order,
 * or sets the rider status. It answers through the view's loading, toast, updateUI, order popup
 * and status callbacks.
 */
package com.nordaro.mlpt.qishou.ui;

import com.nordaro.mlpt.BasePresenter;
import com.nordaro.mlpt.BaseView;
import com.nordaro.mlpt.bean.QishouIndexEntry;
import com.nordaro.mlpt.bean.QishouOrderEntry;

/** Contract between the rider home screen and its presenter. */
public interface QishouConstract {

    interface QishouHomeView extends BaseView<BasePresenter> {
        void showLoading();

        void cancelLoading();

        void showLoginToast(String msg);

        void updateUI(QishouIndexEntry data);

        void showQdPopWindow(QishouOrderEntry orderEntry);

        void showUpdateQsStatus(int status);

        void showErrorToast(String msg);
    }

    interface QishouHomePresenter extends BasePresenter {
        void requestHomePage();

        void getOrderInfo(String orderId);

        void updateQsStatus(int status);
    }
}
