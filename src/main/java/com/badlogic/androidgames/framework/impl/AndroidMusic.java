/*
 * Passes play, pause, looping and volume on to its MediaPlayer, using the same volume for left and
 * right. The isPlaying checks keep a repeated play or pause from reaching the player twice.
 */
package com.badlogic.androidgames.framework.impl;

import android.media.MediaPlayer;

import com.badlogic.androidgames.framework.Music;

/** A prepared MediaPlayer; play and pause do nothing when it is already in that state. */
public class AndroidMusic implements Music {
    final MediaPlayer mediaPlayer;

    /**
     * Package-private, so instances come from code in this package such as AndroidAudio.newMusic.
     */
    AndroidMusic(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void play() {
        if (!mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        mediaPlayer.setVolume(volume, volume);
    }
}
