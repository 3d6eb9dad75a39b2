/*
 * super.onCreate runs first, and the layout is set before initData, so initData can already find
 * views; subclasses override only initData when needed.
 */
package cn.torratro.merchant.im.section.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows getLayoutId's layout, then initData.
 */
public abstract class BaseInitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
    }

    protected abstract int getLayoutId();

    protected void initData() {
    }
}
