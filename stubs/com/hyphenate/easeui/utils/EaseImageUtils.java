// Stand-in for the chat UI kit's picture helpers: a picture message's shown size (its own size,
// at most 200 dp wide or high) and drawing it.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;

public class EaseImageUtils {

    /**
     * This stub measures and loads the local file only, while the kit's helper also uses the
     * body's stated size, its thumbnail and its remote address.
     */
    public static ViewGroup.LayoutParams getImageShowSize(Context context, EMMessage message) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(((EMImageMessageBody) message.getBody()).getLocalUrl(), options);
        int max = (int) (200 * context.getResources().getDisplayMetrics().density);
        int width = options.outWidth > 0 ? options.outWidth : max;
        int height = options.outHeight > 0 ? options.outHeight : max;
        float scale = Math.min(1f, (float) max / Math.max(width, height));
        return new ViewGroup.LayoutParams((int) (width * scale), (int) (height * scale));
    }

    public static ViewGroup.LayoutParams showImage(Context context, ImageView imageView, EMMessage message) {
        ViewGroup.LayoutParams size = getImageShowSize(context, message);
        imageView.getLayoutParams().width = size.width;
        imageView.getLayoutParams().height = size.height;
        Glide.with(imageView).load(((EMImageMessageBody) message.getBody()).getLocalUrl()).into(imageView);
        return size;
    }
}
