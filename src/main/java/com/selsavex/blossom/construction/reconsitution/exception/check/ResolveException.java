/*
 * A checked exception whose log line pairs its fixed Chinese tag with the message through "-->".
 */
package com.selsavex.blossom.construction.reconsitution.exception.check;

import com.selsavex.blossom.construction.reconsitution.exception.BaseCheckException;

public class ResolveException extends BaseCheckException {
	public ResolveException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "解析异常";
	}
}
