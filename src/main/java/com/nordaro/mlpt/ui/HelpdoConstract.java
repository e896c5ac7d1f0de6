/*
 * Pairs a view interface with a presenter interface: the presenter runs price, goods-item,
 * order-upload and payment requests, and reports the results back through the view's callbacks.
 */
package com.nordaro.mlpt.ui;

import com.nordaro.mlpt.BasePresenter;
import com.nordaro.mlpt.BaseView;
import com.nordaro.mlpt.bean.GoodsItemsEntry;
import com.nordaro.mlpt.bean.OrderIdEntry;
import com.nordaro.mlpt.bean.PayEntry;
import com.nordaro.mlpt.bean.PriceEntry;
import com.nordaro.mlpt.bean.TaskOrderBean;

import java.util.ArrayList;

public interface HelpdoConstract {


    interface HelpdoView extends BaseView{

        void showPrice(PriceEntry priceEntry);

        void  showToast (String msg);

        /**
         * Receives the PayEntry returned for one payment type; the implementing view decides how
         * to start that payment.
         */
        void  goToZhihubao (PayEntry payEntry);

        void  goToWechatPay (PayEntry payEntry);

        void goToAccount ();

        void enterFindQS (String qsId);

        /**
         * Despite its get prefix, this is a callback that receives the entry for an order that has
         * just been created.
         */
        void getOrderId (OrderIdEntry orderId);

        void showGoodsItem (ArrayList<GoodsItemsEntry> items);

        void showProgress();

        void cancelProgress ();
    }


    interface  HelpdoPresenter extends BasePresenter {

        //请求实时价格
        void queryPrice(int typeId,String km, int duration,int goodsId);

        void uploadOrderInfo(TaskOrderBean info);

        void  dopay(String orderId,String payType);

        /**
         * Cancels the presenter's pending requests; meant for when the view is going away.
         */
        void clearDisponse();

        void queryGoodsItems (int typeId);

    }
}
