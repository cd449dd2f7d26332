package com.mireno.game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.location.LocationClient;
import com.mireno.game.activity.StartPageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host does what a device does. It starts the backend stand-in, sends the
 * launcher intent, runs the timers, follows each activity the app starts, taps where the user
 * must (the guide button, the tabs), and saves a screenshot of each screen under target/screens/.
 * First a first run (guide, then MainActivity logged out), then a later run with a cached user.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHost extends AppTestCase {

    private static final File SCREENS = new File("target/screens");

    @Test
    public void run() throws Exception {
        // Where the device is: near the seed store.
        LocationClient.latitude = 22.54;
        LocationClient.longitude = 114.05;
        LocationClient.city = "深圳市";
        StartPageActivity start = start(launcher());
        shot(start, "1-start");
        idle(1500);
        shot(start, "2-guide");
        click(start, R.id.guide_btn);
        idle(1500);
        MainActivity main = follow(start);
        tabs(main, "3-main");
        Activity login = follow(main);
        shot(login, "3-main-city-tab-login");

        newProcess();
        main = startLoggedIn();
        tabs(main, "4-main-logged-in");
    }

    private static void tabs(MainActivity main, String name) throws Exception {
        shot(main, name + "-home");
        click(main, R.id.rb_rechange);
        idle(1000);
        shot(main, name + "-city");
        click(main, R.id.rb_exchange);
        idle(1000);
        shot(main, name + "-me");
    }

    static void shot(Activity activity, String name) throws Exception {
        idle(500);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        File file = new File(SCREENS, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + file.getAbsolutePath());
    }
}
