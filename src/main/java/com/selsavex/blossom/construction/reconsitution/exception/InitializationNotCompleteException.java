/*
 * A plain unchecked exception carrying only its message; it has no tag and writes nothing to the
 * log file.
 */
package com.selsavex.blossom.construction.reconsitution.exception;

public class InitializationNotCompleteException extends RuntimeException {
    public InitializationNotCompleteException(String detailMessage) {
        super(detailMessage);
    }
}
