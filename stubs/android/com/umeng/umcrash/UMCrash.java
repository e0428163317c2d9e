// A stand-in for Umeng UMCrash: collects nothing.
package com.umeng.umcrash;

import android.os.Bundle;

public class UMCrash {
    public static void initConfig(Bundle params) {
    }
}
