/*
 * Declares an empty internal class with no fields or methods.
 */
package com.mh.archive.module

internal class ArchiveNodeExternalSyntheticBackport0 {
}
