/*
 * Plays a video full screen: playVideo packs a title and url into the intent, and init reads them
 * back to title the top bar and start a VideoView with a media controller; the back button
 * finishes the screen.
 */
package com.frank.ffmpeg.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.frank.ffmpeg.R;
import com.frank.ffmpeg.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Plays a video url under its title, with media controls.
 */
public class SimplePlayer extends BaseActivity {

    public static void playVideo(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        // These keys must match the ones init reads back; playVideo is the only place here that
        // sets them.
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.simple_player;
    }

    @Override
    protected void init() {
        hideActionBar();
        QMUITopBarLayout topBar = getView(R.id.topbar);
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = getView(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
