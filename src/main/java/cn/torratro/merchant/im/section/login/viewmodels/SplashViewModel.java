package cn.torratro.merchant.im.section.login.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.torratro.merchant.im.common.net.Resource;

import com.hyphenate.chat.EMClient;

/**
 * Whether the IM service still has a signed-in user from before (an automatic login).
 */
public class SplashViewModel extends ViewModel {

    public LiveData<Resource<Boolean>> getLoginData() {
        return new MutableLiveData<>(EMClient.getInstance().isLoggedInBefore()
                ? Resource.success(true) : Resource.<Boolean>error(0, "未自动登录"));
    }
}
