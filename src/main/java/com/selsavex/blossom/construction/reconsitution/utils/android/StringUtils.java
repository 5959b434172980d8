package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.media.ExifInterface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.selsavex.blossom.construction.reconsitution.constants.BundleKey;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PhotoExifEnum;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Text helpers for views: filling, html, highlighted keywords and photo EXIF texts.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Callback for a clicked keyword; receives the keyword itself.
     */
    public interface Action<T> {
        void onClick(T t);
    }

    /**
     * A null text clears the view, so a reused view never keeps the previous value.
     */
    public static void fillStr2TextView(TextView textView, String str) {
        if (textView == null) {
            return;
        }
        textView.setText(str == null ? "" : str);
    }

    public static Spanned getHtmlText(String html) {
        return Html.fromHtml(html == null ? "" : html);
    }

    public static String getString(int resId, Object... formatArgs) {
        return ResourceUtils.getString(resId, formatArgs);
    }

    public static boolean isURL(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.trim().toLowerCase();
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * Colours every occurrence of keyword in content with keywordColorRes. A non-zero
     * normalColorRes colours the whole text first; 0 leaves the rest in the view's own colour.
     */
    public static SpannableStringBuilder getMatchKeywordColorStr(String content, String keyword,
                                                                 int normalColorRes, int keywordColorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (normalColorRes != 0) {
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(normalColorRes)), 0,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (keyword == null || keyword.length() == 0) {
            return builder;
        }
        String text = builder.toString();
        int start = text.indexOf(keyword);
        while (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(keywordColorRes)), start,
                    start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        return builder;
    }

    /**
     * Makes every occurrence of keyword clickable and coloured with colorRes; a click passes the
     * keyword to action. The TextView needs LinkMovementMethod for the clicks to arrive.
     */
    public static SpannableStringBuilder getMatchKeywordClickable(String content, final String keyword,
                                                                  final Action<String> action, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        if (keyword == null || keyword.length() == 0) {
            return builder;
        }
        final int color = ResourceUtils.getColor(colorRes);
        String text = builder.toString();
        int start = text.indexOf(keyword);
        while (start >= 0) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (action != null) {
                        action.onClick(keyword);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(keyword, start + keyword.length());
        }
        return builder;
    }

    /**
     * Reads the shooting details of a photo file, keyed by the BundleKey image-info keys. The
     * location is "lat,lng"; values the file does not carry are missing from the map. An
     * unreadable file gives an empty map.
     */
    public static Map<String, String> getExifInfo(String path) {
        Map<String, String> infos = new HashMap<>();
        if (path == null) {
            return infos;
        }
        ExifInterface exif;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            LogUtils.logException(e);
            return infos;
        }
        putIfPresent(infos, BundleKey.INTENT_EXTRA_IMAGE_EXTRA_INFO_CREATE_DATE, exif.getAttribute(PhotoExifEnum.TAG_DATETIME.getKey()));
        putIfPresent(infos, BundleKey.INTENT_EXTRA_IMAGE_EXTRA_INFO_MAKE, exif.getAttribute(PhotoExifEnum.TAG_MAKE.getKey()));
        putIfPresent(infos, BundleKey.INTENT_EXTRA_IMAGE_EXTRA_INFO_MODEL, exif.getAttribute(PhotoExifEnum.TAG_MODEL.getKey()));
        putIfPresent(infos, BundleKey.INTENT_EXTRA_IMAGE_EXTRA_INFO_SOFEWARE, exif.getAttribute(ExifInterface.TAG_SOFTWARE));
        float[] latLng = new float[2];
        if (exif.getLatLong(latLng)) {
            infos.put(BundleKey.INTENT_EXTRA_IMAGE_EXTRA_INFO_CREATE_LOCATION, latLng[0] + "," + latLng[1]);
        }
        // Camera settings: aperture, exposure time, ISO and focal length, as far as present.
        StringBuilder camera = new StringBuilder();
        appendCameraValue(camera, "F", exif.getAttribute(PhotoExifEnum.TAG_APERTURE.getKey()));
        appendCameraValue(camera, "T", exif.getAttribute(PhotoExifEnum.TAG_EXPOSURE_TIME.getKey()));
        appendCameraValue(camera, "ISO", exif.getAttribute(PhotoExifEnum.TAG_ISO.getKey()));
        appendCameraValue(camera, "FL", exif.getAttribute(PhotoExifEnum.TAG_FOCAL_LENGTH.getKey()));
        if (camera.length() > 0) {
            infos.put(BundleKey.INTENT_EXTRA_IMAGE_EXTRA_INFO_CAMERA, camera.toString());
        }
        return infos;
    }

    private static void putIfPresent(Map<String, String> infos, String key, String value) {
        if (value != null && value.length() > 0) {
            infos.put(key, value);
        }
    }

    private static void appendCameraValue(StringBuilder builder, String name, String value) {
        if (value == null || value.length() == 0) {
            return;
        }
        if (builder.length() > 0) {
            builder.append(',');
        }
        builder.append(name).append(':').append(value);
    }
}
