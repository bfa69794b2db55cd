/*
 * What screens need from the game: touch input and switching screens.
 */
package com.badlogic.androidgames.framework;

public interface Game {
    public Input getInput();

    public void setScreen(Screen screen);
}
