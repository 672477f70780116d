/*
 * Replacement for a small geometry library's point (obfuscated name), written from its callers.
 */
package com.b;

public class b {
    public float a;
    public float b;

    public b(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
