package org.egret.launcher.kdqyxsj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.syverio.client.api.utils.XGInfo;
import com.syverio.server.OrderServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Runs the app as its host does, then plays the game: each line of the file named by -Dcalls
 * ("callName message") goes to the name MainActivity registered. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        OrderServer.start(XGInfo.getValue("XgRechargeUrl"));
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.trim().isEmpty()) {
                continue;
            }
            System.out.println("game calls: " + line);
            int space = line.indexOf(' ');
            app.get().launcher.callFromGame(space < 0 ? line : line.substring(0, space),
                    space < 0 ? "" : line.substring(space + 1));
            for (int i = 0; i < 20; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        app.pause().stop().destroy();
    }
}
