/*
 * An unchecked exception logged under its fixed Chinese tag. Its public TAG constant is separate
 * and not used by getChineseTag.
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class MvpViewDetachedException extends BaseRuntimeException {
	public final static String TAG = "";
	public MvpViewDetachedException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "MVP模式VP关联丢失异常";
	}
}
