package com.selsavex.blossom.construction.reconsitution.exception;

public interface PrintInterface {
	/**
	 * 获得指定异常的中文描述
	 *
	 * @return 对应的异常类型描述
	 */
	String getChineseTag();

	/**
	 * 获得异常信息
	 *
	 * @return msg
	 */
	String getMsg();

	/**
	 * 是否允许写入本地日志
	 *
	 * @return true允许写入日志;false不允许写入日志
	 */
	boolean isLog2File();
}
