/*
 * Advertisement screen that inflates its layout and has Glide load the bundled advtisement
 * drawable into its one image view.
 */
package com.nordaro.mlpt;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AdvtisementActivity extends AppCompatActivity {

    private ImageView iv_adver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advtisement);
        iv_adver=findViewById(R.id.iv_adver);

        Glide.with(this).load(R.drawable.advtisement).into(iv_adver);
    }
}
