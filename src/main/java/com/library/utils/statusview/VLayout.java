/*
 * Base for status views whose layout comes from a ViewStub: subclasses call initLayout first, keep
 * the inflated view through setView, and fill it via setData.
 */
package com.library.utils.statusview;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

public abstract class VLayout {

    protected View mContentView;
    protected ViewStub mLayoutVs;

    protected void initLayout(int layoutRes, Context context) {
        mLayoutVs = new ViewStub(context);
        mLayoutVs.setLayoutResource(layoutRes);
    }

    protected ViewStub getLayoutVs() {
        return mLayoutVs;
    }

    protected void setView(View view) {
        mContentView = view;
    }

    protected abstract void setData(Object... objects);
}
