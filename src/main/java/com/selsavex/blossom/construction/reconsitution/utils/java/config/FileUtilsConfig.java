/*
 * Holds shared constants for file handling: the UTF-8 charset name, 1024-byte read and write
 * buffer sizes, and image file suffixes, with the default image suffix set to the same value as
 * the JPG suffix.
 */
package com.selsavex.blossom.construction.reconsitution.utils.java.config;

public interface FileUtilsConfig {
	/**
	 * 编码字符集
	 * */
	public static final String ENCODING_CHARSET = "UTF-8";
	/**
	 * 读缓存大小
	 * */
	public static final int BUFFER_SIZE_READ = 1024;
	/**
	 * 写缓存大小
	 * */
	public static final int BUFFER_SIZE_WRITE = 1024;
	/**
	 * jpg
	 * */
	public static final String FILE_TYPE_JPG = ".jpg";
	/**
	 * jpeg
	 * */
	public static final String FILE_TYPE_JPEG = ".jpeg";
	/**
	 * png
	 * */
	public static final String FILE_TYPE_PNG = ".png";
	/**
	 * webp
	 * */
	public static final String FILE_TYPE_WEBP = ".webp";
	/**
	 * qijia
	 * */
	public static final String FILE_TYPE_QIJIA = ".qijia";
	/**
	 * 默认文件后缀
	 * */
	public static final String FILE_TYPE_IMAGE_DEFAULT = FILE_TYPE_JPG;
}
