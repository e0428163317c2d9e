// A stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a title bar over a surface, played through android.media.MediaPlayer; a tap pauses or resumes.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.IOException;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final SurfaceView surface;
    private final ImageView backButton;
    private final TextView titleTextView;
    private String url;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private boolean prepared;
    private boolean paused;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                holder = surfaceHolder;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                holder = null;
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surface, new LayoutParams(-1, -1, Gravity.CENTER));
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        backButton.setColorFilter(Color.WHITE);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleBar.addView(backButton);
        titleBar.addView(titleTextView);
        addView(titleBar, new LayoutParams(-1, -2, Gravity.TOP));
        setOnClickListener(v -> {
            if (mediaPlayer == null) {
                startPlayLogic();
            } else if (mediaPlayer.isPlaying()) {
                onVideoPause();
            } else {
                onVideoResume();
            }
        });
    }

    /**
     * cacheWithPlay is ignored and nothing is cached, whereas GSYVideoPlayer, given true, caches
     * the video as it plays.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void startPlayLogic() {
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            release();
            return;
        }
        mediaPlayer.setDisplay(holder);
        paused = false;
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            if (!paused) {
                player.start();
            }
        });
        mediaPlayer.prepareAsync();
    }

    public void onVideoPause() {
        paused = true;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void onVideoResume() {
        paused = false;
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }
}
