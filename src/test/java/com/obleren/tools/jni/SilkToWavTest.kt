/*
 * Checks ToolsCore.silkToWav on a SILK file made by silkTone: decoding at 16 kHz, the fallback for
 * a rate SILK lacks, and the refusal of a file that is not SILK. silkTone calls libjitsi's SILK
 * encoder through reflection on one 20 ms frame of a sine tone at a time, and writes each packet
 * behind a two-byte length. MediaTest uses the same function for its voice files.
 */
package com.obleren.tools.jni

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SilkToWavTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun silkToWavDecodesAtOtherRatesFallsBackAndRefusesOtherFiles() {
        val qq = folder.newFile("voice.slk").apply { writeBytes(silkTone(seconds = 1)) }
        val wav = File(folder.root, "voice.wav")
        // 0 means success, and the sample rate is read from byte 24 of the 44-byte little-endian
        // WAV header.
        assertEquals(0, ToolsCore.silkToWav(qq.path, 16_000, wav.path))
        val header = ByteBuffer.wrap(wav.readBytes(), 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(16_000, header.getInt(24))
        // One second at 16 kHz, 16-bit mono is 16,000 samples of 2 bytes each, so 32,000 bytes
        // follow the header.
        assertEquals(44L + 32_000, wav.length())
        val pcm = ByteBuffer.wrap(wav.readBytes(), 44, 32_000).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        // 1,600 samples starting at sample 8,000 cover 100 ms that begin half a second in.
        val middle = ShortArray(1_600).also { pcm.position(8_000); pcm.get(it) }
        // A crossing is counted wherever two neighbouring samples differ in sign.
        val crossings = (1 until middle.size).count { (middle[it - 1] < 0) != (middle[it] < 0) }
        // 100 ms of the 440 Hz tone crosses zero 88 times.
        assertTrue(crossings in 86..90)
        // 22050 Hz is not a SILK rate: the output falls back to 48 kHz.
        val fallback = File(folder.root, "fallback.wav")
        assertEquals(0, ToolsCore.silkToWav(qq.path, 22_050, fallback.path))
        assertEquals(44L + 96_000, fallback.length())

        val notSilk = folder.newFile("note.aud").apply { writeText("#!AMR\n") }
        // Any non-zero result counts as refusal of a file that does not start like a SILK file.
        assertNotEquals(0, ToolsCore.silkToWav(notSilk.path, 16_000, File(folder.root, "x.wav").path))
    }
}

/** A 440 Hz tone encoded with libjitsi's SILK encoder, in the file layout after the leading byte. */
fun silkTone(seconds: Int): ByteArray {
    // The encoder classes are looked up by name, and each constructor, method and field used below
    // is made accessible before it is called or set.
    val silk = "org.jitsi.impl.neomedia.codec.audio.silk."
    val encApi = Class.forName(silk + "EncAPI")
    val controlType = Class.forName(silk + "SKP_SILK_SDK_EncControlStruct")
    val state = Class.forName(silk + "SKP_Silk_encoder_state_FLP").getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    val control = controlType.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    // At 24 kHz a 20 ms frame is rate / 50 = 480 samples, which is also the packetSize set below,
    // and 50 frames make one second.
    val rate = 24_000
    encApi.getDeclaredMethod("SKP_Silk_SDK_InitEncoder", Any::class.java, controlType).apply { isAccessible = true }.invoke(null, state, control)
    mapOf("API_sampleRate" to rate, "maxInternalSampleRate" to rate, "packetSize" to rate / 50, "bitRate" to 25_000, "complexity" to 2)
        .forEach { (name, value) -> controlType.getDeclaredField(name).apply { isAccessible = true }.setInt(control, value) }
    val encode = encApi.getDeclaredMethod(
        "SKP_Silk_SDK_Encode", Any::class.java, controlType, ShortArray::class.java, Int::class.java, Int::class.java,
        ByteArray::class.java, Int::class.java, ShortArray::class.java,
    ).apply { isAccessible = true }
    val out = ByteArrayOutputStream().apply { write("#!SILK_V3".toByteArray()) }
    val frame = ShortArray(rate / 50)
    val payload = ByteArray(1250)
    // size[0] is reset to the 1,250-byte capacity before each call because the encoder writes the
    // packet's length back into it.
    val size = ShortArray(1)
    for (n in 0 until 50 * seconds) {
        // The phase uses the absolute sample index, so frame 1 starts at sample 480 and the tone
        // runs on without a jump between frames; an amplitude of 8000 stays within Short.
        for (i in frame.indices) frame[i] = (8000 * sin(2 * Math.PI * 440 * (n * frame.size + i) / rate)).toInt().toShort()
        size[0] = payload.size.toShort()
        assertEquals(0, encode.invoke(null, state, control, frame, 0, frame.size, payload, 0, size))
        // Each packet is preceded by its length as two bytes, low byte first, so an 83-byte packet
        // is written as 0x53, 0x00 and then its payload.
        out.write(size[0].toInt() and 0xff)
        out.write(size[0].toInt() shr 8)
        out.write(payload, 0, size[0].toInt())
    }
    return out.toByteArray()
}
