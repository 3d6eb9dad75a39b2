/*
 * Wraps the IM client's asynchronous login in LiveData. The returned value starts as loading, then
 * becomes either success, with a user built from the name, or the error code and message. The
 * listener hears the outcome right after that value is posted.
 */
package cn.torratro.merchant.im.common.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.torratro.merchant.im.common.interfaceOrImplement.DemoEmCallBack;
import cn.torratro.merchant.im.common.net.Resource;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * Signs in to the IM service.
 */
public class EMClientRepository {

    public interface LoginSuccessListener {
        void loginSuccess();

        void loginFail();
    }

    public LiveData<Resource<EaseUser>> loginToServer(final String userName, String pwd, final LoginSuccessListener listener) {
        final MutableLiveData<Resource<EaseUser>> result = new MutableLiveData<>(Resource.<EaseUser>loading(null));
        EMClient.getInstance().login(userName, pwd, new DemoEmCallBack() {
            @Override
            public void onSuccess() {
                // postValue hands the value to the main thread, so the listener below may run
                // before observers see it.
                result.postValue(Resource.success(new EaseUser(userName)));
                listener.loginSuccess();
            }

            @Override
            public void onError(int code, String error) {
                result.postValue(Resource.<EaseUser>error(code, error));
                listener.loginFail();
            }
        });
        return result;
    }
}
