// A stand-in for GSYVideoPlayer's exo2 cache manager, named by PlayerInit.
package tv.danmaku.ijk.media.exo2;

public class ExoPlayerCacheManager {
}
