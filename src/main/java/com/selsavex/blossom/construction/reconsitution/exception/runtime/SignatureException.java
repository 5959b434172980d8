/*
 * An unchecked exception whose log-file entries begin with its own fixed Chinese tag and "-->".
 */
package com.selsavex.blossom.construction.reconsitution.exception.runtime;

import com.selsavex.blossom.construction.reconsitution.exception.BaseRuntimeException;

public class SignatureException extends BaseRuntimeException {
	public SignatureException(String message) {
		super(message);
	}

	@Override public String getChineseTag() {
		return "加密异常";
	}
}
