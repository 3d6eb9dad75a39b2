/*
 * Shows a swipeable series of full-screen guide images and returns RESULT_OK when the start button
 * is pressed. The pager builds one ImageView per drawable in PAGES. A page listener shows the
 * start button only while the last page is selected, so the button's position follows
 * PAGES.length.
 */
package cn.torratro.merchant.ui.spash;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import cn.torratro.merchant.R;

import com.library.activity.BaseFullScreenActivity;

/**
 * The guide pages shown once after the agreement is accepted; the start button on the last page
 * hands back to the splash.
 */
public class GuideActivity extends BaseFullScreenActivity {

    /**
     * Page order; adding or removing a drawable changes both the page count and which page shows
     * the start button.
     */
    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @BindView(R.id.vp_main)
    ViewPager mVpMain;
    @BindView(R.id.start_btn)
    TextView startBtn;

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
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
        // Hides the inherited statusBar view so the images fill the screen.
        statusBar.setVisibility(View.GONE);
        mVpMain.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                // CENTER_CROP fills the page on any screen shape, trimming the edges instead of
                // leaving bars.
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                // ViewPager does not attach the page itself, so it must be added to the container
                // here.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Undoes the addView above when the pager drops an off-screen page.
                container.removeView((View) object);
            }
        });
        mVpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2. ViewPager does not fire
                // onPageSelected for the page shown at start, so before any swipe the button keeps
                // the state the layout gives it.
                startBtn.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so that the starting activity receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
