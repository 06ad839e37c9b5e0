/*
 * Checks that the bet dialog's view model, built over a match repository on the test backend's
 * services, loads a fixture's odds. It calls loadMatch, waits until the odds live data is set, and
 * then expects a SUCCESS loading state, available bet info and the draw price of the first
 * three-way offer.
 */
package com.valrario.tipsterpro.ui.match;

import com.valrario.tipsterpro.io.model.JsonBetInfo;
import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.BackendTest;
import com.valrario.tipsterpro.io.repository.MatchRepository_Factory;
import com.valrario.tipsterpro.ui.MainLooper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BetMatchDialogViewModelTest extends BackendTest {

    @Test
    public void loadsTheOddsOfTheMatch() throws InterruptedException {
        MainLooper.deliverOnMainLooper();
        BetMatchDialogViewModel viewModel = new BetMatchDialogViewModel(context,
                MatchRepository_Factory.newMatchRepository(services.match));

        // 3011 is a fixture with odds in the seed.
        viewModel.loadMatch("3011");
        // The await ends once the odds value is set, and the status is read only after that, so
        // the test expects it to be SUCCESS by then.
        MainLooper.await(() -> viewModel.getOdds().getValue() != null);

        JsonMatchOdds odds = viewModel.getOdds().getValue();
        assertEquals(UiState.SUCCESS, viewModel.getLoadingStatus().getValue());
        assertEquals(JsonBetInfo.BetInfoStatus.AVAILABLE, odds.getBetInfo().getStatus());
        assertEquals("3.49", odds.getOdds().getThreeWayOdds().getOffers().get(0).getDraw());
    }
}
