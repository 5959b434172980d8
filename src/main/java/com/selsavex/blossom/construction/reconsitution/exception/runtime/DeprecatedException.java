/*
 * An unchecked exception whose log-file entry begins with its own fixed Chinese tag, then
 * "-->message".
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class DeprecatedException extends BaseRuntimeException {
	public DeprecatedException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "弃用异常";
	}
}
