/*
 * Creates playable sound effects and music tracks from file names.
 */
package com.badlogic.androidgames.framework;

public interface Audio {
    public Sound newSound(String fileName);

    public Music newMusic(String fileName);
}
