/*
 * An image carousel on a ViewPager. start() stores either URL strings or drawable ids and builds
 * one ImageView per entry. It then installs a transformer that shrinks side pages, an adapter that
 * maps positions to images by modulo, and a listener that tracks the shown image. With two or more
 * images, the adapter reports Integer.MAX_VALUE pages and starts near the middle, so swiping seems
 * endless. A java.util.Timer posts messages to a Handler that advance one page per mSwitchTime;
 * touches stop the timer and lifting the finger restarts it.
 */
package com.library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.library.R;
import com.library.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告轮播控件
 */
public class MyBannerView extends ViewPager {
    /**
     * Holds one view per image; the adapter hands out these same views for every page position.
     */
    List<ImageView> listImgs;
    private String[] mUris;
    /**
     * Read only when mUris is null.
     */
    private int[] mAdsId;
    private int mSwitchTime;
    private Context mContext;
    /**
     * In pixels; set from the pageMargin attribute, default 20.
     */
    private float pageMargin = 20f;

    public MyBannerView(Context context) {
        super(context);
        init(context);
    }

    public MyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyBannerView);
        pageMargin = a.getDimension(R.styleable.MyBannerView_pageMargin, 20);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 1 and 3 are MotionEvent.ACTION_UP and ACTION_CANCEL, so the timer restarts when the
        // gesture ends, and any other action, such as down or move, stops it so auto-advance does
        // not fight a drag.
        if (1 == ev.getAction() || 3 == ev.getAction())
            startTimer();
        else {
            stopTimer();
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Only one source is used: uris when non-null, otherwise ads.
     */
    public void start(String[] uris, int[] ads, int switchTime) {
        setBannerView(uris, ads, switchTime);
    }


    /**
     * 设置广告轮播参数
     *
     * @param uris       轮播图URL数组
     * @param ads        轮播图数组
     * @param switchTime 间隔时间
     */
    private void setBannerView(String[] uris, int[] ads, int switchTime) {

        mUris = uris;
        mAdsId = ads;
        mSwitchTime = switchTime;


        // The cast drops any fractional pixel.
        setPageMargin((int) pageMargin);

        // Two pages each side need five different images; with three or four, one each side keeps
        // every live page on an image of its own.
        setOffscreenPageLimit((mUris != null ? mUris.length : mAdsId.length) < 5 ? 1 : 2); //预加载两页
        initImages();
        setPageTransformer(false, new PageTransformer() {
            public static final float DEFAULT_CENTER = 0.5f;
            private static final float DEFAULT_MIN_SCALE = 0.867f;
            private float mMinScale = DEFAULT_MIN_SCALE;

            @Override
            public void transformPage(View page, float position) {
                int pageWidth = page.getWidth();
                page.setPivotY(page.getHeight() / 2);
                page.setPivotX(pageWidth / 2);
                // Matches the limit of the left branch at -1, where scale is mMinScale and the
                // pivot sits at the right edge.
                if (position < -1) {
                    // [-Infinity,-1)
                    // This page is way off-screen to the left.

                    page.setScaleX(mMinScale);
                    page.setScaleY(mMinScale);
                    page.setPivotX(pageWidth);
                } else if (position <= 1) {
                    // [-1,1]. Modify the default slide transition to shrink the page as well
                    if (position < 0) {
                        // At position -0.5, the scale is 0.5 times (1 - mMinScale) plus mMinScale,
                        // and horizontal is 0.75, so the left page shrinks toward the edge nearest
                        // the centre page.
                        float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                        float horizontal = 0.5f + -position * 0.5f;
                        page.setScaleX(scaleFactor);
                        page.setScaleY(scaleFactor);
                        page.setPivotX(pageWidth * horizontal);
                    } else {
                        // Mirror of the left case: at 0.5 the pivot is at a quarter of the width,
                        // and at 1 it reaches the left edge.
                        float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                        float horizontal = 0.5f * (1 - position);
                        page.setScaleX(scaleFactor);
                        page.setScaleY(scaleFactor);
                        page.setPivotX(pageWidth * horizontal);
                    }
                } else {
                    // (1,+Infinity]
                    // This page is way off-screen to the right.
                    page.setPivotX(0);
                    page.setScaleX(mMinScale);
                    page.setScaleY(mMinScale);
                }
            }
        });

        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Many positions share one ImageView, and a view can have only one parent, so it
                // is detached from any current container first.
                View view = listImgs.get(position % listImgs.size());
                ViewGroup vp = (ViewGroup) view.getParent();
                if (vp != null) {
                    vp.removeView(view);
                }
                container.addView(view);

                return view;
            }

            // Views stay in the container; instantiateItem detaches them when the same image is
            // needed again.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            @Override
            public int getCount() {
                // 无限轮播
                if (listImgs.size() < 2) { //一张或0张图时
                    // With zero or one image the count is exact, so the pager neither loops nor
                    // scrolls.
                    return listImgs.size();

                } else {
                    return Integer.MAX_VALUE;
                }
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the virtual position to an image index for the click listener.
                curIndex = position % listImgs.size();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setAdapter(adapter); // 设置适配器
        // This starts mid-range and rounds down to a multiple of the image count, so the first
        // page shows image 0: with 3 images, Integer.MAX_VALUE / 2 is 1073741823, and 1073741823 /
        // 3 * 3 is 1073741823, which is 0 modulo 3; with one image, 1 / 2 gives 0.
        int index = listImgs.isEmpty() ? 0 : adapter.getCount() / 2 / listImgs.size() * listImgs.size();
        setCurrentItem(index);// 设置初始状态
        startTimer();
    }

    private void initImages() {
        listImgs = new ArrayList<>();
        int count = mUris != null ? mUris.length : mAdsId.length;
        // 作出来一批图数据
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Fills the page in both directions.
            imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
            if (mUris == null) {
                imageView.setImageResource(mAdsId[i]);
            } else {
                // Hands the URL to GlideUtil with a px8dp pixel value, a CenterCrop transform and
                // default_image.
                GlideUtil.loadRoundPicture(mUris[i], imageView, mContext.getResources().getDimensionPixelOffset(R.dimen.px8dp), new CenterCrop(), R.drawable.default_image);
            }
            listImgs.add(imageView);


            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        // Reports curIndex, the image of the last selected page, rather than an
                        // index bound to this view.
                        mOnItemClickListener.onItemClick(curIndex);
                    }
                }
            });
        }
    }

    /**
     * Written by the page listener and read by image clicks.
     */
    private int curIndex = 0;

    public void stopTimer() {
        if (mTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared and startTimer
            // builds a new one.
            mTimer.cancel();
            mTimer = null;
        }
    }

    boolean isTouch = false;

    /**
     * 启动定时装置
     */
    public void startTimer() {
        // The null check prevents stacking timers; zero or one image, or a non-positive interval,
        // never auto-advances.
        if (mTimer == null && listImgs.size() > 1 && mSwitchTime > 0) {
            mTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's own thread, and views must be changed on the
                    // UI thread, so the page change is handed to the Handler.
                    handler.sendMessage(handler.obtainMessage(1));
                }
            };
            // First advance after mSwitchTime ms, then one every mSwitchTime ms.
            mTimer.schedule(task, mSwitchTime, mSwitchTime);
        }
    }

    private Timer mTimer;
    /**
     * Built without a Looper argument, so it runs on the thread that constructed the view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Moves one position ahead with animation; the huge page count lets this continue
            // indefinitely.
            setCurrentItem(getCurrentItem() + 1, true);
        }
    };

    // 设置图片点击监听器
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Passing null turns click reporting off, since onClick checks for null.
     */
    public void setOnItemClickListener(final OnItemClickListener mOnItemClickListener2) {
        this.mOnItemClickListener = mOnItemClickListener2;
    }
}
