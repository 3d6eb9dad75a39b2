/*
 * One shared instance maps each event name to a channel that is made on first request. The typed
 * overload returns that same channel, cast to the caller's type.
 */
package cn.torratro.merchant.im.common.livedatas;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Events by name, each a LiveData channel that every observer of that name receives.
 */
public class LiveDataBus {

    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final Map<String, MutableLiveData<Object>> channels = new HashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    /**
     * Synchronized so that two threads asking for a new name at the same moment get one channel,
     * not two.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            channels.put(key, channel);
        }
        return channel;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // The cast is unchecked and only changes the compile-time view, so all callers of one name
        // must agree on what they post.
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }
}
