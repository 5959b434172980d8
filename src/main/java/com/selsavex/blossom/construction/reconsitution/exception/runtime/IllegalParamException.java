/*
 * An unchecked exception that logs its fixed Chinese tag, then "-->" and the message, unless
 * closeLog was called.
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class IllegalParamException extends BaseRuntimeException {
	public IllegalParamException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "参数非法异常";
	}
}
