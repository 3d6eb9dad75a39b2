/*
 * Shows buying posts in a tabbed pager: one tab for "全部" plus one for each first-level category. A
 * slide-out filter panel picks second-level categories. Init loads the first-level list. On
 * success a local "全部" entry goes first, one BuyingPostFragment is built per entry, and the tab
 * bar is tied to the pager. Picking a first-level item in the panel loads its second-level items.
 * Confirm hands the selected second-level ids to that category's tab and switches to it, and reset
 * clears the selections and that tab's filter. oneList lacks the "全部" entry, so oneList item i
 * matches tab and fragment i + 1.
 */
package cn.torratro.merchant.ui.buying;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torratro.merchant.R;
import cn.torratro.merchant.api.Api;
import cn.torratro.merchant.dot.ClassADto;
import cn.torratro.merchant.dot.ClassBDto;
import cn.torratro.merchant.ui.auths.LoginActivity;
import cn.torratro.merchant.ui.buying.adapter.OneChooseAdapter;
import cn.torratro.merchant.ui.buying.adapter.TwoChooseAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.library.widget.BGButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 求购帖子
 */
public class BuyingPostActivity extends BaseActivity {

    @BindView(R.id.xTablayout)
    XTabLayout mXTablayout;
    @BindView(R.id.rb_choose)
    CheckBox mRbChoose;
    @BindView(R.id.vp_buying_post)
    ViewPager mVpBuyingPost;
    @BindView(R.id.ll_filter)
    LinearLayout mLlFilter;
    @BindView(R.id.view_close)
    View mViewClose;
    @BindView(R.id.rv_first_level)
    RecyclerView mRvFirstLevel;
    @BindView(R.id.rv_two_level)
    RecyclerView mRvTwoLevel;
    @BindView(R.id.btn_reset)
    BGButton mBtnReset;
    @BindView(R.id.btn_confirm)
    BGButton mBtnConfirm;


    //键盘显示标识
    private boolean isKeyboardShow = false;
    /**
     * Set true by confirm and false by reset. Whenever the panel closes, the checkbox is reset to
     * this value, so its checked state shows whether a filter is applied, not whether the panel is
     * open.
     */
    private boolean hasSelectFilter = false;

    /**
     * Id of the first-level item last picked in the panel, set just before getClassBFormA sends
     * it.
     */
    private String classAId = "";
    private String classAName = "";
    private String classBId = "";
    private String classBName = "";
    /**
     * Source of the tabs: index 0 is the local "全部" entry, followed by the server's first-level
     * list. The pager reads its size and titles from here.
     */
    private List<ClassADto> listClassA = new ArrayList<>();
    /**
     * Backs the second-level grid. It is refilled in place on each first-level pick and emptied
     * when the pick is undone or reset.
     */
    private List<ClassBDto> listClassB = new ArrayList<>();
    /**
     * Built in step with listClassA, so fragments and listClassA must keep the same length for the
     * pager's count to match.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private OneChooseAdapter oneChooseAdapter;
    private TwoChooseAdapter twoChooseAdapter;
    /**
     * The server's first-level list without "全部". It backs the panel's first grid and holds the
     * isSelect flags that confirm and reset search.
     */
    private List<ClassADto> oneList;

    @Override
    protected int getViewId() {
        return R.layout.activity_buying_post;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.buying_post);

        // The adapter keeps this list, and getClassA refills it in place rather than replacing it,
        // so the grid sees new data without a new adapter.
        oneList = new ArrayList<>();
        oneChooseAdapter = new OneChooseAdapter(oneList);
        mRvFirstLevel.setLayoutManager(new GridLayoutManager(this, 3));
        mRvFirstLevel.setAdapter(oneChooseAdapter);
        oneChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag while remembering the last selected index, so at most one
                // first-level item stays selected after the tap.
                int selectedPosition = -1;
                for (int i = 0; i < oneList.size(); i++) {
                    ClassADto classADto = oneList.get(i);
                    if (classADto.isSelect) {
                        selectedPosition = i;
                    }
                    classADto.isSelect = false;
                }

