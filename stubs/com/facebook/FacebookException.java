// Stand-in for the Facebook SDK's com.facebook.FacebookException (Facebook login cannot be reached here).
package com.facebook;

public class FacebookException extends RuntimeException {
}
