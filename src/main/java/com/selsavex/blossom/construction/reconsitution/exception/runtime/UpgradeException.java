/*
 * An unchecked exception; its log-file line carries its fixed Chinese tag, "-->" and the message.
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class UpgradeException extends BaseRuntimeException {
	public UpgradeException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "升级异常";
	}
}
