/* Stand-in for the QQ Open SDK (not here): a failed share's error (the stand-in reports none). */
package com.tencent.tauth;

public class UiError {
}
