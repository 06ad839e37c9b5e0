/*
 * Checks that a tipster's statement screen loads a second page once the list is scrolled to its
 * end. The before-step rebuilds the backend from its bundled seed with 40 extra settled tips for
 * the tipster with user id 5, so the history spans more than one page. The test opens the
 * statement, waits for the first page, scrolls until the count grows and expects exactly 15 more
 * rows.
 */
package com.valrario.tipsterpro.ui.statement;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrario.tipsterpro.AppTest;
import com.valrario.tipsterpro.R;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import server.BackendServer;

import static org.junit.Assert.assertEquals;

public class SeeStatementActivityTest extends AppTest {

    /** The seed with 40 more settled tips of Sharp Line (5), more than one page of 30. */
    @Before
    public void longHistory() throws Exception {
        // The running server holds the plain seed; it is stopped so that a server with the longer
        // history can take its place.
        server.stop();
        JsonObject seed;
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonArray tips = seed.getAsJsonArray("tips");
        String[] played = {"3001", "3003", "3004", "3006", "3007"};
        for (int i = 0; i < 40; i++) {
            JsonObject tip = new JsonObject();
            tip.addProperty("tipId", String.valueOf(6000 + i));
            tip.addProperty("userId", "5");
            // Cycles through the five match ids: tip 6000 goes to 3001 and tip 6005 back to 3001,
            // so each of the five matches gets 8 of the 40 tips.
            tip.addProperty("matchId", played[i % played.length]);
            tip.addProperty("market", "threeWay");
            tip.addProperty("placement", "draw");
            tip.addProperty("value", 25);
            tips.add(tip);
        }
        server = BackendServer.start(0, seed.toString());
        // Points the API URL property at the new server, whose address can differ from the stopped
        // one.
        System.setProperty("tipster.api.url", server.apiUrl());
    }

    @Test
    public void statementLoadsMoreAtTheEnd() throws Exception {
        signIn("demo@tipster.example", "demo1234");
        SeeStatementActivity activity = open(SeeStatementActivity.class,
                new SeeStatementIntent.Builder(app, "5", "Sharp Line").build());
        assertEquals("Sharp Line", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.rvSeeStatement);
        // A count above 30 means the first page has arrived.
        await(() -> list.getAdapter().getItemCount() > 30);
        int firstPage = list.getAdapter().getItemCount();
        // The user scrolls down to the end.
        await(() -> { list.scrollBy(0, 1000); return list.getAdapter().getItemCount() != firstPage; });
        // 45 settled tips: 30 on the first page, 15 on the next.
        await(() -> list.getAdapter().getItemCount() == firstPage + 15);
    }
}
