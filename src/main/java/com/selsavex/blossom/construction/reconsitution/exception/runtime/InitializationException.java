/*
 * An unchecked exception; printStackTrace writes its fixed Chinese tag and the message to the log
 * file.
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class InitializationException extends BaseRuntimeException {
	public InitializationException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "初始化异常";
	}
}
