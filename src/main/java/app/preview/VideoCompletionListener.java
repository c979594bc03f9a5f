/*
 * Resets a finished MediaPlayer, then calls onPlaybackComplete on the owner of every VideoItem in
 * the holder's CopyOnWriteArrayList. After that it sets the surface holder's format to -1 and then
 * -2.
 */
package app.preview;

import player.VideoItem;

import android.media.MediaPlayer;

import com.luck.picture.lib.adapter.holder.PreviewVideoHolder;

import java.util.concurrent.CopyOnWriteArrayList;

import surface.SurfaceHost;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DispatchHolder holder;
    public final SurfaceHost surface;

    public VideoCompletionListener(DispatchHolder holder, SurfaceHost surface) {
        this.holder = holder;
        this.surface = surface;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The reset runs first, returning the player to its idle state before any owner is told
        // that playback ended.
        mediaPlayer.reset();
        int index = 0;
        while (true) {
            DispatchHolder mediaHolder = holder;
            // The size is read again on every pass, so an item added to the list by an owner's
            // callback is also notified.
            if (index < ((CopyOnWriteArrayList) mediaHolder.payload).size()) {
                VideoItem videoItem = (VideoItem) ((CopyOnWriteArrayList) mediaHolder.payload).get(index);
                videoItem.getClass();
                videoItem.owner.onPlaybackComplete();
                index++;
            } else {
                // Switch the surface pixel format back and forth once every item has been notified.
                SurfaceHost surfaceHost = surface;
                surfaceHost.surfaceView.getHolder().setFormat(-1);
                surfaceHost.surfaceView.getHolder().setFormat(-2);
                return;
            }
        }
    }
}
