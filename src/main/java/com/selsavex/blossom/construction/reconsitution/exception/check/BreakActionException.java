/*
 * A checked exception whose log-file line starts with its own fixed Chinese tag and then
 * "-->message".
 */
package com.selsavex.blossom.construction.reconsitution.exception.check;

import com.selsavex.blossom.construction.reconsitution.exception.BaseCheckException;

public class BreakActionException extends BaseCheckException {
	public BreakActionException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "中断异常";
	}
}
