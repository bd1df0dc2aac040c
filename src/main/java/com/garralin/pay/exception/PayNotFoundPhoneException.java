/*
 * Checked exception with the same message handling as PayException: getMessage replaces a null
 * message with "" and stores it, so callers always get a string.
 */
package com.garralin.pay.exception;

public class PayNotFoundPhoneException extends Exception {

    private static final long serialVersionUID = 1L;

    public String errorMessage;

    public PayNotFoundPhoneException(String msg) {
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
