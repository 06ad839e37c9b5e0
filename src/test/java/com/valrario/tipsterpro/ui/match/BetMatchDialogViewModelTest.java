package com.valrario.tipsterpro.ui.match;

import com.valrario.tipsterpro.TestBackend;
import com.valrario.tipsterpro.io.api.MatchService;
import com.valrario.tipsterpro.io.model.JsonBetInfo;
import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.model.mvvm.UiState;
import com.valrario.tipsterpro.io.repository.MatchRepository_Factory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BetMatchDialogViewModelTest {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new TestBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void loadsTheOddsOfTheMatch() {
        BetMatchDialogViewModel viewModel = new BetMatchDialogViewModel(RuntimeEnvironment.getApplication(),
                MatchRepository_Factory.newMatchRepository(backend.service(MatchService.class)));

        // 3011 is a fixture with odds in the seed.
        viewModel.loadMatch("3011");
        TestBackend.await(() -> viewModel.getOdds().getValue() != null);

        JsonMatchOdds odds = viewModel.getOdds().getValue();
        assertEquals(UiState.SUCCESS, viewModel.getLoadingStatus().getValue());
        assertEquals(JsonBetInfo.BetInfoStatus.AVAILABLE, odds.getBetInfo().getStatus());
        assertEquals("3.49", odds.getOdds().getThreeWayOdds().getOffers().get(0).getDraw());
    }
}
