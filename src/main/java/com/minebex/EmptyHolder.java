/*
 * Declares a package-private class with no members.
 */
package com.minebex;

class EmptyHolder {}
