/*
 * Builds loading indicator views whose animation style is chosen by name. createDialog looks the
 * name up in a cache. On a miss it asks createIndicator to create, by reflection, the class of
 * that name in the indicator library's package, and falls back to BallClipRotateIndicator when
 * that fails.
 */
package com.nordaro.mlpt.Utils;

import android.content.Context;
import android.util.Log;

import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.Indicator;
import com.wang.avi.indicators.BallClipRotateIndicator;

import java.util.Map;
import java.util.WeakHashMap;

public class DialogCreator {
    /**
     * WeakHashMap keys let a cached entry go once its style string is no longer referenced
     * elsewhere; views built for the same style while it is cached share one Indicator instance.
     */
    private static Map<String, Indicator> indicatorMap = new WeakHashMap<>();
    private static LoadingStyle defaultLoadingStyle = LoadingStyle.BallPulseIndicator;

    public static AVLoadingIndicatorView createDialog(Context context, String styleName) {
        AVLoadingIndicatorView avLoadingIndicatorView = new AVLoadingIndicatorView(context);
        if (indicatorMap.get(styleName) == null) {
            Indicator indicator = createIndicator(styleName);
            indicatorMap.put(styleName, indicator);
        }
        Log.d("LoginPresenter", "createDialog: indicatorMap.get(type)==null " + (indicatorMap.get(styleName) == null));
        avLoadingIndicatorView.setIndicator(indicatorMap.get(styleName));
        return avLoadingIndicatorView;
    }

    public static AVLoadingIndicatorView createDialog(Context context) {
        return createDialog(context, defaultLoadingStyle.name());
    }

    private static Indicator createIndicator(String style) {
        StringBuilder indicatorName = new StringBuilder();
        // Example: "BallPulseIndicator" becomes com.wang.avi.indicators.BallPulseIndicator, which
        // must have a public no-argument constructor.
        indicatorName.append("com.wang.avi.indicators.").append(style);
        Indicator indicator = null;
        try {
            Class<?> indicatorClass = Class.forName(indicatorName.toString());
            indicator = (Indicator) indicatorClass.newInstance();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if (indicator==null){
            indicator=new BallClipRotateIndicator();
        }
        return indicator;
    }

}
