package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import com.selsavex.blossom.construction.reconsitution.utils.android.config.PhotoExifEnum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap decoding, rotation and compression of photos.
 */
public final class BitmapUtils {

    private static final int MIN_QUALITY = 10;
    private static final int QUALITY_STEP = 10;

    private BitmapUtils() {
    }

    /**
     * Decodes an image sent as base64 text, with or without a "data:image/...;base64," prefix.
     * Returns null when the text is not an image.
     */
    public static Bitmap decodeBase64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        String data = base64;
        int comma = data.indexOf(',');
        if (data.startsWith("data:") && comma > 0) {
            data = data.substring(comma + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * The clockwise rotation in degrees (0, 90, 180 or 270) stored in the photo's EXIF data; 0
     * when there is none or the file cannot be read.
     */
    public static int getPhotoOrientation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(PhotoExifEnum.TAG_ORIENTATION.getKey(),
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            LogUtils.logException(e);
            return 0;
        }
    }

    /**
     * Writes a JPEG copy of source into target: scaled down (by powers of two) to fit
     * maxWidth x maxHeight of the stored, unrotated pixels, turned upright by its EXIF
     * orientation, and compressed with falling quality until it is at most limitSizeKb kilobytes
     * or the lowest quality is reached. Returns false when the source cannot be decoded or the
     * target cannot be written.
     */
    public static boolean compressImageFile(File source, File target, int maxWidth, int maxHeight, int limitSizeKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false;
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return false;
        }
        int degrees = getPhotoOrientation(source);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > limitSizeKb * 1024 && quality > MIN_QUALITY) {
            quality -= QUALITY_STEP;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(target);
            out.writeTo(fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            LogUtils.logException(e);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils.logException(e);
                }
            }
        }
    }
}
