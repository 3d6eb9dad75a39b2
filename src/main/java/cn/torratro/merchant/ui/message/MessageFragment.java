package cn.torratro.merchant.ui.message;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.MessageDto;
import cn.torratro.merchant.dot.SystemMessageDto;
import cn.torratro.merchant.im.adater.MessageAdapter;
import cn.torratro.merchant.im.common.enums.Status;
import cn.torratro.merchant.im.common.interfaceOrImplement.OnResourceParseCallback;
import cn.torratro.merchant.im.common.livedatas.LiveDataBus;
import cn.torratro.merchant.im.common.net.Resource;
import cn.torratro.merchant.im.section.chat.viewmodel.MessageViewModel;
import cn.torratro.merchant.im.section.conversation.viewmodel.ConversationListViewModel;
import cn.torratro.merchant.ui.auths.LoginActivity;

import com.ewhale.library.widget.SpaceItemDecoration;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.model.EaseEvent;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.library.activity.BaseFullScreenFragment;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFullScreenFragment {
    @BindView(R.id.status_bar)
    View mStatusBar;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @BindView(R.id.tv_system_msg_number)
    TextView mTvSystemMsgNumber;
    private Dialog  dialog;

    private int pPageNumber = 1;

    List<MessageDto> loadList = new ArrayList<>();

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_msg;
    }

    private MessageAdapter mAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = mStatusBarHeight;
            mStatusBar.setLayoutParams(layoutParams);
        }
        ivBack.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.c_xiaoxi);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, SystemMessageActivity.class);
            }
        });
        tvTitle.setText("消息列表");
        mAdapter = new MessageAdapter(loadList);
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        int  size = getResources().getDimensionPixelOffset(R.dimen.px1dp);
        rvMain.addItemDecoration(new SpaceItemDecoration(0, 0, 0, size, false));
        rvMain.setAdapter(mAdapter);

        showLoading();

        getOrderList();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            public void onLoadMore(RefreshLayout refreshLayout) {
                pPageNumber++;
               getOrderList();
            }

            public void onRefresh(RefreshLayout refreshLayout) {
                pPageNumber = 1;
                getOrderList();

            }
        });
        initViewModel();
    }

    public  <T> void parseResource(Resource<T> response,
                                             OnResourceParseCallback<T> callback) {

        if (response == null) {
            return;
        }

        if (response.status == Status.SUCCESS) {
            callback.hideLoading();
            callback.onSuccess(response.data);

        } else if (response.status == Status.ERROR) {
            callback.hideLoading();

            if (!callback.hideErrorMsg) {
                showToast(response.getMessage());
            }

            callback.onError(response.errorCode, response.getMessage());

        } else if (response.status == Status.LOADING) {
            callback.onLoading(response.data);
        }

    }

    private ConversationListViewModel mViewModel;
    private void initViewModel() {
        mViewModel = new ViewModelProvider(this).get(ConversationListViewModel.class);
        mViewModel.getDeleteObservable().observe(getViewLifecycleOwner(), response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    LiveDataBus.get().with("message_change").postValue(
                            new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                    loadDefaultData();
                }
            });
        });
        mViewModel.getReadObservable().observe(getViewLifecycleOwner(), response -> {
            parseResource(response, new OnResourceParseCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    LiveDataBus.get().with("message_change").postValue(
                            new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
                    loadDefaultData();
                }
            });
        });
        mViewModel.getConversationInfoObservable().observe(getViewLifecycleOwner(), response -> {
            parseResource(response, new OnResourceParseCallback<List<EaseConversationInfo>>(true) {
                @Override
                public void onSuccess(List<EaseConversationInfo> data) {
                    loadDefaultData();
                }
            });
        });

        MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        LiveDataBus messageChange = messageViewModel.getMessageChange();
        messageChange.with("notify_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        messageChange.with("message_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        messageChange.with("group_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        messageChange.with("chat_room_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        messageChange.with("conversation_delete", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        messageChange.with("conversation_read", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        messageChange.with("contact_change", EaseEvent.class).observe(getViewLifecycleOwner(), this::loadList);
        messageChange.with("message_call_save", Boolean.class).observe(getViewLifecycleOwner(), this::refreshList);
        messageChange.with("message_not_send", Boolean.class).observe(getViewLifecycleOwner(), this::refreshList);
    }
    private void loadList(EaseEvent event) {
        if (event == null) {
            return;
        }
        if (event.isMessageChange() || event.isNotifyChange() || event.isGroupLeave() || event.isChatRoomLeave() ||
                event.isContactChange() || event.type == EaseEvent.TYPE.CHAT_ROOM || event.isGroupChange()) {
            loadDefaultData();
        }
    }

    private void refreshList(Boolean refresh) {
        if (refresh == null) {
            return;
        }
        if (refresh) {
            loadDefaultData();
        }
    }
    private boolean showSystemMessage = true;

    final void loadDefaultData() {
        userSysMessageCentre();
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        Log.i("jll","conversations "+conversations.size());
        List<EaseConversationInfo> infos = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        synchronized (this) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() == 0) {
                    continue;
                }
                if (!showSystemMessage&& TextUtils.equals(conversation.conversationId(), "em_system")) {
                    continue;
                }
                EaseConversationInfo info = new EaseConversationInfo();
                info.setInfo(conversation);
                String ext = conversation.getExtField();
                // a timestamp in the ext field marks a pinned conversation
                if (!TextUtils.isEmpty(ext) && EaseCommonUtils.isTimestamp(ext)) {
                    info.setTimestamp(Long.parseLong(ext));
                    info.setTop(true);
                } else {
                    info.setTimestamp(conversation.getLastMessage().getMsgTime());
                }
                infos.add(info);

                buffer.append(conversation.conversationId());
                buffer.append(",");
            }
        }

        String cmpStr = buffer.toString();
        if (!TextUtils.isEmpty(cmpStr)) {
            cmpStr = cmpStr.substring(0, cmpStr.lastIndexOf(","));
        }
        if (infos.size() > 0) {
            Api.AUTH_API.storeMsg(cmpStr).enqueue(new CallBack<List<MessageDto>>() {
                @Override
                public void success(List<MessageDto> response) {
                   dismissLoading();

                    List<MessageDto> list = new ArrayList<>();
                    Map<String, MessageDto> codeMap = new HashMap<>();
                    if (response != null && response.size() > 0) {
                        for (int j = 0; j < infos.size(); j++) {
                            for (int i = 0; i < response.size(); i++) {
                                EMConversation item = (EMConversation)  infos.get(j).getInfo();
                                if (item.conversationId().equals(response.get(i).getMemberHxaccount())) {
                                    response.get(i).setEaseConversationInfo(infos.get(j));
                                    if (codeMap.get(item.conversationId())== null){
                                        codeMap.put(item.conversationId(), response.get(i));
                                    }
                                }
                            }
                        }
                        for (String key : codeMap.keySet()) {
                            list.add(codeMap.get(key));
                        }
                        Collections.sort(list, new Comparator<MessageDto>() {
                            @Override
                            public int compare(MessageDto o1, MessageDto o2) {
                                if (((EMConversation)o1.getEaseConversationInfo().getInfo()).getLastMessage().getMsgTime() -  ((EMConversation)o2.getEaseConversationInfo().getInfo()).getLastMessage().getMsgTime() < 0)
                                    return 1;
                                else if (((EMConversation)o1.getEaseConversationInfo().getInfo()).getLastMessage().getMsgTime() ==  ((EMConversation)o2.getEaseConversationInfo().getInfo()).getLastMessage().getMsgTime())
                                    return 0;
                                else return -1;
                            }
                        });
                        onLoad(list.size());
                        loadList.clear();
                        loadList.addAll(list);
                        int number = 0;
                        for (MessageDto item : list) {
                            number = number + ((EMConversation)item.getEaseConversationInfo().getInfo()).getUnreadMsgCount();
                        }
                        if (mContext instanceof MainActivity) {
                            ((MainActivity) mContext).setMsgNumber(number);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        onLoad(0);
                    }

                }

                @Override
                public void fail(int resultCode, String resultMsg) {
                   dismissLoading();
                    showStatusMsg(resultCode, resultMsg, LoginActivity.class);

                }
            });
        } else {
            onLoad(0);
            loadList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getOrderList() {
        loadDefaultData();
        dismissLoading();
        tipLayout.showContent();
    }

    protected void onLoad(int dataSize) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh(true);

        if (dataSize < 10) {
            refreshLayout.finishLoadMore(2000,true,true);
        } else {
            refreshLayout.finishLoadMore(2000,true,false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        userSysMessageCentre();
    }

    private void userSysMessageCentre() {
        Api.AUTH_API.userSysMessageCentre("1", "50")
                .enqueue(new CallBack<List<SystemMessageDto>>() {
                    public void success(List<SystemMessageDto> list) {
                        int number = 0;
                        for (SystemMessageDto systemMessageDto : list) {
                            if (systemMessageDto.getIsRead() != 1) {
                                number = number + 1;
                            }
                        }
                        mTvSystemMsgNumber.setVisibility(View.GONE);
                        if (number > 0) {
                            mTvSystemMsgNumber.setVisibility(View.VISIBLE);
                            mTvSystemMsgNumber.setText(number+"");
                        }
                    }

                    public void fail(int resultCode, String resultMsg) {
                        dismissLoading();
                        showStatusMsg(resultCode, resultMsg, LoginActivity.class);
                    }
                });
    }

}
