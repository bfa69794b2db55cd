package com.badlogic.androidgames.fish3;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;

/** The user's choices, kept in one file of the app's own storage. */
public class Settings {
    public static boolean soundEnabled = true;
    static final String FILE = "settings";

    /** A missing or unreadable file leaves the values as they are. */
    public static void load(Context context) {
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(context.openFileInput(FILE)))) {
            soundEnabled = Boolean.parseBoolean(in.readLine());
        } catch (IOException e) {
            // the defaults stay
        }
    }

    public static void save(Context context) {
        try (Writer out = new OutputStreamWriter(context.openFileOutput(FILE, Context.MODE_PRIVATE))) {
            out.write(Boolean.toString(soundEnabled));
        } catch (IOException e) {
            // the choice holds for this run only
        }
    }
}
