/*
 * EMCallBack base whose progress callback does nothing, so subclasses need only implement success
 * and error.
 */
package cn.torratro.merchant.im.common.interfaceOrImplement;

import com.hyphenate.EMCallBack;

public abstract class DemoEmCallBack implements EMCallBack {

    @Override
    public void onProgress(int progress, String status) {
    }
}
