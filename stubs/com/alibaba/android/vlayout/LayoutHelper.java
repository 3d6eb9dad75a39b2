// Stand-in for vlayout's LayoutHelper: how one section of a DelegateAdapter is laid out.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
}
