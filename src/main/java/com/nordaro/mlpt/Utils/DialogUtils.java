/*
 * Wraps an AlertDialog.Builder so callers configure a dialog, show it and later close it through
 * the same object. Setters return the builder for further chaining. show builds the dialog and
 * keeps it; disimiss, cancel and isShow act on the kept dialog, so the first two need show to have
 * run. Custom button views get click listeners that call back into the caller's DialogSure or
 * DialogCancel.
 */
package com.nordaro.mlpt.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;

public class DialogUtils {
    Context mContext;
    /**
     * Shared by every setter; settings made after show do not change the dialog already shown.
     */
    AlertDialog.Builder alertDialog;
    AlertDialog dialog;


    View customView;

    public DialogUtils(Context context) {
        this.mContext = context;
        alertDialog=new AlertDialog.Builder(context);
    }

    public AlertDialog.Builder setMessage(String s) {
        alertDialog.setMessage(s);

        return alertDialog;
    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setOnDismissListener(DialogInterface.OnDismissListener onDissmiss){
        alertDialog.setOnDismissListener(onDissmiss);
    }

    public AlertDialog.Builder setTitle(String s) {
        alertDialog.setTitle(s);
        return alertDialog;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AlertDialog.Builder setView(@LayoutRes int s) {
        // customView is a separate inflation of the same layout, apart from the one the builder
        // puts in the dialog from the id.
        customView= LayoutInflater.from(mContext).inflate(s,null);
        alertDialog.setView(s);
        return alertDialog;
    }
    public AlertDialog.Builder setView(View v) {
        alertDialog.setView(v);
        return alertDialog;
    }
    public void show(){
        dialog=alertDialog.show();
    }
    public void disimiss(){
        dialog.dismiss();
        dialog.hide();
    }
    public void onDisimiss(){

    }

    /**
     * The listener only calls back; closing the dialog is left to dialogSure.
     */
    public void setCustomSure(View sure, DialogSure dialogSure){
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSure.onSure();
            }
        });
    }
    public void setCustomCancel(View sure, DialogCancel dialogCancel){
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows a short "cancel" toast before the callback runs.
                ToastUtils.showShortToast("cancel");

                dialogCancel.onCancel();
            }
        });
    }
    public boolean isShow(){
        // Returns false before show has been called.
        return dialog!=null?dialog.isShowing():false;
    }

    public void cancel() {
        dialog.cancel();
    }

    public interface DialogSure{
        void onSure();
    }
    public interface DialogCancel{
        void onCancel();
    }
}
