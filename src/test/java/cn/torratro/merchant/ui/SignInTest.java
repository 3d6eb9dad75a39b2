/*
 * Covers the ways into the merchant app: a stored session at launch, password and SMS login,
 * binding a WeChat or Alipay sign-in to a phone, registration and password reset. Each case drives
 * real screens through the shared helpers and checks which screen is started next. Verification
 * codes are read out of the test backend by phone and a second number that differs by flow: 5 for
 * SMS login, 6 for binding, 1 for registering and 2 for a reset. The phone 13800000001 reaches the
 * main screen, while 13800000002 reaches the settlement screen with store status 2.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.base.AppApplaction;
import cn.torratro.merchant.ui.auths.AccountBindingActivity;
import cn.torratro.merchant.ui.auths.ForgetPasswordActivity;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.auths.MerchantSettledActivity;
import cn.torratro.merchant.ui.auths.RegisterActivity;
import cn.torratro.merchant.ui.auths.SetPasswordActivity;
import cn.torratro.merchant.ui.spash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SignInTest extends AppTest {

    /**
     * Builds a fresh login screen through Robolectric's full create, start and resume setup, and
     * each test that needs one calls it anew.
     */
    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void launchWithAStoredSessionSignsInToChatThenRoutesByTheStore() throws Exception {
        signIn("13800000001", "123456");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of main-looper time are run so that any delayed routing the splash posts
        // has fired before the next screen is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, MainActivity.class);

        // Signing in as the second phone replaces the stored session, so this splash routes by
        // that account's store instead.
        signIn("13800000002", "123456");
        SplashActivity refused = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MerchantSettledActivity settled = next(refused, MerchantSettledActivity.class);
        // -1 is only the default for a missing extra, so this check proves that storeStatus was
        // sent and equals 2.
        assertEquals(2, settled.getIntent().getIntExtra("storeStatus", -1));
    }

    @Test
    public void passwordLogin() {
        LoginActivity screen = login();
        // The SMS form is the one shown first (the SMS test types a code without switching), so
        // this tap moves to password login before the password is typed.
        click(screen, R.id.btn_password_login);
        type(screen, R.id.et_account, "13800000001");
        type(screen, R.id.et_password, "123456");
        click(screen, R.id.btn_login);
        next(screen, MainActivity.class);
        // After login, the application holds the store id of the first seeded account, 10001.
        assertEquals("10001", AppApplaction.getStoreId());
    }

    @Test
    public void smsLoginRejectsAWrongCodeWithTheServersMessage() {
        LoginActivity screen = login();
        type(screen, R.id.et_account, "13800000001");
        click(screen, R.id.cv_code);
        // The code is sent asynchronously, so the test waits for the backend to have recorded one
        // before reading it.
        await(() -> backend.lastCode("13800000001", 5) != null);
        // The wrong code is whichever of 000000 or 111111 differs from the real one, so the
        // rejection can never pass by chance.
        type(screen, R.id.et_verification, "000000".equals(backend.lastCode("13800000001", 5)) ? "111111" : "000000");
        click(screen, R.id.btn_login);
        // The toast carries the server's own message text.
        await(() -> "验证码错误".equals(toast()));
        // The same screen then accepts the real code and moves on, so a rejected attempt leaves
        // the form usable.
        type(screen, R.id.et_verification, backend.lastCode("13800000001", 5));
        click(screen, R.id.btn_login);
        next(screen, MainActivity.class);
    }

    @Test
    public void fieldChecksMarkABadPhoneAndKeepTheButtonOff() {
        LoginActivity screen = login();
        // Seven digits are too few for a phone: the field turns to the red colour and the login
        // button stays below full alpha.
        type(screen, R.id.et_account, "1380000");
        EditText account = screen.findViewById(R.id.et_account);
        assertEquals(screen.getResources().getColor(R.color.color_ff0a0a), account.getCurrentTextColor());
        assertTrue(screen.findViewById(R.id.btn_login).getAlpha() < 1f);
        // A valid phone alone doesn't switch the button on; it reaches full alpha only once a code
        // is typed as well.
        type(screen, R.id.et_account, "13800000001");
        assertTrue(screen.findViewById(R.id.btn_login).getAlpha() < 1f);
        type(screen, R.id.et_verification, "123456");
        assertEquals(1f, screen.findViewById(R.id.btn_login).getAlpha(), 0f);
    }

    @Test
    public void wechatLoginBindsAnUnknownIdToARegisteredPhone() {
        LoginActivity screen = login();
        // The first WeChat sign-in opens the binding screen rather than the main screen.
        click(screen, R.id.btn_wechat);
        AccountBindingActivity binding = next(screen, AccountBindingActivity.class);
        // A number that isn't a phone's gets no code, and the button stays for another try.
        type(binding, R.id.et_account, "1380000");
        click(binding, R.id.cv_code);
        assertEquals(binding.getString(R.string.please_enter_the_correct_phone_number), toast());
        assertTrue(binding.findViewById(R.id.cv_code).isEnabled());
        // With a valid phone the code is sent, and the check below waits for it in the backend.
        type(binding, R.id.et_account, "13800000001");
        click(binding, R.id.cv_code);
        await(() -> backend.lastCode("13800000001", 6) != null);
        type(binding, R.id.et_verification_code, backend.lastCode("13800000001", 6));
        click(binding, R.id.btn_complete);
        next(binding, MainActivity.class);

        // A new login screen shows that the binding was stored: the same WeChat sign-in now goes
        // straight to the main screen.
        LoginActivity again = login();
        click(again, R.id.btn_wechat);
        next(again, MainActivity.class);
    }

    @Test
    public void alipayLoginWithAnUnregisteredPhoneRegistersAndBinds() {
        LoginActivity screen = login();
        click(screen, R.id.btn_alipay);
        AccountBindingActivity binding = next(screen, AccountBindingActivity.class);
        // After binding, this phone goes on to set a password and then to settlement with status
        // 3, unlike the first phone in the WeChat case.
        type(binding, R.id.et_account, "13900000009");
        click(binding, R.id.cv_code);
        await(() -> backend.lastCode("13900000009", 6) != null);
        type(binding, R.id.et_verification_code, backend.lastCode("13900000009", 6));
        click(binding, R.id.btn_complete);
        SetPasswordActivity password = next(binding, SetPasswordActivity.class);
        type(password, R.id.et_password, "abcdef");
        type(password, R.id.et_password_again, "abcdef");
        click(password, R.id.btn_complete);
        MerchantSettledActivity settled = next(password, MerchantSettledActivity.class);
        assertEquals(3, settled.getIntent().getIntExtra("storeStatus", -1));
    }

    @Test
    public void registerWithCodeAgreementAndPasswordTwice() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_account, "13900000007");
        click(register, R.id.cv_code);
        await(() -> backend.lastCode("13900000007", 1) != null);
        type(register, R.id.et_verification_code, backend.lastCode("13900000007", 1));
        // With the agreement box unticked, the attempt is refused with the not-agreeing message
        // and the screen stays put.
        click(register, R.id.btn_register);
        assertEquals(register.getString(R.string.not_agreeing_service_protocol), toast());
        click(register, R.id.cb_agree);
        click(register, R.id.btn_register);
        SetPasswordActivity password = next(register, SetPasswordActivity.class);
        // A short password says so when sent, not while it is typed.
        type(password, R.id.et_password, "abc");
        type(password, R.id.et_password_again, "abc");
        // The last toast is still the agreement one, which shows that typing the three-letter
        // password raised nothing.
        assertEquals(register.getString(R.string.not_agreeing_service_protocol), toast());
        click(password, R.id.btn_complete);
        // Three letters fail the format check once the form is sent.
        assertEquals(password.getString(R.string.wrong_password_format), toast());
        type(password, R.id.et_password, "abcdef");
        type(password, R.id.et_password_again, "abcdeg");
        click(password, R.id.btn_complete);
        // Two passwords of the same length that differ in the last letter give the mismatch
        // message.
        assertEquals(password.getString(R.string.inconsistent_password_input_twice), toast());
        type(password, R.id.et_password_again, "abcdef");
        click(password, R.id.btn_complete);
        next(password, MerchantSettledActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_account, "13800000002");
        click(forget, R.id.cv_code);
        await(() -> backend.lastCode("13800000002", 2) != null);
        type(forget, R.id.et_verification_code, backend.lastCode("13800000002", 2));
        click(forget, R.id.btn_complete);
        SetPasswordActivity password = next(forget, SetPasswordActivity.class);
        type(password, R.id.et_password, "654321");
        type(password, R.id.et_password_again, "654321");
        click(password, R.id.btn_complete);
        // A finished reset returns to the login screen, not to the main screen.
        LoginActivity login = next(password, LoginActivity.class);
        click(login, R.id.btn_password_login);
        type(login, R.id.et_account, "13800000002");
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        // Logging in with the new password 654321 reaches settlement, the same place this phone's
        // store leads at launch.
        next(login, MerchantSettledActivity.class);
    }
}
