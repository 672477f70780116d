/*
 * Stand-in for the Facebook Audience Network SDK's ad type (obfuscated name). Ad services are not
 * rebuilt here.
 */
package com.facebook.ads;

public interface a_2 {
}
