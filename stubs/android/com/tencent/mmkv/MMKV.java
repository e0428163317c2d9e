// A stand-in for Tencent MMKV (its native library does not load off Android): values kept in a properties file.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Base64;
import java.util.Properties;

public class MMKV {
    private static File rootDir;

    private final File file;
    private final Properties values = new Properties();

    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        // Each call makes a new instance holding its own copy of the file's values, so a write
        // through one is not seen by another; MMKV's instances share one store.
        return new MMKV(new File(rootDir, "mmkv.default"));
    }

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public synchronized boolean encode(String key, String value) {
        values.setProperty(key, value);
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }

    public boolean encode(String key, byte[] value) {
        return encode(key, Base64.getEncoder().encodeToString(value));
    }

    public byte[] decodeBytes(String key) {
        String value = decodeString(key);
        return value == null ? null : Base64.getDecoder().decode(value);
    }
}
