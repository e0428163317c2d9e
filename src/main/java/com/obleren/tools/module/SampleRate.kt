/*
 * Output sample rates in hertz for silk-to-wav conversion; the `hz` value goes to native code.
 */
package com.obleren.tools.module

/**
 * 音频采样率
 */
enum class SampleRate(val hz: Int) {
    SAMPLE_RATE_8KHz(8_000),
    SAMPLE_RATE_12KHz(12_000),
    SAMPLE_RATE_16KHz(16_000),
    SAMPLE_RATE_24KHz(24_000),
    SAMPLE_RATE_32KHz(32_000),
    SAMPLE_RATE_44_1KHz(44100),
    SAMPLE_RATE_48KHz(48_000),
}
