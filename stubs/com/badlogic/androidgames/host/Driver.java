// Stand-in for a player on a device: starts the game through Host and replays a script of steps
// from the file named by -Dscript, printing the current screen after each step. Steps, one a line:
// down X Y, drag X Y, up X Y (view pixels, y down), wait SECONDS, pause, resume, restart (a new
// process: the activity is destroyed, the statics start over, the app's files stay); # starts a
// comment.
package com.badlogic.androidgames.host;

import static org.junit.Assume.assumeNotNull;

import android.view.MotionEvent;

import com.badlogic.androidgames.fish3.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Host.QUALIFIERS)
public class Driver {
    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        assumeNotNull(script);
        ShadowLog.stream = System.out;
        Host host = new Host();
        print(host, "start");
        for (String line : Files.readAllLines(Paths.get(script))) {
            String[] step = line.trim().split("\\s+");
            switch (step[0]) {
            case "down":
            case "drag":
            case "up":
                int action = step[0].equals("down") ? MotionEvent.ACTION_DOWN
                        : step[0].equals("drag") ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                host.touch(action, Float.parseFloat(step[1]), Float.parseFloat(step[2]));
                break;
            case "wait":
                host.run(Float.parseFloat(step[1]));
                break;
            case "pause":
                host.pause();
                break;
            case "resume":
                host.resume();
                break;
            case "restart":
                host = host.restart();
                break;
            default:
                continue;
            }
            print(host, line.trim());
        }
    }

    private static void print(Host host, String step) throws ReflectiveOperationException {
        System.out.println("[driver] " + step + " -> " + host.screen() + ", sound "
                + (Settings.soundEnabled ? "on" : "off") + ", music "
                + (Host.musicPlaying() ? "playing" : "paused"));
    }
}
