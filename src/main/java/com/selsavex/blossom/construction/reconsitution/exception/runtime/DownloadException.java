/*
 * An unchecked exception; its log-file line joins its fixed Chinese tag and the message with
 * "-->".
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class DownloadException extends BaseRuntimeException{
	public DownloadException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "下载异常";
	}
}
