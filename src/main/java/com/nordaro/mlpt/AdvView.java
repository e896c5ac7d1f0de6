/*
 * Shows an advertisement popup and opens a web page when its image is tapped. AdvView extends
 * Dialog but builds and shows a separate inner Dialog held in a field. showDialog inflates the
 * layout into that inner dialog, wires the cancel button and the image, and centres the window.
 * Tapping the image runs onClick, which starts MlBaseWebViewActivity with the stored url and then
 * dismisses the inner dialog.
 */
package com.nordaro.mlpt;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.nordaro.mlpt.ui.MlBaseWebViewActivity;

public class AdvView extends Dialog implements View.OnClickListener{

    /**
     * Field initialisers run after the Dialog super constructor has set the context, so
     * getContext() works here. All showing and dismissing goes through this instance rather than
     * through AdvView itself.
     */
    Dialog dialog =new Dialog(getContext(), R.style.MyDialogStyle);
    private Button btn_cancel;
    private ImageView iv_advertisement;
    public String url;

    public AdvView(@NonNull Context context,String url) {
        super(context);
        this.url=url;
    }



    public  void showDialog(){
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_advertisement, null);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);

        btn_cancel= dialogView.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }


        });

       Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(wl);
                    dialog.show();
        // The image is looked up on the inner dialog's content, and its clicks go to this class's
        // onClick.
        iv_advertisement= dialog.findViewById(R.id.iv_advertisement);
        iv_advertisement.setOnClickListener(this);



    }


    @Override
    public void onClick(View v) {
        // The url given to the constructor is passed on unchanged as the "url" extra.
        Intent intent = new Intent(getContext(), MlBaseWebViewActivity.class);
        intent.putExtra("url", url);
        getContext().startActivity(intent);

        dialog.dismiss();
    }
}
