/*
 * Tests the channel list screen against a local HTTP server that answers at the feed address from
 * the string_data resource. Each test serves a JSON body, opens the list, and waits for its
 * Loading dialog to close. It then checks the list rows, the detail screen a tapped row opens, the
 * toolbar menu and its dialogs and intents, the floating button's toast, and the back key.
 */
package com.live.ery.tvonlineindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EriDaftarListTest {

    /**
     * Set by serve. stopFeed stops it after each test so the port is free for the next one; a test
     * that stops it early sets it to null so it is not stopped twice.
     */
    private HttpServer feed;

    @After
    public void stopFeed() {
        if (feed != null) {
            feed.stop(0);
        }
    }

    /** Serves body as the feed, at the address that string_data names. */
    private void serve(String body) throws IOException {
        // The server binds to the host, port and path of the app's own feed link, so the app needs
        // no other setup to reach it. A link without a port gives -1, and InetSocketAddress
        // rejects that.
        URI link = URI.create(RuntimeEnvironment.getApplication().getString(R.string.string_data));
        feed = HttpServer.create(new InetSocketAddress(link.getHost(), link.getPort()), 0);
        feed.createContext(link.getPath(), exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A fixed length is sent because every body served here is non-empty; a length of 0
            // would switch the response to chunked.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        feed.start();
    }

    static String channel(String name) {
        return "{\"judul\":\"TV " + name + "\",\"info\":\"Info " + name + "\",\"link_tv\":\"http://tv/"
                + name + "/1\",\"link_tv2\":\"http://tv/" + name + "/2\",\"link_tv3\":\"http://tv/"
                + name + "/3\",\"image_url\":\"http://tv/" + name + ".png\"}";
    }

    /** Opens the list and runs the main thread until the Loading dialog is gone. */
    static EriDaftarList openList() throws InterruptedException {
        EriDaftarList list = Robolectric.buildActivity(EriDaftarList.class).setup().get();
        // Polls at most 200 times 25 ms, about 5 s. The sleep gives the background fetch time, and
        // idling the main looper runs what it posted back. If the dialog never closes, the list is
        // returned anyway and the caller's assertions fail.
        for (int i = 0; i < 200 && list.dialog.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listFillsFromTheFeed() throws Exception {
        serve("[" + channel("A") + "," + channel("B") + "]");
        EriDaftarList list = openList();

        assertFalse(list.dialog.isShowing());
        assertEquals(2, list.list.getCount());
        // Child index 1 is the second channel, so both text fields must show B's values.
        assertEquals("TV B", text(list.list.getChildAt(1), R.id.name2));
        assertEquals("Info B", text(list.list.getChildAt(1), R.id.name));
    }

    @Test
    public void badFeedsLeaveTheListUsable() throws Exception {
        // The second object has only judul, and the test expects the list to leave it out, giving
        // one row.
        serve("[" + channel("A") + ",{\"judul\":\"TV B\"}]");
        EriDaftarList list = openList();
        assertFalse(list.dialog.isShowing());
        assertEquals(1, list.list.getCount());

        // With the server stopped, the next fetch fails. The test expects the dialog to close
        // anyway and the list to stay empty.
        feed.stop(0);
        feed = null;
        list = openList();
        assertFalse(list.dialog.isShowing());
        assertEquals(0, list.list.getCount());
    }

    @Test
    public void tappingACellOpensItsDetail() throws Exception {
        serve("[" + channel("A") + "," + channel("B") + "]");
        EriDaftarList list = openList();
        // Clicks position 1 with id 1, the second row, which must carry channel B into the detail
        // intent.
        list.list.performItemClick(list.list.getChildAt(1), 1, 1);

        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(EriRincian.class.getName(), detail.getComponent().getClassName());
        // Builds the detail screen from the intent the list started, as the system would have
        // done.
        EriRincian rincian = Robolectric.buildActivity(EriRincian.class, detail).setup().get();
        assertEquals("TV B", rincian.getTitle().toString());
        View screen = rincian.getWindow().getDecorView();
        assertEquals("TV B", text(screen, R.id.textnama));
        assertEquals("Info B", text(screen, R.id.textberita));
        assertEquals("http://tv/B/1", text(screen, R.id.textlink));
    }

    @Test
    public void menuSharesRatesAndShowsItsDialogs() throws Exception {
        serve("[]");
        EriDaftarList list = openList();
        Toolbar toolbar = (Toolbar) list.findViewById(R.id.toolbar);
        assertEquals("Privacy Policy", toolbar.getMenu().findItem(R.id.privacy).getTitle());

        shadowOf(list).clickMenuItem(R.id.about);
        assertEquals(list.getString(R.string.app_about), text(latestDialog().getWindow().getDecorView(), android.R.id.message));

        shadowOf(list).clickMenuItem(R.id.privacy);
        assertTrue(text(latestDialog().getWindow().getDecorView(), android.R.id.message).startsWith("1. Our policy"));

        // The rating dialog is checked twice. The negative button must close it without starting
        // anything, and a fresh dialog's positive button must start a view intent on the store
        // link.
        shadowOf(list).clickMenuItem(R.id.rated);
        AlertDialog notNow = latestDialog();
        notNow.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notNow.isShowing());
        assertNull(shadowOf(list).getNextStartedActivity());
        shadowOf(list).clickMenuItem(R.id.rated);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.live.ery.tvonlineindonesia", rate.getDataString());

        shadowOf(list).clickMenuItem(R.id.shared);
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing is wrapped in a chooser, so the share intent with the store page text sits in
        // the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.live.ery.tvonlineindonesia",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static AlertDialog latestDialog() {
        // Idles first so the dialog the menu click posted is shown before it is fetched. The cast
        // expects the support AlertDialog class.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void floatingButtonShowsItsToast() throws Exception {
        serve("[]");
        EriDaftarList list = openList();
        list.findViewById(R.id.fab).performClick();
        assertEquals("Fab No Action", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheList() throws Exception {
        serve("[]");
        EriDaftarList list = openList();
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
