/*
 * Declares L, an empty class visible only inside its package.
 */
package com.mh.common;

class L {
}
