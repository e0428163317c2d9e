package com.obleren.tools.module

/**
 * PDF文件句柄
 */
class Pdf(val handle: Long)
