/*
 * Declares an empty class with no properties or behavior.
 */
package com.mh.common.entity

class FileNode
