// A stand-in for GSYVideoPlayer's PlayerFactory: keeps the chosen player manager class.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {
    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
