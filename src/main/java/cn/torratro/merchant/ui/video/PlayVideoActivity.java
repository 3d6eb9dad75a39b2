/*
 * Plays the video at the address given in the "url" extra, in a VideoView with the platform's
 * media controller for pausing and seeking.
 */
package cn.torratro.merchant.ui.video;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.library.activity.BaseActivity;

import cn.torratro.merchant.R;

/**
 * Plays the goods video whose address it is started with ("url").
 */
public class PlayVideoActivity extends BaseActivity {

    private String url;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Kept for init, which parses it into the video's Uri.
        url = bundle.getString("url");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.play_video);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        // This may be called before the video is prepared; VideoView starts playback once
        // preparation ends.
        videoView.start();
    }
}
