/*
 * Contract for one share channel; ShareStrategy forwards calls to an implementation.
 */
package com.nordaro.mlpt.share;

import android.app.Activity;

public interface ShareImpl {
    public void share(Activity context, String title, String content, String targetUrl,
                      String imageUrl, int type);
}
