/*
 * Loads a local image at reduced size, turns it upright from its EXIF orientation, re-encodes it
 * as JPEG at quality 80, and posts the result as a multipart upload. uploadPhoto drives this path:
 * it calls compressImgFile, which chains getLoacalBitmap (using calcSampleSize and
 * getPhotoOrientation) into saveImage. The one shared state is the static HttpUtils, created on
 * the first upload and reused after that. createScaledBitmap, calculateSrcRect and
 * calculateDstRect form a separate center-crop scaling helper that the upload path does not call.
 */
package com.selsavex.blossom.construction.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Log;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;
import com.selsavex.blossom.construction.statistics.StatisticsManager;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadUtil {

	/**
	 * Lazily created by uploadPhoto on its first call, with a pool of five request threads, then
	 * shared by every later upload.
	 */
	private static HttpUtils http;

	/**
	 * Returns without writing anything when the source is missing or cannot be decoded. Otherwise
	 * saveImage writes the JPEG and recycles the bitmap.
	 */
	public static void compressImgFile(String filePath,String desPath){
		Bitmap bitmap = getLoacalBitmap(filePath);
		if (bitmap==null){
			return;
		}
		saveImage(bitmap,80,desPath);
	}

	/***
	 * @Title: calcSampleSize
	 * @Description: 获取压缩倍数
	 */
	public static int calcSampleSize(int srcWidth, int srcHeight) {
		// Only images with a side over 1500 px are reduced. Integer division truncates, so
		// 4000x3000 gives 4000/1024 = 3, while 1600x1200 gives 1 and is decoded at full size.
		int sampleSize = 1;
		if (srcWidth > 1500 || srcHeight > 1500) {
			int longSide = Math.max(srcWidth, srcHeight);
			int shortSide = 1024;
			sampleSize = longSide / shortSide;
		}
		return sampleSize;
	}

	/**
	 * 加载本地图片
	 */
	public static Bitmap getLoacalBitmap(String url) {
		File file = new File(url);
		if (!file.exists()) {
			return null;
		}
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass reads only the width and height into options and allocates no
			// pixels, so the sample size can be chosen before the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(url, options);
			LogUtils.e("orginSize = " + options.outWidth + "x" + options.outHeight);
			options.inSampleSize = calcSampleSize(options.outWidth, options.outHeight);
			LogUtils.e("inSampleSize = " + options.inSampleSize);
			options.inJustDecodeBounds = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			// If this decode returns null, the getWidth call below throws, the catch reports it,
			// and the method returns null.
			Bitmap originBitmap = BitmapFactory.decodeFile(url, options);
			LogUtils.e("decodeSize = " + originBitmap.getWidth() + "x" + originBitmap.getHeight());
			int degree = getPhotoOrientation(file.getAbsolutePath());
			Matrix m = new Matrix();
			m.postRotate(degree);
			// Rotates by the EXIF angle, with filtering on. For an angle of 0 the matrix is the
			// identity, so the result matches the decoded image.
			bitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), m, true);
			LogUtils.e("newBitmapSize = " + bitmap.getWidth() + "x" + bitmap.getHeight());
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			StatisticsManager.getInstance().sendException(e);
		}
		return null;
	}

	/**
	 * Maps only the 90, 180 and 270 EXIF rotations to degrees. Any other tag value, including
	 * mirrored orientations, a missing tag or a read failure, yields 0.
	 */
	public static int getPhotoOrientation(String imagePath) {

		int rotate = 0;
		try {
			File imageFile = new File(imagePath);

			ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());

			// 获取图片的旋转角度，有些系统把拍照的图片旋转了，有的没有旋转
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;

			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;

			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return rotate;
	}

	/**
	 * Crops the centered part of the source that has the msize:nsize ratio and draws it, filtered,
	 * into a new RGB_565 bitmap, which has no alpha channel. That bitmap's size comes from
	 * calculateDstRect.
	 */
	public static Bitmap createScaledBitmap(Bitmap bitmap, int msize, int nsize) {
		Rect rect = calculateSrcRect(bitmap.getWidth(), bitmap.getHeight(), msize, nsize);
		Rect rect2 = calculateDstRect(bitmap.getWidth(), bitmap.getHeight(), msize, nsize);
		Bitmap scaleBitmap = Bitmap.createBitmap(rect2.width(), rect2.height(), Bitmap.Config.RGB_565);
		Canvas canvas = new Canvas(scaleBitmap);
		canvas.drawBitmap(bitmap, rect, rect2, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

		return scaleBitmap;
	}

	/**
	 * For example, 2000x1000 with a target of 100x100: mRatio 2 > nRatio 1, so newWidth = 1000 and
	 * the crop is (500,0)-(1500,1000). A taller source is trimmed top and bottom instead.
	 */
	public static Rect calculateSrcRect(int mWidth, int mHeight, int msize, int nsize) {
		float mRatio = ((float) mWidth) / mHeight;
		float nRatio = ((float) msize) / nsize;
		Rect rect = null;
		if (mRatio > nRatio) {
			int newWidth = (int) (mHeight * nRatio);
			rect = new Rect((mWidth - newWidth) / 2, 0, newWidth + (mWidth - newWidth) / 2, mHeight);
		} else {
			int newHeight = (int) (mWidth / nRatio);
			rect = new Rect(0, (mHeight - newHeight) / 2, mWidth, newHeight + (mHeight - newHeight) / 2);
		}

		return rect;

	}

	/**
	 * Fits the source ratio inside msize x nsize. For example, 2000x1000 with 100x100 has ratio 2
	 * > 1, giving 100x50. A 1000x2000 source takes the else branch and gives 50x100.
	 */
	public static Rect calculateDstRect(int mWidth, int mHeight, int msize, int nsize) {
		float mRatio = ((float) mWidth) / mHeight;
		float nRatio = ((float) msize) / nsize;
		Rect rect = null;
		if (mRatio > nRatio) {
			rect = new Rect(0, 0, msize, (int) (msize / mRatio));

		} else {
			rect = new Rect(0, 0, (int) (nsize * mRatio), nsize);
		}

		return rect;
	}

	/**
	 * Creates any missing parent directories and the file, then writes JPEG. The file is deleted
	 * if compress returns false or throws. The bitmap is always recycled in finally, so callers
	 * must not use it afterwards. The path is returned whether or not the write succeeded.
	 */
	public static String saveImage(Bitmap bmp, int quality, String path) {
		File appDir = null;
		FileOutputStream fileOutputStream = null;
		try {
			appDir = new File(path);

			if (!appDir.getParentFile().exists()) {
				appDir.getParentFile().mkdirs();
			}

			appDir.createNewFile();
		} catch (IOException e) {
			Log.e("BitmapToolkit", "saveImage IO error!" + e);
			StatisticsManager.getInstance().sendException(e);
		}
		try {
			// 获取到文件流对象
			fileOutputStream = new FileOutputStream(appDir);
			// 调用bitmap对象的方法
			if (bmp.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream)) {
				fileOutputStream.flush();
				fileOutputStream.close();
			} else {
				appDir.delete();
			}
		} catch (Exception e) {
			Log.e("BitmapToolkit", "error:" + e);
			if (appDir != null) {
				appDir.delete();
			}
		} finally {
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					Log.e("BitmapToolkit", "close error:" + e);
				}
			}
			if (null != bmp) {
				Log.d("msg", "ok");
				bmp.recycle();
			}

		}
		return path;
	}

	/**
	 * Returns null when the source is missing or no compressed file could be produced. The
	 * compressed copy is cached under tmp_photo by file name alone, so an existing copy with the
	 * same name is uploaded again without recompressing. The copy is sent in the "files" body
	 * field.
	 */
	public static HttpHandler uploadPhoto(File file,RequestCallBack<String> callBack){
		//上传图片
		if(file==null || !file.exists()){
			return null;
		}
		String filePath = file.getName();
		File tmp = new File(Utils.getCacheDir(ConstructApp.getInstance()).getAbsolutePath() +"/tmp_photo",filePath);
		if(!tmp.exists()){
			compressImgFile(file.getAbsolutePath(),tmp.getAbsolutePath());
		}
		if(!tmp.exists()||!tmp.isFile()){
			return null;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("files",tmp);
		if(http==null){
			http = new HttpUtils();
			http.configRequestThreadPoolSize(5);
		}
		HttpHandler handler = http.send(HttpRequest.HttpMethod.POST,
				"https://image.service.example/image-service",
				params,
				callBack);
		return handler;
	}
}
