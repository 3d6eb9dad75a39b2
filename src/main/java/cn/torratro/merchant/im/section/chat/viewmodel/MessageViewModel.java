/*
 * Gives observers the app-wide event bus; the model holds no state of its own.
 */
package cn.torratro.merchant.im.section.chat.viewmodel;

import androidx.lifecycle.ViewModel;

import cn.torratro.merchant.im.common.livedatas.LiveDataBus;

public class MessageViewModel extends ViewModel {

    public LiveDataBus getMessageChange() {
        return LiveDataBus.get();
    }
}
