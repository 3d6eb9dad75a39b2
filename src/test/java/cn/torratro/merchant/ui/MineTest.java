/*
 * Walks the "mine" tab of the main screen and the screens it opens. The tests cover store details,
 * logout, wallet and withdrawal, account rebinding and phone change, and the help and settings
 * screens. Each test reaches the tab through mineTab, which signs in with the shared test phone
 * and taps the tab. It then moves on with next, which yields the screen of the given class.
 * Results are checked both on the views and by calling the API afterwards, so a change must reach
 * the server as well as the screen.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.dot.StoreOpendIdInfoDto;
import cn.torratro.merchant.dot.WalletListBalanceDto;
import cn.torratro.merchant.ui.auths.AgreementActivity;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.auths.ResetAccountBindingActivity;
import cn.torratro.merchant.ui.mine.AccountAndSecurityActivity;
import cn.torratro.merchant.ui.mine.AudioSettingActivity;
import cn.torratro.merchant.ui.mine.AutoReplyContentActivity;
import cn.torratro.merchant.ui.mine.BindBankCardActivity;
import cn.torratro.merchant.ui.mine.CenterDetailActivity;
import cn.torratro.merchant.ui.mine.FeedBackActivity;
import cn.torratro.merchant.ui.mine.HelpAndFeedbackActivity;
import cn.torratro.merchant.ui.mine.HelpCenterActivity;
import cn.torratro.merchant.ui.mine.HelpContentDetailsActivity;
import cn.torratro.merchant.ui.mine.MessageSettingActivity;
import cn.torratro.merchant.ui.mine.MyWalletActivity;
import cn.torratro.merchant.ui.mine.TimeSettingActivity;
import cn.torratro.merchant.ui.mine.ToChatWithSettingActivity;
import cn.torratro.merchant.ui.mine.VerifyMobilePhoneNumberActivity;
import cn.torratro.merchant.ui.mine.VersionCheckActivity;
import cn.torratro.merchant.ui.mine.WithdrawActivity;
import cn.torratro.merchant.ui.spash.SplashActivity;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

public class MineTest extends AppTest {

    /**
     * Reads a view's text as a plain string; an id that is not a TextView fails the cast.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Signs in with the same phone in every test, so each test starts as the same store.
     */
    private MainActivity mineTab() throws Exception {
        MainActivity main = openMain("13800000001");
        click(main, R.id.tv_tab_mine);
        return main;
    }

    @Test
    public void tabShowsTheStoreBalancePhoneAndLinks() throws Exception {
        MainActivity main = mineTab();
        await(() -> "张记服装店".equals(text(main, R.id.tv_mine_name)));
        assertEquals("主营男女服装", text(main, R.id.tv_shop_description));
        // The withdrawable and frozen amounts carry a label prefix and one decimal place, 360.0
        // and 1125.0 for the test store.
        await(() -> "可提现金额:360.0".equals(text(main, R.id.tv_mine_money)));
        assertEquals("冻结金额:1125.0", text(main, R.id.tv_mine_money_dollar));
        await(() -> "400-800-1234".equals(text(main, R.id.tv_sys_phone)));
        // The call link opens the dialer with ACTION_DIAL and a tel: URI built from the same
        // service number shown on the tab, rather than placing a call.
        click(main, R.id.linear_mine_call);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
        // The privacy and agreement links carry sysDocType "privacy" and "registration". Only the
        // second is also checked to target AgreementActivity.
        click(main, R.id.tv_securet);
        assertEquals("privacy", shadowOf(main).getNextStartedActivity().getStringExtra("sysDocType"));
        click(main, R.id.tv_protocol);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("registration", agreement.getStringExtra("sysDocType"));
    }

    @Test
    public void logOutReturnsToLoginAndTheNextLaunchAsksForLogin() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.tv_out_login);
        next(main, LoginActivity.class);
        // Logout clears the signed-in state, not just the screen, which is why a fresh launch asks
        // for login.
        assertTrue(!AppApplaction.isLogin());
        SplashActivity launch = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper clock by three seconds lets the splash screen's delayed step
        // run. With no session, that step leads to LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(launch, LoginActivity.class);
    }

    @Test
    public void walletBalancesLedgerWithdrawAndBankCard() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.real_mine_wallet);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        // The wallet starts with 360 withdrawable.
        await(() -> text(wallet, R.id.tv_withdrawable).contains("360"));
        RecyclerView ledger = wallet.findViewById(R.id.rv_main);
        // One ledger entry before the withdrawal; a second one appears after it.
        await(() -> ledger.getAdapter().getItemCount() == 1);

        click(wallet, R.id.tv_withdraw);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        // The account chooser opens in its own window rather than inside the activity. The loop
        // therefore searches every view the window manager holds for tv_one and clicks it in
        // whichever window has it.
        click(withdraw, R.id.linear_withdraw_account);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(withdraw.getWindowManager())).getViews()) {
            View wechat = window.findViewById(R.id.tv_one);
            if (wechat != null) {
                wechat.performClick();
            }
        }
        // Confirming with no amount is refused with a toast asking for the amount.
        click(withdraw, R.id.tv_confirm_withdrawal);
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.et_input_money, "100");
        click(withdraw, R.id.tv_confirm_withdrawal);
        // The screen finishing marks a successful withdrawal. The API then shows 2 ledger entries
        // and a withdrawable amount of 360 - 100 = 260, compared within 0.001 since it is a
        // double.
        await(withdraw::isFinishing);
        List<WalletListBalanceDto> entries = fetch(Api.SHOP_STORE_API.myBalanceList(1, 10));
        assertEquals(2, entries.size());
        assertEquals(260.0, fetch(Api.SHOP_STORE_API.balance()).getWithdrawalAmt(), 0.001);

        // The withdraw screen is only finishing, not destroyed, so its bank card link can still be
        // tapped.
        click(withdraw, R.id.liner_bank_card);
        BindBankCardActivity card = next(withdraw, BindBankCardActivity.class);
        type(card, R.id.et_input_cardholder, "张三");
        type(card, R.id.et_input_card_number, "6222020200112233445");
        click(card, R.id.tv_complete);
        await(card::isFinishing);
    }

    @Test
    public void accountAndSecurityChangesThePhoneAndRebindsWechatAndAlipay() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.linear_account_and_security);
        AccountAndSecurityActivity security = next(main, AccountAndSecurityActivity.class);
        // The phone is shown masked, keeping the first three and last four digits.
        await(() -> "138****0001".equals(text(security, R.id.tv_tel)));

        click(security, R.id.linaer_wechat);
        ResetAccountBindingActivity wechat = next(security, ResetAccountBindingActivity.class);
        type(wechat, R.id.et_account, "13800000001");
        // cv_code asks the backend to issue an SMS code. The test reads it back with
        // backend.lastCode for that phone and 6, after waiting until one exists.
        click(wechat, R.id.cv_code);
        await(() -> backend.lastCode("13800000001", 6) != null);
        type(wechat, R.id.et_verification_code, backend.lastCode("13800000001", 6));
        click(wechat, R.id.btn_complete);
        await(wechat::isFinishing);
        click(security, R.id.linear_alipay);
        ResetAccountBindingActivity alipay = next(security, ResetAccountBindingActivity.class);
        type(alipay, R.id.et_account, "13800000001");
        // The Alipay step requests no new code. It types the one lastCode still returns for the
        // same phone and 6.
        type(alipay, R.id.et_verification_code, backend.lastCode("13800000001", 6));
        click(alipay, R.id.btn_complete);
        await(alipay::isFinishing);
        // Both flags read "1" once each account has been rebound.
        StoreOpendIdInfoDto bound = fetch(Api.AUTH_API.storeOpendIdInfo());
        assertEquals("1", bound.getWechatOpenidFlag());
        assertEquals("1", bound.getAlipayOpenidFlag());

        click(security, R.id.linear_change_tell);
        VerifyMobilePhoneNumberActivity change = next(security, VerifyMobilePhoneNumberActivity.class);
        // Changing the phone takes two rounds. First the current number is verified with a code
        // under 8, and the button text switches to the bind string. Then the new number is
        // verified with a code under 7.
        click(change, R.id.cv_code);
        await(() -> backend.lastCode("13800000001", 8) != null);
        type(change, R.id.et_input_sms, backend.lastCode("13800000001", 8));
        click(change, R.id.tv_next);
        await(() -> change.getString(R.string.bind).equals(text(change, R.id.tv_next)));
        type(change, R.id.et_phone_number, "13900000005");
        click(change, R.id.cv_code);
        await(() -> backend.lastCode("13900000005", 7) != null);
        type(change, R.id.et_input_sms, backend.lastCode("13900000005", 7));
        click(change, R.id.tv_next);
        // Success shows linear_change_ok, and the store's mobile on the server becomes the new
        // number.
        await(() -> change.findViewById(R.id.linear_change_ok).getVisibility() == View.VISIBLE);
        await(() -> "13900000005".equals(fetch(Api.AUTH_API.storeOpendIdInfo()).getMobile()));
    }

    @Test
    public void feedbackHelpAndSettingsScreens() throws Exception {
        MainActivity main = mineTab();
        click(main, R.id.linear_help_and_feedback);
        HelpAndFeedbackActivity help = next(main, HelpAndFeedbackActivity.class);
        click(help, R.id.linear_feedback);
        FeedBackActivity feedback = next(help, FeedBackActivity.class);
        // Empty feedback is refused with a toast; once text is typed, submitting finishes the
        // screen.
        click(feedback, R.id.tv_commit);
        assertEquals("请输入反馈内容", toast());
        type(feedback, R.id.et_input_back, "希望增加批量改价");
        click(feedback, R.id.tv_commit);
        await(feedback::isFinishing);
        click(help, R.id.linear_help);
        HelpCenterActivity center = next(help, HelpCenterActivity.class);
        RecyclerView docs = center.findViewById(R.id.rv_main);
        // The help center lists two documents. The second one opens a detail whose content begins
        // by mentioning the wallet.
        await(() -> docs.getAdapter().getItemCount() == 2);
        row(docs, 1).performClick();
        HelpContentDetailsActivity doc = next(center, HelpContentDetailsActivity.class);
        assertTrue(text(doc, R.id.tv_content).startsWith("在“我的钱包”中"));

        // The links on main stay clickable while other screens are open, so each settings area is
        // started straight from the tab.
        click(main, R.id.linear_latest_news_notification);
        MessageSettingActivity messages = next(main, MessageSettingActivity.class);
        click(messages, R.id.linear_tongzhishijianduan);
        TimeSettingActivity time = next(messages, TimeSettingActivity.class);
        ((android.widget.TimePicker) time.findViewById(R.id.tp_start)).setHour(9);
        // Saving stores the start picker's hour 9 in Hawk under notify_start_hour, read back here
        // with 0 as the default.
        click(time, R.id.tv_save);
        assertEquals(9, (int) Hawk.get("notify_start_hour", 0));
        click(messages, R.id.linear_yinxiaoshezhi);
        next(messages, AudioSettingActivity.class);

        click(main, R.id.linear_mine_setting);
        ToChatWithSettingActivity chat = next(main, ToChatWithSettingActivity.class);
        click(chat, R.id.linear_auto_reply);
        AutoReplyContentActivity reply = next(chat, AutoReplyContentActivity.class);
        // Saving the auto reply finishes the screen at once, so this is asserted without waiting.
        click(reply, R.id.tv_save);
        assertTrue(reply.isFinishing());

        click(main, R.id.linear_check_version);
        // The version screen shows 1.0 as the current version.
        assertEquals("1.0", text(next(main, VersionCheckActivity.class), R.id.tv_now_Version));
        // Started with no extras, so this only checks that the screen gets through setup without
        // throwing.
        Robolectric.buildActivity(CenterDetailActivity.class).setup();
    }
}
