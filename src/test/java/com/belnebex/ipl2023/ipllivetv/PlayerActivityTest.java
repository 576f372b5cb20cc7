/*
 * Robolectric tests of how PlayerActivity reads its "url" extra: an empty string, a stream URL
 * with an optional Referer after a comma, and a three-part form whose first part is a page to
 * fetch for its Clappr source. A local HttpServer serves the page and holds its answer on a latch,
 * so the loading state can be seen first. Played URIs and headers are read from the VideoView's
 * private mUri and mHeaders fields.
 */
package com.belnebex.ipl2023.ipllivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private HttpServer pageServer;
    /**
     * Counted down by the test to let the page answer; until then the server thread waits.
     */
    private final CountDownLatch pageMayAnswer = new CountDownLatch(1);
    /**
     * Written on the server's thread and read on the test thread.
     */
    private volatile String pageReferer;

    @After
    public void stopServer() {
        if (pageServer != null) {
            pageServer.stop(0);
        }
    }

    private static PlayerActivity play(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("url", url);
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    private static VideoView video(PlayerActivity activity) {
        // The VideoView is taken to be matchPlayer's first child.
        return (VideoView) activity.matchPlayer.getChildAt(0);
    }

    /** Serves the page once the test lets it, and notes the Referer it was asked with. */
    private String servePage(String html) throws Exception {
        // Loopback only, port 0 for any free port, default backlog.
        pageServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pageServer.createContext("/match", exchange -> {
            // Noted before waiting, so the header is known even for a request still held.
            pageReferer = exchange.getRequestHeaders().getFirst("Referer");
            try {
                pageMayAnswer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            // The length is known up front, so the body is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        pageServer.start();
        return "http://127.0.0.1:" + pageServer.getAddress().getPort() + "/match";
    }

    @Test
    public void emptyUrlSaysThereIsNoLiveMatch() {
        play("");

        assertEquals("There's no live match at the moment, try back later!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playsAStreamWithTheRefererItNames() {
        VideoView plain = video(play("http://example.org/a.m3u8"));
        // Text after the comma becomes the Referer header.
        VideoView withReferer = video(play("http://example.org/b.m3u8,http://example.org/"));

        assertEquals("http://example.org/a.m3u8", ReflectionHelpers.getField(plain, "mUri").toString());
        // No Referer part means no headers map at all.
        assertNull(ReflectionHelpers.getField(plain, "mHeaders"));
        assertEquals("http://example.org/b.m3u8", ReflectionHelpers.getField(withReferer, "mUri").toString());
        assertEquals(Map.of("Referer", "http://example.org/"), ReflectionHelpers.getField(withReferer, "mHeaders"));
    }

    @Test
    public void readsTheStreamFromThePagesClapprPlayer() throws Exception {
        String page = servePage("<html><body><script>\nvar player = new Clappr.Player({\n"
                + "    source: \"http://example.org/live/index.m3u8\",\n    parentId: \"#player\"\n});\n</script></body></html>");
        // A third part makes the first part a page to fetch, sent with the named Referer.
        PlayerActivity activity = play(page + ",http://example.org/,x");
        // The page is still held, so loading is showing.
        assertEquals(View.VISIBLE, activity.loadMatchProgress.getVisibility());

        pageMayAnswer.countDown();
        Host.runUntil(() -> activity.loadMatchProgress.getVisibility() == View.GONE);

        assertEquals("http://example.org/", pageReferer);
        assertEquals("http://example.org/live/index.m3u8", ReflectionHelpers.getField(video(activity), "mUri").toString());
        // The stream found in the page is played with the same Referer.
        assertEquals(Map.of("Referer", "http://example.org/"), ReflectionHelpers.getField(video(activity), "mHeaders"));
    }

    @Test
    public void pageWithoutAStreamSaysTheLinkIsDown() throws Exception {
        String page = servePage("<html><body><script>var player = null;</script></body></html>");
        // Released before play, so the page answers at once.
        pageMayAnswer.countDown();
        PlayerActivity activity = play(page + ",http://example.org/,x");

        Host.runUntil(() -> activity.loadMatchProgress.getVisibility() == View.GONE);

        assertEquals("This link is temporarily down! try other links!", ShadowToast.getTextOfLatestToast());
    }
}
