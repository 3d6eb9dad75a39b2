/*
 * Keeps the app-wide setup and the logged-in merchant's session, both held in Hawk storage.
 * onCreate starts the SDKs, storage, HTTP and image loading, then puts the saved session id back
 * into Http. login writes the account, the session and the chat account both to Hawk and to the
 * static fields on Http, and it updates a short list of past accounts. The getters read the stored
 * LoginDto again on each call and give fallbacks when no session exists.
 */
package cn.torratro.merchant.base;

import android.content.Context;
import android.widget.ImageView;

import androidx.multidex.MultiDex;

import cn.torratro.merchant.dot.AcountDto;
import cn.torratro.merchant.dot.LoginDto;
import cn.torratro.merchant.im.DemoApplication;

import com.bumptech.glide.Glide;
import com.library.http.Http;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.mob.MobSDK;
import com.orhanobut.hawk.Hawk;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AppApplaction extends DemoApplication {


    public static String userHead;
    public static String chatHead;
    public static String AlipayAppId = "YOUR_ALIPAY_APP_ID";

    /**
     *  解决5.0以前64K限制
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before any class from a secondary dex is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MobSDK.submitPolicyGrantResult(true, null);
        MobSDK.init(this);
        // Hawk has to be built before any Hawk.get, including the session restore at the end of
        // this method.
        Hawk.init(this).build();
        Http.initHttp(this);
        GlideUtil.init(this);

        // The image selector shows its thumbnails through Glide, loading each path straight into
        // the given view.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        // Restores the session from the last run so requests are authenticated without a new
        // login; the value is null if none was saved.
        Http.sessionId = Hawk.get("sessionId");
    }

    /**
     * True only when the key exists and the stored value is non-empty; a key holding an empty
     * string counts as logged out.
     */
    public static boolean isLogin() {
        if (Hawk.contains("sessionId")) {
            return !StringUtil.isEmpty(Hawk.get("sessionId", ""));
        } else {
            return false;
        }
    }

    public static void logout() {
        Hawk.delete("sessionId");
        Hawk.delete("login_account");
        Http.sessionId = null;
    }

    public static String getMemberAvatar() {
        LoginDto loginDto = Hawk.get("login_account");
        return isLogin() && loginDto != null ? loginDto.memberAvatar : "";
    }

    public static String getUserName() {
        LoginDto loginDto = Hawk.get("login_account");
        return isLogin() && loginDto != null ? loginDto.name : "";
    }

    public static String getMobile() {
        LoginDto loginDto = Hawk.get("login_account");
        return isLogin() && loginDto != null ? loginDto.mobile + "" : "";
    }

    public static String getStoreId() {
        LoginDto loginDto = Hawk.get("login_account");
        return isLogin() && loginDto != null ? loginDto.storeId : "";
    }

    public static int getStoreStatus() {
        LoginDto loginDto = Hawk.get("login_account");
        // Gives 3 when logged out or when no account is stored.
        return isLogin() && loginDto != null ? loginDto.storeStatus : 3;
    }

    /**
     * Marks the account as current in history_account, matched by mobile. Entries before a match
     * get isCurrent false, and the match gets the current time. With no match, or with an empty
     * mobile (every entry is skipped), a new entry is appended. The oldest entry is dropped first
     * only when the list has more than three, so the list tops out at four.
     */
    public static void login(LoginDto loginDto) {
        Hawk.put("login_account", loginDto);
        Hawk.put("sessionId", loginDto.sessionId);
        Hawk.put("hxAccount", loginDto.hxAccount);
        Http.sessionId = loginDto.sessionId;
        Http.hxAccount = loginDto.hxAccount;
        List<AcountDto> list = Hawk.get("history_account", new ArrayList<AcountDto>());
        boolean isExist = false;
        for (AcountDto acountDto : list) {
            if (StringUtil.isEmpty(loginDto.mobile))
                continue;
            if (CheckUtil.checkEqual(acountDto.mobile, loginDto.mobile)) {
                isExist = true;
                acountDto.lastTime = System.currentTimeMillis();
                acountDto.isCurrent = true;
                break;
            } else
                acountDto.isCurrent = isExist;
        }
        if (!isExist) {
            AcountDto myAcount = new AcountDto();
            myAcount.mobile = loginDto.mobile;
            myAcount.isCurrent = true;
            myAcount.lastTime = System.currentTimeMillis();
            if (list.size() > 3)
                list.remove(0);
            list.add(myAcount);
        }
        Hawk.put("history_account", list);
    }

    public static void updateUserInfo(int storeStatus) {
        LoginDto loginDto = Hawk.get("login_account");
        loginDto.storeStatus = storeStatus;
        Hawk.put("login_account", loginDto);
    }

    public static void updateUserInfo() {
        LoginDto loginDto = Hawk.get("login_account");

        String memberAvatar = Hawk.get("useravatar");
        String memberName = Hawk.get("nick_name");
    }
}
