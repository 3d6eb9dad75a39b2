/*
 * Shows one or more images full screen in a swipeable pager. The static start helpers put either a
 * single "url" or a "urls" list with a "position" into the bundle, and onGetBundle reads them
 * back. When no list is given, init turns the single url into a one-element list. Each URL gets
 * its own PhotoView, created up front and filled later by Glide as a bitmap, and tapping any photo
 * closes the activity. A PagerAdapter over that fixed view list adds and removes the same views,
 * and each newly selected page has its zoom reset.
 */
package com.library.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.library.R;
import com.library.widget.photoview.PhotoView;
import com.library.widget.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BigImageShowActivity extends BaseActivity {

    /**
     * No position is stored here, so getInt in onGetBundle yields 0 and the pager opens on its
     * single page.
     */
    public static void start(BaseActivity activity, String imageUrl){
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        activity.startActivity(bundle, BigImageShowActivity.class);
    }

    public static void start(BaseActivity activity, ArrayList<String> imageUrls, int position){
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", imageUrls);
        bundle.putInt("position", position);
        activity.startActivity(bundle, BigImageShowActivity.class);
    }

    public static void start(BaseFullScreenActivity activity, ArrayList<String> imageUrls, int position){
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", imageUrls);
        bundle.putInt("position", position);
        activity.startActivity(bundle, BigImageShowActivity.class);
    }

    /**
     * Builds the Intent by hand, for callers that only have a Context and no BaseActivity.
     */
    public static void start(Context mContext, String imageUrl){
        Bundle bundle = new Bundle();
        bundle.putString("url", imageUrl);
        Intent intent = new Intent(mContext,BigImageShowActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    private String mImageUrl;
    private List<String> mImageUrls;
    private int mPosition;
    private ViewPager mVp;
    /**
     * Missing keys come back as null for the strings and the list and 0 for position, which is how
     * init tells the single-url launch from the list launch.
     */
    @Override protected void onGetBundle(Bundle bundle) {
        mImageUrl = bundle.getString("url");
        mImageUrls = bundle.getStringArrayList("urls");
        mPosition = bundle.getInt("position");
    }

    @Override protected int getViewId() {
        return R.layout.activity_big_image_show;
    }

    @Override protected void init(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mVp = findViewById(R.id.vp);
        // Holds one view per URL for the whole life of the activity; the adapter below indexes
        // into it by pager position.
        final List<PhotoView> views = new ArrayList<>();

        // If there is neither a list nor a url, the list stays empty, the pager shows no pages,
        // and setCurrentItem is skipped.
        if(mImageUrls==null) {
            mImageUrls=new ArrayList<>();
            if(mImageUrl!=null) mImageUrls.add(mImageUrl);
        }
        Iterator<String> iterator = mImageUrls.iterator();
        while (iterator.hasNext()){
            String url = iterator.next();
            final PhotoView photoView = new PhotoView(mContext);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            // The load is asynchronous; photoView is final, so each callback fills the view
            // created for its own URL.
            Glide.with(mContext).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // A null bitmap falls back to the bundled default_image.
                    if(resource!=null) photoView.setImageBitmap(resource);
                    else {
                        photoView.setImageResource(R.drawable.default_image);
                    }
                }
            });
            views.add(photoView);
        }

        mVp.setAdapter(new PagerAdapter() {
            @Override public int getCount() {
                return views.size();
            }

            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                // The view is only detached and stays in views, so scrolling back re-adds the same
                // PhotoView with its bitmap already set.
                container.removeView(views.get(position));
            }

            @Override public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // enough.
                return view==object;
            }
        });
        mVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int i) {
                // Sets the page that becomes visible back to scale 1, so an image zoomed earlier
                // does not reappear zoomed.
                views.get(i).setScale(1);
            }

            @Override public void onPageScrollStateChanged(int i) {

            }
        });

        // With three urls and position 2, this opens on the third image; it is skipped when there
        // are no pages.
        if(mImageUrls.size()>0)
            mVp.setCurrentItem(mPosition);

    }

    /**
     * Returning false here and in isUseStatusView turns off those parts of the base activity, so
     * the pager is all that is on screen.
     */
    @Override protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override protected boolean isUseStatusView() {
        return false;
    }
}
