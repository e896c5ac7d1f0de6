/*
 * Process-wide ShareImpl that forwards each share call to the channel setShareMethod last stored.
 * Because setShareMethod returns the instance, calls can chain, as in
 * getInstance().setShareMethod(new QQShare()).share(...).
 */
package com.nordaro.mlpt.share;

import android.app.Activity;

public class ShareStrategy implements ShareImpl{
    public static ShareStrategy shareStrategy;

    public ShareImpl share;
    public ShareImpl setShareMethod(ShareImpl shareMethod) {
        this.share=shareMethod;
        return this;
    }

    public static ShareStrategy getInstance() {
        if (shareStrategy == null) {
            synchronized (ShareStrategy.class) {
                if (shareStrategy == null) {
                    shareStrategy = new ShareStrategy();
                }
            }
        }
        return shareStrategy;
    }

    @Override
    public void share(Activity context, String title, String content, String targetUrl, String imageUrl,int type) {
        // Throws NullPointerException if setShareMethod was never called.
        share.share(context,title,content,targetUrl,imageUrl,type);
    }


}
