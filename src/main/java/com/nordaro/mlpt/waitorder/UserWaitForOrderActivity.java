/*
 * Hosts CancelOrderFragment in fl_container and turns its callback into this activity's result. On
 * first creation it builds the fragment from the intent's orderId and adds it. After recreation it
 * looks up the restored fragment instead. The callback is set again on every creation, so a
 * recreated activity still receives it.
 */
package com.nordaro.mlpt.waitorder;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.fragment.CancelOrderFragment;

/** Cancels the order of the extra "orderId" (CancelOrderFragment); a cancel returns RESULT_OK with the extra "reason". */
public class UserWaitForOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wait_for_order);
        // On recreation the fragment manager has restored the fragment already.
        CancelOrderFragment fragment = savedInstanceState == null
                ? CancelOrderFragment.getInstance(getIntent().getStringExtra("orderId"))
                : (CancelOrderFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // setResult only records the result. The activity doesn't finish here, so the caller sees
        // RESULT_OK and the reason once this screen closes.
        fragment.setOrderCallBack(reason -> setResult(RESULT_OK, new Intent().putExtra("reason", reason)));
        if (savedInstanceState == null) {
            // Adding only when savedInstanceState is null keeps a second copy of the fragment from
            // stacking on top of the restored one.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }
}
