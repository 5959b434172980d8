/*
 * A video entry mapped by fastjson (id, url, thumbnail url, GPS, name, delete flag), plus a local
 * path and a cached first-frame bitmap that stay out of JSON. disPlayFirstFrame ties these
 * together. It tags an ImageView with the video id and shows the cached frame if there is one.
 * Otherwise it shows a placeholder, decodes a frame on the RxJava io scheduler, and hands the
 * bitmap back on the Android main thread. The result is always cached on the model, but it is
 * painted only if the view's tag still matches, so a view reused for another video is not
 * overwritten.
 */
package com.selsavex.blossom.construction.reconsitution.model.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.R;
import com.selsavex.blossom.construction.reconsitution.manager.session.base.UnSerializable;
import com.selsavex.blossom.construction.reconsitution.utils.android.ImageUtils;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

import java.io.Serializable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoModel implements Serializable {

    /**
     * Kept out of JSON, so only local code sets it. When it is non-null, frame decoding reads this
     * path instead of mUrl.
     */
    @JSONField(deserialize = false,serialize = false)
    private String mLoaclUrl;//用来保存本地地址

    @JSONField(name = "image_url")
    private String mImageUrl;//视频的缩略图url

    @JSONField(name = "video_id")
    private String mVideoId;

    @JSONField(name = "url")
    private String mUrl;

    @JSONField(name = "gps")
    private String mGps;

    @JSONField(name = "gps_type")
    private String mGpsType;

    @JSONField(name = "name")
    private String mName;

    @JSONField(name = "can_delete")
    private boolean mCanDelete;

    /**
     * The bitmap goes through an UnSerializable wrapper built with null and is excluded from JSON.
     * getFirstFrame and setFirstFrame read and write it through the wrapper's get and set.
     */
    @JSONField(deserialize = false,serialize = false)
    private UnSerializable<Bitmap> mFirstFrame = new UnSerializable<Bitmap>(null);

    /**
     * Fills the given view with this video's first frame, either synchronously from the cache or
     * asynchronously after decoding.
     */
    public void disPlayFirstFrame(final ImageView image){

        // A null view makes the call a no-op, and nothing is decoded.
        if(image == null){
            return;
        }

        // The tag is set before any branch, so the async callbacks can later tell whether this
        // view has since been bound to a different video.
        image.setTag(R.id.position_key,getVideoId());

        // A cached frame is shown at once, with no decoding and no subscription.
        if(getFirstFrame()!=null){
            image.setImageBitmap(getFirstFrame());
        }else {
            // The placeholder goes in first, so a reused view does not keep showing another
            // video's frame while decoding runs.
            image.setImageResource(R.drawable.video_default);
            // The emitted string is ignored. The mapping reads mLoaclUrl and mUrl at run time on
            // the io thread, and subscribeOn/observeOn move the work off the main thread and the
            // delivery back onto it.
            Observable.just(mUrl).map(new Func1<String, Bitmap>() {
                @Override
                public Bitmap call(String s) {
                    // The local path wins whenever it is set, so a recorded video that has not
                    // been uploaded still gets a frame.
                    if(mLoaclUrl!=null){
                        return ImageUtils.getLocalVideoBitmap(mLoaclUrl);
                    }else {
                        return ImageUtils.getNetVideoBitmap(mUrl);
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {}

                        @Override
                        public void onError(Throwable e) {
                            // Decode failures are only logged, and the placeholder is restored
                            // only when the view is still bound to this video.
                            LogUtils.logException(e);
                            // Uses ==, so the test passes only if the tag is the same object that
                            // getVideoId returned when the view was tagged. After another model
                            // retags the view, the callback leaves it alone.
                            if (image.getTag(R.id.position_key) ==getVideoId()) {
                                image.setImageResource(R.drawable.video_default);
                            }
                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // Caches before the binding check, so even when the view has moved on,
                            // the next call for this model takes the synchronous path.
                            setFirstFrame(bitmap);

                            LogUtils.i("lintest1 reslove success @%s,%s,",image.hashCode(),getVideoId());

                            //要判断之前的对象有没有被覆盖
                            if(image.getTag(R.id.position_key) ==getVideoId()) {
                                image.setImageBitmap(getFirstFrame());

                            }
                        }
                    });
        }
    }

    public String getLoaclUrl() {
        return mLoaclUrl;
    }

    public void setLoaclUrl(String mLoaclUrl) {
        this.mLoaclUrl = mLoaclUrl;
    }

    public Bitmap getFirstFrame() {
        return mFirstFrame.get();
    }

    public void setFirstFrame(Bitmap mFirstFrame) {
        this.mFirstFrame.set(mFirstFrame);
    }

    public String getVideoId() {
        return mVideoId;
    }

    public void setVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public boolean isCanDelete() {
        return mCanDelete;
    }

    public void setCanDelete(boolean mCanDelete) {
        this.mCanDelete = mCanDelete;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public ImageView getImage() {
        return null;
    }

    public String getGps() {
        return mGps;
    }

    public void setGps(String mGps) {
        this.mGps = mGps;
    }

    public String getGpsType() {
        return mGpsType;
    }

    public void setGpsType(String mGpsType) {
        this.mGpsType = mGpsType;
    }

    public void setImage(ImageView image) {

    }
}
