package com.obleren.tools.module

import android.graphics.Point

/**
 * 识别结果
 *
 * @param  label 识别文本
 * @param  points 文本位置
 * @param  score 置信度
 */
data class OCRResult(
    val label: String,
    val points: MutableList<Point>,
    val score: Float,
)
