/*
 * A checked exception; its file log entries carry its own fixed Chinese tag before the message.
 */
package com.selsavex.blossom.construction.reconsitution.exception.check;

import com.selsavex.blossom.construction.reconsitution.exception.BaseCheckException;

public class FileBreakException extends BaseCheckException {
	public FileBreakException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "文件损坏异常";
	}
}
