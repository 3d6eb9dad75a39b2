/*
 * News tab host. It sizes a status bar placeholder, then, on notched screens, overrides that
 * height with the notch height reported asynchronously. Three child fragments are paged in a
 * ViewPager whose titles come from the news_title array, and the tab layout mirrors them. The
 * search bar opens SearchNewsActivity and the quiz button opens EditQuestionActivity.
 */
package cn.torratro.merchant.ui.news;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;

import com.androidkun.xtablayout.XTabLayout;
import com.library.activity.BaseFullScreenFragment;
import com.library.widget.BGButton;
import com.smarx.notchlib.INotchScreen;
import com.smarx.notchlib.NotchScreenManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯
 */
public class NewsFragment extends BaseFullScreenFragment {

    @BindView(R.id.status_bar)
    View mStatusBar;
    @BindView(R.id.search)
    LinearLayout mSearch;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.vp_news)
    ViewPager mVpNews;
    @BindView(R.id.btn_quiz)
    BGButton mBtnuiz;
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        // On M and later, the placeholder first takes the status bar height supplied by the base
        // fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = mStatusBarHeight;
            mStatusBar.setLayoutParams(layoutParams);
        }
        // The notch result arrives through a callback and can replace the height set just above.
        NotchScreenManager.getInstance().getNotchInfo(mContext, new INotchScreen.NotchScreenCallback() {
            @Override
            public void onResult(INotchScreen.NotchScreenInfo notchScreenInfo) {
                Log.i("TAG", "Is this screen notch? " + notchScreenInfo.hasNotch);
                if (notchScreenInfo.hasNotch) {
                    // Each rect writes the height in turn, so with several notch rects the last
                    // one wins; a rect with top 0 and bottom 80 gives a height of 80.
                    for (Rect rect : notchScreenInfo.notchRects) {
                        Log.i("TAG", "notch screen Rect =  " + rect.toShortString() + " " + mStatusBarHeight);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
                            // use the notch height as the status bar height
                            layoutParams.height = rect.bottom - rect.top;
                            mStatusBar.setLayoutParams(layoutParams);
                        }

                    }
                }
            }
        });

        // Cleared first so a repeated init does not stack extra pages; one page per news_title.
        fragments.clear();
        fragments.add(new HotFragment());
        fragments.add(new AnswerFragment());
        fragments.add(new OfficialFragment());
        // The child fragment manager nests the pages inside this fragment rather than the
        // activity.
        mVpNews.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The count comes from the title array, not from fragments, so news_title must
                // have no more than three entries or getItem will index past the list.
                return getResources().getStringArray(R.array.news_title).length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getResources().getStringArray(R.array.news_title)[position];
            }
        });
        // The tabs take their labels from getPageTitle and stay in sync with swipes.
        xTablayout.setupWithViewPager(mVpNews);


    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    @OnClick({R.id.search, R.id.btn_quiz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(mContext, SearchNewsActivity.class));
                break;
            case R.id.btn_quiz:
                // Opening the editor from here leads, after a successful post, to
                // MyQuestionActivity.
                startActivity(new Intent(mContext, EditQuestionActivity.class));
                break;
        }
    }
}
