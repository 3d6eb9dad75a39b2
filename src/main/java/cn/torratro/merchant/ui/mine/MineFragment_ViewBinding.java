/*
 * Connects MineFragment to its inflated layout: the constructor looks up every bound view by id,
 * stores it in the fragment's field, and gives the clickable ones a listener that forwards to
 * MineFragment.onClick. It keeps its own reference to each clickable view so that unbind can
 * remove those listeners after clearing the fragment's fields. The constructor must run before the
 * fragment touches any bound field, and unbind may run only once per instance.
 */
package cn.torratro.merchant.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torratro.merchant.R;

import com.library.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private MineFragment target;

  private View realMineWalletView;
  private View linearMineCallView;
  private View linearAccountAndSecurityView;
  private View linearHelpAndFeedbackView;
  private View linearLatestNewsNotificationView;
  private View linearCheckVersionView;
  private View linearMineSettingView;
  private View tvOutLoginView;
  private View tvSysPhoneView;
  private View linearShopInfoView;
  private View tvProtocolView;
  private View tvSecuretView;

  /**
   * source is the root view searched for every id; a view missing from it makes findRequiredView
   * fail with an exception carrying the given field or method description, so the layout and these
   * bindings must change together.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while the field is cast, the
    // reference is saved and the listener is attached.
    View view;
    // status_bar needs no particular type, so it is fetched as a plain View without a cast.
    target.mStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'mStatusBar'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMinuteWallet = Utils.findRequiredViewAsType(source, R.id.tv_minute_wallet, "field 'tvMinuteWallet'", TextView.class);
    target.tvShopDescription = Utils.findRequiredViewAsType(source, R.id.tv_shop_description, "field 'tvShopDescription'", TextView.class);
    target.realMineInfo = Utils.findRequiredViewAsType(source, R.id.real_mine_info, "field 'realMineInfo'", LinearLayout.class);
    target.tvMineWalletTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_wallet_title, "field 'tvMineWalletTitle'", TextView.class);
    target.tvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'tvMineMoney'", TextView.class);
    target.tvMineMoneyDollar = Utils.findRequiredViewAsType(source, R.id.tv_mine_money_dollar, "field 'tvMineMoneyDollar'", TextView.class);
    // The wallet view is looked up once and then cast to RelativeLayout for the field; a view of
    // another type makes castView throw rather than store a wrong type.
    view = Utils.findRequiredView(source, R.id.real_mine_wallet, "field 'realMineWallet' and method 'onClick'");
    target.realMineWallet = Utils.castView(view, R.id.real_mine_wallet, "field 'realMineWallet'", RelativeLayout.class);
    realMineWalletView = view;
    // DebouncingOnClickListener drops a further click that arrives before it re-enables itself on
    // the main thread, so a quick double tap runs onClick once; doClick passes the tapped view,
    // whose id selects the action in MineFragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_call, "field 'linearMineCall' and method 'onClick'");
    target.linearMineCall = Utils.castView(view, R.id.linear_mine_call, "field 'linearMineCall'", LinearLayout.class);
    linearMineCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_account_and_security, "field 'linearAccountAndSecurity' and method 'onClick'");
    target.linearAccountAndSecurity = Utils.castView(view, R.id.linear_account_and_security, "field 'linearAccountAndSecurity'", LinearLayout.class);
    linearAccountAndSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_help_and_feedback, "field 'linearHelpAndFeedback' and method 'onClick'");
    target.linearHelpAndFeedback = Utils.castView(view, R.id.linear_help_and_feedback, "field 'linearHelpAndFeedback'", LinearLayout.class);
    linearHelpAndFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_latest_news_notification, "field 'linearLatestNewsNotification' and method 'onClick'");
    target.linearLatestNewsNotification = Utils.castView(view, R.id.linear_latest_news_notification, "field 'linearLatestNewsNotification'", LinearLayout.class);
    linearLatestNewsNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_check_version, "field 'linearCheckVersion' and method 'onClick'");
    target.linearCheckVersion = Utils.castView(view, R.id.linear_check_version, "field 'linearCheckVersion'", LinearLayout.class);
    linearCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_mine_setting, "field 'linearMineSetting' and method 'onClick'");
    target.linearMineSetting = Utils.castView(view, R.id.linear_mine_setting, "field 'linearMineSetting'", LinearLayout.class);
    linearMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out_login, "field 'tvOutLogin' and method 'onClick'");
    target.tvOutLogin = Utils.castView(view, R.id.tv_out_login, "field 'tvOutLogin'", TextView.class);
    tvOutLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone number text is both a field, written by sysPhone, and a click target that dials
    // its own text.
    view = Utils.findRequiredView(source, R.id.tv_sys_phone, "field 'tv_sys_phone' and method 'onClick'");
    target.tv_sys_phone = Utils.castView(view, R.id.tv_sys_phone, "field 'tv_sys_phone'", TextView.class);
    tvSysPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout gets no listener here; MineFragment sets its own refresh listener in
    // init.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // linear_shop_info, tv_protocol and tv_securet are bound only for clicks, so each gets a
    // listener and a saved reference but no fragment field.
    view = Utils.findRequiredView(source, R.id.linear_shop_info, "method 'onClick'");
    linearShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_securet, "method 'onClick'");
    tvSecuretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets the fragment's bound fields to null and detaches all twelve click listeners so the views
   * no longer reach the fragment.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once; target is cleared before any field so the instance counts as unbound from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.ivAvatar = null;
    target.tvMineName = null;
    target.tvMinuteWallet = null;
    target.tvShopDescription = null;
    target.realMineInfo = null;
    target.tvMineWalletTitle = null;
    target.tvMineMoney = null;
    target.tvMineMoneyDollar = null;
    target.realMineWallet = null;
    target.linearMineCall = null;
    target.linearAccountAndSecurity = null;
    target.linearHelpAndFeedback = null;
    target.linearLatestNewsNotification = null;
    target.linearCheckVersion = null;
    target.linearMineSetting = null;
    target.tvOutLogin = null;
    target.tv_sys_phone = null;
    target.mRefreshLayout = null;

    // Removing the listener drops the anonymous DebouncingOnClickListener, which holds the
    // fragment through the captured target, from each view before the saved reference itself is
    // dropped.
    realMineWalletView.setOnClickListener(null);
    realMineWalletView = null;
    linearMineCallView.setOnClickListener(null);
    linearMineCallView = null;
    linearAccountAndSecurityView.setOnClickListener(null);
    linearAccountAndSecurityView = null;
    linearHelpAndFeedbackView.setOnClickListener(null);
    linearHelpAndFeedbackView = null;
    linearLatestNewsNotificationView.setOnClickListener(null);
    linearLatestNewsNotificationView = null;
    linearCheckVersionView.setOnClickListener(null);
    linearCheckVersionView = null;
    linearMineSettingView.setOnClickListener(null);
    linearMineSettingView = null;
    tvOutLoginView.setOnClickListener(null);
    tvOutLoginView = null;
    tvSysPhoneView.setOnClickListener(null);
    tvSysPhoneView = null;
    linearShopInfoView.setOnClickListener(null);
    linearShopInfoView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    tvSecuretView.setOnClickListener(null);
    tvSecuretView = null;
  }
}
