/*
 * Stand-in for the Facebook Audience Network SDK's banner size (obfuscated name). Ad services are
 * not rebuilt here.
 */
package com.facebook.ads;

public enum k {
    BANNER_HEIGHT_50,
    BANNER_HEIGHT_90
}
