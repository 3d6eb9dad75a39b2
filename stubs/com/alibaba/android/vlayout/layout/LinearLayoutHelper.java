// Stand-in for vlayout's LinearLayoutHelper: a section laid out as a vertical list, which is what
// the VirtualLayoutManager stand-in does for every section.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
}
