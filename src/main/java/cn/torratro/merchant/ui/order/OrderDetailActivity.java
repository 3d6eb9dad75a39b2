/*
 * Shows the order detail screen by inflating its layout when created; nothing is read from the
 * launching intent and no views are filled.
 */
package cn.torratro.merchant.ui.order;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.torratro.merchant.R;

public class OrderDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

    }
}
