package com.obleren.tools.module

/**
 * Word文件句柄
 */
class Word(val handle: Long)
