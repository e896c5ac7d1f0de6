/*
 * Shows a location string read from the private "data" preferences and offers three actions: going
 * back, opening the phone dialer with a preset number, or opening a messaging app with a preset
 * body. ButterKnife.bind must follow setContentView so the annotated fields and the click handler
 * resolve against the inflated layout.
 */
package com.nordaro.mlpt.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordaro.mlpt.R;

public class AlarmPoliceActivity extends AppCompatActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.amp_location)
    TextView ampLocation;
    @BindView(R.id.call_by_phone)
    LinearLayout callByPhone;
    @BindView(R.id.call_by_sms)
    LinearLayout callBySms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_police);
        ButterKnife.bind(this);
        // 获取SharedPreferences对象
        // Reads the private "data" preferences file. If "location" was never saved, the empty
        // default means setText and the log line get an empty string, not null.
        SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
        String  data1= sp.getString("location", "");


        Log.d("Tag", "data1: " + data1);

        //赋值
        ampLocation.setText(data1);




    }

    /**
     * One handler serves the three listed ids. Views not listed never reach it, so the switch
     * needs no default branch.
     */
    @OnClick({R.id.back, R.id.call_by_phone, R.id.call_by_sms})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.call_by_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so the user must still press call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri
                        .parse("tel:110"));
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case R.id.call_by_sms:

                // smsto with no recipient leaves the address for the user to enter, while sms_body
                // prefills the message text.
                Intent smsintent = new Intent(Intent.ACTION_SENDTO, Uri
                        .parse("smsto:"));
                smsintent.putExtra("sms_body", "123");
                startActivity(smsintent);
                break;
        }
    }
}