                // Tapping the selected item undoes it. With item 2 selected, tapping 2 leaves
                // nothing selected and empties the second-level grid; tapping 4 instead selects 4
                // and requests its second-level items.
                if (selectedPosition == position) {
                    oneList.get(position).isSelect = false;
                    listClassB.clear();
                    twoChooseAdapter.notifyDataSetChanged();
                } else {
                    classAId = oneList.get(position).id + "";
                    oneList.get(position).isSelect = true;
                    getClassBFormA();
                }
                // Flags changed in both branches, so the first grid is redrawn either way.
                adapter.notifyDataSetChanged();
            }
        });

        twoChooseAdapter = new TwoChooseAdapter(listClassB);
        mRvTwoLevel.setLayoutManager(new GridLayoutManager(this, 3));
        mRvTwoLevel.setAdapter(twoChooseAdapter);
        // Second-level items are multi-select: each tap flips only that item's flag.
        twoChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listClassB.get(position).isSelect = !listClassB.get(position).isSelect;
                adapter.notifyDataSetChanged();
            }
        });
        // Called last so both adapters exist before the success callback refills their lists.
        getClassA();
    }

    /**
     * Rebuilds one fragment per listClassA entry. "全部" gets an empty first-level id so its tab is
     * unfiltered by category; every other tab gets its category id as text.
     */
    private void initData() {
        fragments.clear();
        for (ClassADto item : listClassA) {
            if (item.gcName.equals("全部")) {
                fragments.add(BuyingPostFragment.getInstance(""));
            } else {
                fragments.add(BuyingPostFragment.getInstance(item.id+""));
            }
        }

        // A new pager adapter on each call; getCount and getPageTitle read listClassA live while
        // getItem reads fragments.
        mVpBuyingPost.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return listClassA == null ? 0 : listClassA.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int i) {
                return listClassA == null ? "" : listClassA.get(i).gcName;
            }
        });
        mXTablayout.setupWithViewPager(mVpBuyingPost);
    }

    private void getClassA() {
        showLoading();
        Api.CLASS_API.getClassA().enqueue(new CallBack<List<ClassADto>>() {
            @Override
            public void success(List<ClassADto> list) {
                dismissLoading();
                listClassA.clear();
                // Built locally with only its name set and placed at index 0. It is not added to
                // oneList, which is what creates the +1 offset.
                ClassADto classADto = new ClassADto();
                classADto.gcName="全部";
                listClassA.add(classADto);

                listClassA.addAll(list);

                oneList.clear();
                oneList.addAll(list);

                initData();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Requests second-level items for classAId. Success refills listClassB in place, the same list
     * twoChooseAdapter holds.
     */
    private void getClassBFormA() {
        showLoading();
        Api.CLASS_API.getClassBFormA(classAId).enqueue(new CallBack<List<ClassBDto>>() {
            @Override
            public void success(List<ClassBDto> list) {
                dismissLoading();
                listClassB.clear();
                listClassB.addAll(list);
                twoChooseAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Tracks whether the filter panel is shown, kept apart from the checkbox's checked state.
     */
    private boolean isDrawerOpen;

    @OnClick({R.id.rb_choose, R.id.view_close, R.id.btn_confirm, R.id.btn_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_choose:
                if (!isDrawerOpen) {
                    isDrawerOpen = true;
                    mLlFilter.setVisibility(View.VISIBLE);
                } else {
                    isDrawerOpen = false;
                    // Closing puts the checkbox back to hasSelectFilter, overriding the check
                    // state the tap itself just toggled.
                    mRbChoose.setChecked(hasSelectFilter);
                    mLlFilter.setVisibility(View.GONE);
                }
                break;
            case R.id.view_close:
                isDrawerOpen = false;
                mRbChoose.setChecked(hasSelectFilter);
                mLlFilter.setVisibility(View.GONE);
                break;
            case R.id.btn_confirm:
                // Only the first selected first-level item is used; the break ends the search
                // after it. With nothing selected no tab is touched.
                for (int i = 0; i < oneList.size(); i++) {
                    ClassADto classADto = oneList.get(i);
                    if (classADto.isSelect) {
                        // Joins the selected second-level ids with commas and cuts the trailing
                        // one: ids 5 and 9 give "5,9," then "5,9". With none selected the string
                        // stays empty, which clears that tab's filter.
                        StringBuffer stringBuffer = new StringBuffer();
                        for (ClassBDto item : listClassB) {
                            if (item.isSelect) {
                                stringBuffer.append(item.id + ",");
                            }
                        }
                        String viceGcIds = stringBuffer.toString();

                        if (!TextUtils.isEmpty(viceGcIds)) {
                            viceGcIds = viceGcIds.substring(0, viceGcIds.lastIndexOf(","));
                        }
                        // i + 1 skips the "全部" fragment at index 0.
                        BuyingPostFragment needGoodsFragment = (BuyingPostFragment) fragments.get(i + 1);
                        // The filter goes first, so a tab created by the switch loads with it once.
                        needGoodsFragment.setGcId(viceGcIds);
                        mVpBuyingPost.setCurrentItem(i + 1);
                        break;
                    }
                }
                hasSelectFilter = true;
                mRbChoose.setChecked(true);
                mLlFilter.setVisibility(View.GONE);

                isDrawerOpen = false;
                mRbChoose.setChecked(hasSelectFilter);
                mLlFilter.setVisibility(View.GONE);
                break;
            case R.id.btn_reset:
                hasSelectFilter = false;

                // Remembers the selected first-level index before the flags are cleared, so that
                // tab's filter can be dropped below.
                int position = -1;
                for (int i = 0; i < oneList.size(); i++) {
                    ClassADto classADto = oneList.get(i);
                    if (classADto.isSelect) {
                        position = i;
                    }
                    classADto.isSelect = false;
                }

                listClassB.clear();
                oneChooseAdapter.notifyDataSetChanged();
                twoChooseAdapter.notifyDataSetChanged();

                isDrawerOpen = false;
                mRbChoose.setChecked(hasSelectFilter);
                mLlFilter.setVisibility(View.GONE);
                // -1 means nothing was selected, so no fragment is touched; otherwise fragment
                // position + 1 gets an empty filter.
                if (position != -1) {
                    BuyingPostFragment needGoodsFragment = (BuyingPostFragment) fragments.get(position + 1);
                    needGoodsFragment.setGcId("");
                }
                // Reset always returns to the "全部" tab.
                mVpBuyingPost.setCurrentItem(0);
                break;
        }
    }
}
