/*
 * Stand-in for the Facebook Audience Network SDK's ad error (obfuscated name). Ad services are not
 * rebuilt here.
 */
package com.facebook.ads;

public class h {
}
