/*
 * Builds a four-tab screen whose fragments share one content container. Every fragment is added
 * once at start-up, and a tab switch only shows one fragment and hides the rest, so each keeps its
 * state. A click on a tab calls showTab with that tab's index, which also marks the matching tab
 * view as selected. setMsgNumber updates the message tab's badge from outside.
 */
package cn.torratro.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.torratro.merchant.ui.home.HomeFragment;
import cn.torratro.merchant.ui.message.MessageFragment;
import cn.torratro.merchant.ui.mine.MineFragment;
import cn.torratro.merchant.ui.news.NewsFragment;

import com.library.activity.BaseFullScreenActivity;

/**
 * The main screen: the store, news, messages and mine tabs.
 */
public class MainActivity extends BaseFullScreenActivity {

    /**
     * The array position is the tab index and must match the fragment placed at the same index in
     * init: home is 0 and message is 2.
     */
    private final int[] tabIds = {R.id.tv_tab_home, R.id.tv_tab_news, R.id.tv_tab_message, R.id.tv_tab_mine};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    /**
     * -1 means no tab is shown yet, so the first showTab(0) passes the repeat check.
     */
    private int current = -1;

    @Override
    protected int getViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void onGetBundle(Bundle mExtras) {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        statusBar.setVisibility(View.GONE);
        for (int i = 0; i < tabIds.length; i++) {
            // Copies the loop index because the anonymous listener can only capture an effectively
            // final local.
            final int tab = i;
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(tab);
                }
            });
        }
        // Every tab is made at the start, so the message tab's badge shows before it is opened.
        fragments[0] = new HomeFragment();
        fragments[1] = new NewsFragment();
        fragments[2] = new MessageFragment();
        fragments[3] = new MineFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fl_content, fragment);
        }
        // commitNow adds all four fragments at once, before showTab's own transaction hides three
        // of them.
        transaction.commitNow();
        showTab(0);
    }

    private void showTab(int tab) {
        // A tap on the tab that is already open does nothing.
        if (tab == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == tab) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == tab);
        }
        current = tab;
    }

    /**
     * The unread count on the message tab; hidden at 0.
     */
    public void setMsgNumber(int number) {
        TextView badge = findViewById(R.id.tv_msg_number);
        // Counts above 99 are capped: 150 shows as "99+" and 7 shows as "7".
        badge.setText(number > 99 ? "99+" : String.valueOf(number));
        badge.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
    }
}
