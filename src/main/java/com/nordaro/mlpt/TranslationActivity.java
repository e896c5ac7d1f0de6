/*
 * Presents five help-type choices over a full-window spread transition and opens MainActivity with
 * the chosen type. onCreate inflates the layout and hands it to a BaseViewHelper as the end view
 * of the transition instead of calling setContentView. Back presses and the back icon close
 * through the helper while it is showing, and otherwise use the default back handling. Each choice
 * closes the same way, then puts its constant under the "type" extra and starts MainActivity.
 */
package com.nordaro.mlpt;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.viewspread.helper.BaseViewHelper;
import com.nordaro.mlpt.ui.MainActivity;

public class TranslationActivity extends AppCompatActivity {

    /**
     * Values sent as the "type" extra to MainActivity, one for each choice handled in click.
     */
    public static final int BUY=1;
    public static final int SEND=2;
    public static final int QU=3;
    public static final int PAI=4;
    public static final int HELP=5;
    /**
     * Owns the opening transition; its isShowing state decides whether closing goes through it or
     * through the default back handling.
     */
    BaseViewHelper helper;
    @BindView(R.id.translation_back)
    ImageView translationBack;
    @BindView(R.id.main_help_buy)
    LinearLayout mHelpBuy;
    @BindView(R.id.main_help_send)
    LinearLayout mhelpSend;
    @BindView(R.id.main_help_take)
    LinearLayout mHelpTake;
    @BindView(R.id.ll_help_paidui)
    LinearLayout llHelpPaidui;
    @BindView(R.id.ll_help_help)
    LinearLayout llHelpHelpdui;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not set as the content view; the helper displays it, so
        // views are bound on v rather than on the activity.
        View v = View.inflate(this, R.layout.activity_translation, null);
        ButterKnife.bind(this, v);
        helper = new BaseViewHelper.Builder(this)
                .isFullWindow(true)
                .isShowTransition(true)
                .setEndView(v)
                .setDimColor(Color.BLACK)
                .setDimAlpha(400)
                .setInterpolator(new AccelerateInterpolator())
                .create();
    }

    @Override
    public void onBackPressed() {
        // While the helper is showing, back is routed to its backActivity instead of the default
        // handling.
        if (helper != null && helper.isShowing()) {
            helper.backActivity(this);
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ll_help_help, R.id.ll_help_paidui, R.id.main_help_buy, R.id.main_help_send, R.id.main_help_take, R.id.translation_back})
    public void click(View view) {
        // One intent serves every button; only the type extra differs between cases.
        Intent intent=new Intent(this,MainActivity.class);
        switch (view.getId()) {
            case R.id.translation_back:
                if (helper != null && helper.isShowing()) {
                    // Every case of this switch calls backActivity and then back, in that order.
                    helper.backActivity(this);
                    helper.back();
                } else {
                    super.onBackPressed();

                }
                break;
            case R.id.main_help_buy:
                if (helper != null && helper.isShowing()) {
                    helper.backActivity(this);
                    helper.back();
                } else {
                    super.onBackPressed();

                }
             intent.putExtra("type",BUY);
                break;
            case R.id.main_help_send:

                if (helper != null && helper.isShowing()) {
                    helper.backActivity(this);
                    helper.back();
                } else {
                    super.onBackPressed();

                }
                intent.putExtra("type",SEND);
                break;
            case R.id.main_help_take:

                if (helper != null && helper.isShowing()) {
                    helper.backActivity(this);
                    helper.back();
                } else {
                    super.onBackPressed();

                }
                intent.putExtra("type",QU);
                break;
            case R.id.ll_help_paidui:
                if (helper != null && helper.isShowing()) {
                    helper.backActivity(this);
                    helper.back();
                } else {
                    super.onBackPressed();

                }
                intent.putExtra("type",PAI);
                break;
            case R.id.ll_help_help:
                if (helper != null && helper.isShowing()) {
                    helper.backActivity(this);
                    helper.back();
                } else {
                    super.onBackPressed();

                }
                intent.putExtra("type",HELP);

                break;
        }
        // Reached for every id, including translation_back, which starts MainActivity without a
        // type extra.
        startActivity(intent);

    }
}
