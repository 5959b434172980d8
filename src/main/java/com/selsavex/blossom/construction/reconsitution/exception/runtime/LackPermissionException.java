/*
 * An unchecked exception tagged with its own Chinese label in log-file lines of the form
 * "tag-->message".
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class LackPermissionException extends BaseRuntimeException {
	public LackPermissionException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "缺失权限异常";
	}
}
