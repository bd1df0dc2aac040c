/*
 * Checked exception for payment failures whose getMessage never returns null; a null message is
 * replaced by "" and stored.
 */
package com.garralin.pay.exception;

public class PayException extends Exception {

    private static final long serialVersionUID = 1L;

    public String errorMessage;

    public PayException(String msg) {
        super(msg);
        this.errorMessage = msg;
    }

    @Override
    public String getMessage() {
        if (this.errorMessage == null) {
            this.errorMessage = "";
        }
        return this.errorMessage;
    }
}
