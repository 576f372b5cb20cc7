// Replacement for AndExoPlayerView, which no registry here serves: hands the stream and its headers
// to Android's VideoView and starts it.
package com.potyvideo.library;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class AndExoPlayerView extends FrameLayout {
    private final VideoView videoView;

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSource(String source) {
        setSource(source, null);
    }

    public void setSource(String source, Map<String, String> extraHeaders) {
        videoView.setVideoURI(Uri.parse(source), extraHeaders);
        videoView.start();
    }
}
