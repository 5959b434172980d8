package com.selsavex.blossom.construction.reconsitution.utils.java.callback;

/**
 * parseResult turns the read bytes into T, the same type that finish receives.
 */
public interface FileReadCallback<T> {

	/**
	 * 开始读取
	 * 
	 * @param total
	 */
	public void start(int total);

	/**
	 * 读取进度
	 * 
	 * @param readedLenght
	 * @param total
	 */
	public void progress(int readedLenght, int total);

	/**
	 * 读取错误
	 * */
	public void error(Exception e);

	/**
	 * 读取完成
	 * */
	public void finish(T result);

	/**
	 * 解析结果
	 * */
	public T parseResult(byte[] data);

}
