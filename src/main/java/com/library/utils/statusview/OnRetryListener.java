/*
 * Callback that StateLayoutManager runs when the network-error view's retry view is tapped.
 */
package com.library.utils.statusview;

public interface OnRetryListener {
    void onRetry();
}
