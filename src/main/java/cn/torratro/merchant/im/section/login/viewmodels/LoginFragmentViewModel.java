/*
 * Each login call gets a fresh LiveData from the repository and adds it as a source of one
 * mediator. The mediator copies every value into the observable the screen watches. The screen
 * therefore observes once and sees loading, then success or error, for every login it starts.
 */
package cn.torratro.merchant.im.section.login.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.torratro.merchant.im.common.net.Resource;
import cn.torratro.merchant.im.common.repositories.EMClientRepository;

import com.hyphenate.easeui.domain.EaseUser;

public class LoginFragmentViewModel extends ViewModel {

    private final EMClientRepository repository = new EMClientRepository();
    private final MediatorLiveData<Resource<EaseUser>> loginObservable = new MediatorLiveData<>();

    public LiveData<Resource<EaseUser>> getLoginObservable() {
        return loginObservable;
    }

    /**
     * @param isTokenFlag whether pwd is a token; this app signs in with a password only
     */
    public void login(String userName, String pwd, boolean isTokenFlag, EMClientRepository.LoginSuccessListener listener) {
        final LiveData<Resource<EaseUser>> result = repository.loginToServer(userName, pwd, listener);
        loginObservable.addSource(result, resource -> {
            loginObservable.setValue(resource);
        });
    }
}
