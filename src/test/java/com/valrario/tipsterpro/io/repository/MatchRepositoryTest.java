/*
 * Exercises MatchRepository against the backend, with a rookie account signed in before each test.
 * The tests cover placing a tip, the tip lists, a match's metadata, overview and odds, and the
 * matches of a date. Requests that find nothing report UiState.EMPTY rather than SUCCESS or ERROR,
 * as the paging and unknown-match checks show.
 */
package com.valrario.tipsterpro.io.repository;

import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.model.JsonMatchTips;
import com.valrario.tipsterpro.io.model.JsonThreeWayOffer;
import com.valrario.tipsterpro.io.model.JsonTopTips;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MatchRepositoryTest extends BackendTest {
    private MatchRepository repository;

    @Before
    public void setUp() {
        repository = new MatchRepository(services.match);
        signIn("rookie@tipster.example", "rookie123");
    }

    @Test
    public void placeATipAtTheOddsOfTheOffer() {
        // The first three-way offer of match 3016 supplies both the offer id and the odds the tip
        // is placed at.
        JsonThreeWayOffer offer = success(repository.getOdds("3016")).getOdds().getThreeWayOdds().getOffers().get(0);
        success(repository.placeBet(context, offer.getOfferId(), "teamA", offer.getTeamA(), "50"));
        // The placed tip must then show among user 4's open predictions for match 3016, so user 4
        // is the signed-in rookie account.
        assertTrue(success(new UserRepository(services.user).getPredictionWithLimit(context, "4", 0)).getOpenPredictions()
                .stream().anyMatch(slip -> "3016".equals(slip.getMatch().getMatchId())));
        // The same offer sent with odds of 9.99 instead of the offer's own odds is refused with
        // 1003.
        assertEquals(1003, errorCode(repository.placeBet(context, offer.getOfferId(), "teamA", "9.99", "50")));
    }

    @Test
    public void topFreeProAndMatchTipsWithProTipsLocked() {
        JsonTopTips top = success(repository.getTopTips(context));
        assertFalse(top.getPopularMatches().isEmpty());
        // Pro tips come without tip info while the user has not unlocked them, and free tips
        // always carry it.
        top.getTopProTips().forEach(tip -> assertNull(tip.getTipInfo()));
        success(repository.getFreeTips(context, 0)).forEach(tip -> assertNotNull(tip.getTipInfo()));
        List<JsonMatchTips> pro = success(repository.getProTips(context, 0));
        assertNull(pro.get(0).getTipInfo());
        assertFalse(success(repository.getTips(context, "3011", 0)).isEmpty());
        // Page 50 lies past the last pro tip, and an empty page reports EMPTY rather than SUCCESS
        // with an empty list.
        assertEquals(UiState.EMPTY, repository.getProTips(context, 50).blockingLast().getUiState());
    }

    @Test
    public void metadataOverviewAndOddsOfAMatch() {
        assertEquals("3011", success(repository.getMetadata(context, "3011")).getMatch().getMatchId());
        assertNotNull(success(repository.getOverview(context, "3011")).getMatchInfo());
        JsonMatchOdds odds = success(repository.getOdds("3011"));
        assertNotNull(odds.getOdds().getTotalOdds());
        // Unknown match 9999 gives EMPTY, not ERROR.
        assertEquals(UiState.EMPTY, repository.getMetadata(context, "9999").blockingLast().getUiState());
    }

    @Test
    public void matchesOfADate() {
        // The current time must fall on a date that has matches.
        assertFalse(success(repository.getBetMatches(context, System.currentTimeMillis())).getData().isEmpty());
    }
}
