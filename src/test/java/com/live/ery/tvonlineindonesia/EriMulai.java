package com.live.ery.tvonlineindonesia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as its host: run it with {@code mvn -q test -Dtest=EriMulai}.
 * It does the host's part only: serves the feed stand-in (stubs/feed) at the address string_data
 * names, launches the launcher activity, starts what the app asks for through the manifest, then
 * prints what each screen shows and saves a PNG of each under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EriMulai {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        URI link = URI.create(app.getString(R.string.string_data));
        HttpServer feed = HttpServer.create(new InetSocketAddress(link.getHost(), link.getPort()), 0);
        // Any request path is looked up under stubs/feed, so the feed files must mirror
        // string_data's path.
        feed.createContext("/", exchange -> {
            File file = new File("stubs/feed", exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // Length -1 means no body, since 0 would mean a chunked body of any length; an empty
            // file therefore answers 200 with no body.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        feed.start();

        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(splash, "splash");
        // No limit here: the splash finishes on its own timer without this thread idling the
        // looper, as EriPembukaTest also shows.
        while (!splash.isFinishing()) {
            Thread.sleep(50);
        }

        EriDaftarList list = (EriDaftarList) launch(shadowOf(splash).getNextStartedActivity());
        // Waits for the feed and the images, letting the main thread's clock run with them.
        for (int i = 0; i < 100 && (list.dialog.isShowing() || i < 40); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        show(list, "list");
        // Only attached children are printed, which are the rows laid out on screen, not every
        // adapter item.
        for (int i = 0; i < list.list.getChildCount(); i++) {
            View cell = list.list.getChildAt(i);
            System.out.println("  " + ((TextView) cell.findViewById(R.id.name2)).getText()
                    + ": " + ((TextView) cell.findViewById(R.id.name)).getText());
        }
        feed.stop(0);
    }

    /** Starts the activity that the intent resolves to through the manifest, as Android would. */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // resolveActivity gives null when no manifest entry matches, which fails here with a
        // NullPointerException.
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Prints the screen's name and title and draws it into target/name.png. */
    private static void show(Activity screen, String name) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // The decor view must be laid out, since createBitmap throws on zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // FileOutputStream does not create target/; it must already exist.
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getSimpleName() + " (" + name + ".png): " + screen.getTitle());
    }
}
