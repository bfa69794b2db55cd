/*
 * Loads audio from the app's assets. newSound registers the file with the one shared SoundPool and
 * returns a lambda that plays that id on both channels at the given volume, with priority 0, no
 * loop and normal rate. newMusic prepares a new MediaPlayer on the file's slice of the asset and
 * wraps it. Failures to open or prepare become RuntimeExceptions naming the file.
 */
package com.badlogic.androidgames.framework.impl;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.badlogic.androidgames.framework.Audio;
import com.badlogic.androidgames.framework.Music;
import com.badlogic.androidgames.framework.Sound;

import java.io.IOException;

/** Sounds from assets through one SoundPool, music from assets through a MediaPlayer each. */
public class AndroidAudio implements Audio {
    final AssetManager assets;
    /**
     * Limits the pool to 20 streams playing together.
     */
    final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

    public AndroidAudio(Context context) {
        assets = context.getAssets();
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            int soundId = soundPool.load(descriptor, 0);
            return volume -> soundPool.play(soundId, volume, volume, 0, 0, 1);
        } catch (IOException e) {
            throw new RuntimeException("couldn't load sound '" + fileName + "'", e);
        }
    }

    @Override
    public Music newMusic(String fileName) {
        try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            // The start offset and length pick this asset's bytes out of the packaged file that
            // the descriptor refers to.
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                    descriptor.getLength());
            // prepare blocks until the player is ready, so AndroidMusic.play can call start
            // directly.
            mediaPlayer.prepare();
            return new AndroidMusic(mediaPlayer);
        } catch (IOException e) {
            throw new RuntimeException("couldn't load music '" + fileName + "'", e);
        }
    }
}
