/*
 * Glide-based helpers for loading images into ImageViews: user avatars, thumbnails from URL, Uri,
 * resource id or file, and plain URLs with a caller-supplied fallback drawable. downloadBitmap
 * fetches a bitmap without a view and hands it to an ImageDownCallback.
 */
package com.selsavex.blossom.construction.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;

import java.io.File;

public class ImageUtil {

    /**
     * The default head drawable is shown while loading and again if the load fails.
     */
    public static void displayUserIcon(Context context, String url , ImageView imageView){
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.defalut_head)
                .error(R.drawable.defalut_head)
                .into(imageView);
    }

    /**
     * Uses the application instance as the Glide context, so the request is not tied to an
     * activity's lifecycle. The callback runs only when the bitmap is ready; a failed load never
     * reaches it, and a null callback simply drops the result.
     */
    public static void downloadBitmap(String url, final ImageDownCallback callback){
        Glide.with(ConstructApp.getInstance()).load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource,
                                                GlideAnimation<? super Bitmap> glideAnimation) {
                        Logger.e("image download callback");
                        if (callback != null) {
                            callback.complete(resource);
                        }
                    }
                });
    }

    public static void displayThumbnail(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            int dotP = url.lastIndexOf(".");
            int size = 200;
            String identification = "_" + size + "x" + size;
            String thumbnailurl = url.substring(0, dotP) + identification + url.substring(dotP);

            Glide.with(context)
                    .load(thumbnailurl)
                    .centerCrop()
                    .thumbnail(0.1f)
                    .placeholder(R.drawable.ic_photo_black_48dp)
                    .error(R.drawable.ic_broken_image_black_48dp)
                    .into(imageView);
        }
    }

    public static void displayThumbnail(Context context, Uri uri, ImageView imageView) {
        Glide.with(context)
                .load(uri)
                .centerCrop()
                .thumbnail(0.1f)
                .placeholder(R.drawable.ic_photo_black_48dp)
                .error(R.drawable.ic_broken_image_black_48dp)
                .into(imageView);
    }

    /**
     * Unlike the other overloads, this one sets no placeholder or error drawable.
     */
    public static void displayThumbnail(Context context, int id, ImageView imageView) {
        Glide.with(context)
                .load(id)
                .centerCrop()
                .thumbnail(0.1f)
                .into(imageView);
    }

    /**
     * Uses the application context and the caller's drawable for both the placeholder and the
     * error state.
     */
    public static void displayThumbnailFile(File file, ImageView imageView, int drawableId) {
        Glide.with(BaseApplication.getContext())
                .load(file)
                .placeholder(drawableId)
                .error(drawableId)
                .centerCrop()
                .thumbnail(0.1f)
                .into(imageView);
    }

    public static void displayUrl(String url, ImageView image, int defImageId) {
        Glide.with(BaseApplication.getContext())
                .load(url).placeholder(defImageId)
                .error(defImageId)
                .centerCrop()
                .thumbnail(0.1f)
                .into(image);
    }

    public interface ImageDownCallback{
        void complete(Bitmap resource);
    }
}
