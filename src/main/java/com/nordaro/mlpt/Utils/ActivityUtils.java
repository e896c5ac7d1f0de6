/*
 * Static helpers that start an activity of the given class from another activity, either plainly
 * or for a result identified by requestCode.
 */
package com.nordaro.mlpt.Utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {
    public static void startAvtivity(Activity activity,Class<?> cls){
        Intent intent=new Intent(activity,cls);
        activity.startActivity(intent);
    }
    public static void startAvtivityForResult(Activity activity,Class<?> cls,int requestCode){
        Intent intent=new Intent(activity,cls);
        activity.startActivityForResult(intent,requestCode);
    }
}
