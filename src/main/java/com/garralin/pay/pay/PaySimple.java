/*
 * Declares the PaySimple class, which has no members.
 */
package com.garralin.pay.pay;

public class PaySimple {
}
