/*
 * Full-screen activity with its own layout and no base title bar. init lets content draw into the
 * display notch, asks for the notch geometry and makes the status bar transparent. No bundle data
 * is read.
 */
package cn.torratro.merchant.ui.buying;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;

import cn.torratro.merchant.R;

import com.library.activity.BaseFullScreenActivity;
import com.library.utils.StatusBarUtil;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

public class BuyingCommentsActivity extends BaseFullScreenActivity {
  /**商品求购*/
  public static final int REQUEST_CODE_SELECT_BUYING = 1016;
  /** 10 - 相册*/
  private final int REQUEST_CODE_PICTURE = 1010;
  /** 11 - 相机*/
  private final int REQUEST_CODE_CAMERA = 1011;

  @Override
  protected int getViewId() {
    return R.layout.activity_buying_comments;
  }

  @Override
  protected boolean isUseBaseTitleBar() {
    return false;
  }

  @Override
  protected void onGetBundle(Bundle bundle) {

  }

  @Override
  protected void init(Bundle savedInstanceState) {
    /* 配置刘海屏 */
    NotchScreenManager.getInstance().setDisplayInNotch(this);
    NotchScreenManager.getInstance().getNotchInfo(this, new INotchScreen.NotchScreenCallback() {
      @Override
      public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
        if (notchScreenInfo.hasNotch) {
          for (Rect rect : notchScreenInfo.notchRects) {
          }
        }
      }
    });
    // Applied after the notch setup. With a transparent colour, the activity's own layout shows
    // behind the status bar.
    StatusBarUtil.setStatusBar(this, Color.TRANSPARENT);
  }
}
