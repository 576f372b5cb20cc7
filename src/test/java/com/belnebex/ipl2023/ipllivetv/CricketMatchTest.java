/*
 * Robolectric tests of CricketMatch against a local FixturesServer that serves a temp JSON file,
 * which each test rewrites to change the answer. Each test writes the in-progress fixtures, starts
 * the screen, waits for the first load and reads the text views of the laid-out rows. Later
 * answers are reached by rewriting the file and advancing the main looper's clock to the next
 * poll. Scores appear as runs-wickets per team, joined by " & " when a team has batted twice.
 */
package com.belnebex.ipl2023.ipllivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import fixtures.FixturesServer;

@RunWith(RobolectricTestRunner.class)
public class CricketMatchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Path fixtures;
    private FixturesServer server;

    @Before
    public void serveFixtures() throws IOException {
        fixtures = folder.newFile("fixtures.json").toPath();
        // Port 0 takes any free port; since APIClient rebuilds Retrofit whenever BASE_URL differs
        // from its current base, each test's own server is used.
        server = new FixturesServer(fixtures, 0);
        APIClient.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Home team 1 (HOM) against team 2 (AWY); each innings is "battingTeamId,runs,wickets". */
    private static String fixture(String name, String... innings) {
        // Builds one fixture with a fixed home team 1 and away team 2; e.g. fixture("M",
        // "1,150,3") gives Innings
        // [{"BattingTeamId":1,"RunsScored":150,"NumberOfWicketsFallen":3}], and no innings gives
        // an empty array. The name goes in unescaped, so it must hold no quote.
        StringBuilder list = new StringBuilder();
        for (String one : innings) {
            String[] parts = one.split(",");
            // A comma goes only between entries, as list is empty before the first.
            list.append(list.length() == 0 ? "" : ",").append("{\"BattingTeamId\":").append(parts[0])
                    .append(",\"RunsScored\":").append(parts[1]).append(",\"NumberOfWicketsFallen\":").append(parts[2]).append("}");
        }
        return "{\"Name\":\"" + name + "\",\"GameType\":\"T20\",\"Competition\":{\"Name\":\"IPL\"},"
                + "\"Venue\":{\"Name\":\"Eden Gardens\"},\"HomeTeam\":{\"Id\":1,\"ShortName\":\"HOM\"},"
                + "\"AwayTeam\":{\"Id\":2,\"ShortName\":\"AWY\"},\"Innings\":[" + list + "],\"ResultText\":\"" + name + " result\"}";
    }

    private void writeInProgress(String... inProgress) throws IOException {
        // Completed and upcoming fixtures sit beside the in-progress ones, so the row counts show
        // that only InProgressFixtures are listed.
        Files.writeString(fixtures, "{\"CompletedFixtures\":[" + fixture("Done", "1,99,9") + "],\"InProgressFixtures\":["
                + String.join(",", inProgress) + "],\"UpcomingFixtures\":[" + fixture("Later") + "]}");
    }

    private static CricketMatch start() throws InterruptedException {
        CricketMatch activity = Robolectric.buildActivity(CricketMatch.class).setup().get();
        // The fetch answers off the main thread, so the looper is run repeatedly until mypb is
        // GONE.
        Host.runUntil(() -> activity.mypb.getVisibility() == View.GONE);
        return activity;
    }

    private static String text(CricketMatch activity, int row, int id) {
        // Only laid-out rows have a holder; for any other row this throws a NullPointerException.
        View item = activity.rv_match.findViewHolderForAdapterPosition(row).itemView;
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private static void poll(CricketMatch activity) throws InterruptedException {
        // Advances looper time to set off the screen's next poll, then waits for that load to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Host.runUntil(() -> activity.mypb.getVisibility() == View.GONE);
    }

    @Test
    public void listsInProgressFixturesWithTheirScores() throws Exception {
        writeInProgress(fixture("Match 1", "1,150,3"), fixture("Match 2", "2,120,4", "1,121,2"));
        CricketMatch activity = start();

        assertEquals(2, activity.rv_match.getAdapter().getItemCount());
        assertEquals("T20", text(activity, 0, R.id.match_vanue_type));
        assertEquals("IPL Match 1", text(activity, 0, R.id.series_name));
        assertEquals("Eden Gardens", text(activity, 0, R.id.match_vanue));
        assertEquals("HOM", text(activity, 0, R.id.country1_name));
        assertEquals("AWY", text(activity, 0, R.id.country2_name));
        assertEquals("150-3", text(activity, 0, R.id.country1_score1));
        assertEquals("Match 1 result", text(activity, 0, R.id.match_result));
        // Match 2: team 2 batted first (120-4) and team 1 second (121-2), yet the home team's
        // score still shows in country1_score1, so sides follow BattingTeamId, not innings order.
        assertEquals("121-2", text(activity, 1, R.id.country1_score1));
        assertEquals("120-4", text(activity, 1, R.id.country2_score1));

        Host.tapBack(activity.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnAMatchOpensServerActivityAfterTheInterstitial() throws Exception {
        writeInProgress(fixture("Match 1", "1,150,3"));
        CricketMatch activity = start();

        activity.rv_match.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Idling runs the ad step the click goes through before ServerActivity is started.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServerActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void threeAndFourInningsJoinEachTeamsInnings() throws Exception {
        writeInProgress(fixture("Test 1", "1,200,10", "2,180,10", "1,150,2"),
                fixture("Test 2", "2,300,10", "1,250,10", "2,100,10", "1,151,4"));
        CricketMatch activity = start();

        // Test 1: team 1 batted first and third, so its two innings join in playing order as
        // "200-10 & 150-2".
        assertEquals("200-10 & 150-2", text(activity, 0, R.id.country1_score1));
        assertEquals("180-10", text(activity, 0, R.id.country2_score1));
        assertEquals("250-10 & 151-4", text(activity, 1, R.id.country1_score1));
        assertEquals("300-10 & 100-10", text(activity, 1, R.id.country2_score1));

        // Follow-on cases: team 2 bats second and third, so team 1 has one innings and team 2 two,
        // e.g. "150-10 & 90-1".
        writeInProgress(fixture("Follow-on 1", "1,400,10", "2,150,10", "2,90,1"),
                fixture("Follow-on 2", "1,400,10", "2,150,10", "2,300,10", "1,51,0"));
        poll(activity);
        assertEquals("400-10", text(activity, 0, R.id.country1_score1));
        assertEquals("150-10 & 90-1", text(activity, 0, R.id.country2_score1));
        assertEquals("400-10 & 51-0", text(activity, 1, R.id.country1_score1));
        assertEquals("150-10 & 300-10", text(activity, 1, R.id.country2_score1));
    }

    @Test
    public void noInProgressFixtureShowsNoLiveMatch() throws Exception {
        // No arguments give an empty InProgressFixtures array.
        writeInProgress();
        CricketMatch activity = start();

        assertEquals(View.VISIBLE, activity.noLiveMatch.getVisibility());
    }

    @Test
    public void serverDownHidesTheList() throws Exception {
        // Stopped before start, so the first request fails.
        server.stop();
        CricketMatch activity = start();

        assertEquals(View.GONE, activity.rv_match.getVisibility());
    }

    @Test
    public void nextPollReplacesTheList() throws Exception {
        writeInProgress(fixture("Match 1", "1,150,3"), fixture("Match 2", "2,120,4"));
        CricketMatch activity = start();
        // Written after the first load, so the list changes only at the next poll.
        writeInProgress(fixture("Match 3", "1,10,0"));

        poll(activity);

        assertEquals(1, activity.rv_match.getAdapter().getItemCount());
        assertEquals("IPL Match 3", text(activity, 0, R.id.series_name));

        // The list goes empty and then back, checking that noLiveMatch and rv_match switch both
        // ways.
        writeInProgress();
        poll(activity);
        assertEquals(View.VISIBLE, activity.noLiveMatch.getVisibility());
        assertEquals(View.GONE, activity.rv_match.getVisibility());
        writeInProgress(fixture("Match 4", "1,20,0"));
        poll(activity);
        assertEquals(View.GONE, activity.noLiveMatch.getVisibility());
        assertEquals(View.VISIBLE, activity.rv_match.getVisibility());
    }

    @Test
    public void closedScreenStopsPolling() throws Exception {
        writeInProgress(fixture("Match 1", "1,150,3"));
        ActivityController<CricketMatch> controller = Robolectric.buildActivity(CricketMatch.class).setup();
        Host.runUntil(() -> controller.get().mypb.getVisibility() == View.GONE);

        // After destroy, looper time past the next poll must not start a load, read here as mypb
        // staying GONE.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(View.GONE, controller.get().mypb.getVisibility());
    }
}
