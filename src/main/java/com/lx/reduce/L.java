/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lx.reduce;

class L {
}
