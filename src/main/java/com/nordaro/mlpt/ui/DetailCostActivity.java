/*
 * Builds a text list of an order's price parts from intent extras and shows it above the total.
 * Parts missing from the extras are left out of the list.
 */
package com.nordaro.mlpt.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nordaro.mlpt.R;
import com.nordaro.mlpt.bean.PriceEntry;
import com.nordaro.mlpt.fragment.HelpBuyFragment;

/** The parts of an order's price: start price, distance, goods price, tip, service fee and the total. */
public class DetailCostActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_cost);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        // getExtras must not be null. The price sits in a nested bundle under "price", and without
        // it the start-price and errand-fee lines are skipped.
        Bundle bundle = extras.getBundle("price");
        PriceEntry price = bundle == null ? null : bundle.getParcelable("price");
        StringBuilder sb = new StringBuilder();
        if (price != null) {
            sb.append("起步价：").append(price.getStartPrice()).append("元\n");
            sb.append("跑腿费：").append(price.getPrice()).append("元\n");
        }
        // Distance is shown only when toLat is present; getDouble gives 0 for any missing from
        // coordinate.
        if (extras.containsKey("toLat")) {
            double m = HelpBuyFragment.getDistance(extras.getDouble("fromLng"), extras.getDouble("fromLat"),
                    extras.getDouble("toLng"), extras.getDouble("toLat"));
            // getDistance's result is divided by 1000 for the kilometre line, so 2500 shows as
            // 2.5.
            sb.append("距离：").append(m / 1000).append("公里\n");
        }
        line(sb, "商品费：", extras.getString("goods_price"));
        line(sb, "小费：", extras.getString("goods_tips"));
        line(sb, "服务费：", extras.getString("service_price"));
        ((TextView) findViewById(R.id.tv_cost_detail)).setText(sb.toString().trim());
        ((TextView) findViewById(R.id.tv_total_money)).setText("合计：" + extras.getString("total_money", "0.00") + "元");
    }

    /**
     * Adds label, value, the yuan unit and a newline. A null or empty value adds nothing, and the
     * last line's newline is trimmed when the text is shown.
     */
    private static void line(StringBuilder sb, String label, String value) {
        if (!TextUtils.isEmpty(value)) {
            sb.append(label).append(value).append("元\n");
        }
    }
}
