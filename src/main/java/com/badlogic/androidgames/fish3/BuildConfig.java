package com.badlogic.androidgames.fish3;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
