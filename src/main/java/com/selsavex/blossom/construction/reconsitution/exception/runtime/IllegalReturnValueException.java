/*
 * An unchecked exception whose file entry starts with its fixed Chinese tag, unless logging was
 * closed first.
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class IllegalReturnValueException extends BaseRuntimeException {
	public IllegalReturnValueException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "返回值非法异常";
	}
}
