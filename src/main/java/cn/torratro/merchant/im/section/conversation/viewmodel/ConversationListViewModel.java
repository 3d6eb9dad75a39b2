/*
 * Keeps three result streams behind read-only getters, so observers can watch but not post. The
 * fields are final, so each getter returns the same object for the model's whole life, and
 * observers keep it across configuration changes.
 */
package cn.torratro.merchant.im.section.conversation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.torratro.merchant.im.common.net.Resource;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.List;

/**
 * Results of deleting, reading and loading conversations; the conversation list observes them.
 */
public class ConversationListViewModel extends ViewModel {

    /**
     * Each stream starts with no value, so an observer receives nothing until one is set.
     */
    private final MutableLiveData<Resource<Boolean>> deleteObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<Boolean>> readObservable = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<EaseConversationInfo>>> conversationInfoObservable = new MutableLiveData<>();

    public LiveData<Resource<Boolean>> getDeleteObservable() {
        return deleteObservable;
    }

    public LiveData<Resource<Boolean>> getReadObservable() {
        return readObservable;
    }

    public LiveData<Resource<List<EaseConversationInfo>>> getConversationInfoObservable() {
        return conversationInfoObservable;
    }
}
