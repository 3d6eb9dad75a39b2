/*
 * Checks that the main screen's four tab buttons switch the visible fragment between home, news,
 * message and mine, and that returning to home leaves its tab selected.
 */
package cn.torratro.merchant.ui;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import cn.torratro.merchant.AppTest;
import cn.torratro.merchant.MainActivity;
import cn.torratro.merchant.R;
import cn.torratro.merchant.ui.home.HomeFragment;
import cn.torratro.merchant.ui.message.MessageFragment;
import cn.torratro.merchant.ui.mine.MineFragment;
import cn.torratro.merchant.ui.news.NewsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainScreenTest extends AppTest {

    /**
     * Returns the first visible fragment in the manager's list; a null result fails the instanceof
     * checks.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void fourTabsSwitch() throws Exception {
        signIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        click(main, R.id.tv_tab_news);
        assertTrue(shown(main) instanceof NewsFragment);
        click(main, R.id.tv_tab_message);
        assertTrue(shown(main) instanceof MessageFragment);
        click(main, R.id.tv_tab_mine);
        assertTrue(shown(main) instanceof MineFragment);
        click(main, R.id.tv_tab_home);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
    }
}
