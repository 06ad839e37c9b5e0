/*
 * Runs the app's API parsers over fixed JSON bodies. parse wraps each body in a JsonReader over a
 * string and uses GsonHelper's Gson. The tests check that error bodies become ErrorModels and that
 * the envelope parsers return null for a missing reader, an empty body or an object with no data.
 * They also check that an odds body's nested data is read all the way down.
 */
package com.valrario.tipsterpro.io.parser;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.valrario.tipsterpro.common.helper.GsonHelper;
import com.valrario.tipsterpro.io.model.ErrorModel;
import com.valrario.tipsterpro.io.model.JsonMatchOdds;
import com.valrario.tipsterpro.io.parser.base.ApiParser;
import com.valrario.tipsterpro.io.parser.base.ErrorParser;
import com.valrario.tipsterpro.io.parser.base.ParsingException;
import com.valrario.tipsterpro.io.parser.match.MatchMetadataParser;
import com.valrario.tipsterpro.io.parser.match.MatchOddsParser;
import com.valrario.tipsterpro.io.parser.match.MatchOverviewParser;
import com.valrario.tipsterpro.io.parser.match.MatchTipsParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParsersTest {
    private final Gson gson = GsonHelper.INSTANCE.getGson();

    /**
     * Object.class is passed as the type for every parser.
     */
    private <T> T parse(ApiParser<T> parser, String body) throws ParsingException {
        return parser.parse(RuntimeEnvironment.getApplication(), gson, new JsonReader(new StringReader(body)), Object.class);
    }

    @Test
    public void errorBodiesBecomeErrorModelsAndAnEmptyOneTheUnknownError() throws Exception {
        // The errorCode member ends up in the request error, and errorMessage is kept as the
        // original message.
        ErrorModel error = parse(new ErrorParser(), "{\"errorCode\":1068,\"errorMessage\":\"not enough diamonds\"}");
        assertEquals(1068, error.getRequestError().getErrorCode());
        assertEquals("not enough diamonds", error.getOriginalMessage());
        // An empty body gives the shared UNKNOWN_ERROR instance itself, which assertSame checks by
        // identity.
        assertSame(ErrorModel.UNKNOWN_ERROR, parse(new ErrorParser(), ""));
    }

    @Test
    public void envelopeParsersGiveNullForNoReaderAnEmptyBodyOrNoData() throws Exception {
        // Six parsers are run through the same three null cases.
        List<ApiParser<?>> parsers = Arrays.asList(new MatchMetadataParser(), new MatchOverviewParser(),
                new MatchOddsParser(), new MatchTipsParser(), new TipsListParser(), new CurrencyParser());
        for (ApiParser<?> parser : parsers) {
            // The null reader is passed straight to parse, bypassing the string-based helper.
            assertNull(parser.parse(RuntimeEnvironment.getApplication(), gson, null, Object.class));
            assertNull(parse(parser, ""));
            // {} is valid JSON with no data member, and it still gives null rather than an empty
            // model.
            assertNull(parse(parser, "{}"));
        }
        // Offer values stay strings, so teamA reads back as the text 1.5.
        JsonMatchOdds odds = parse(new MatchOddsParser(), "{\"data\":{\"odds\":{\"threeWay\":{\"offers\":[{\"offerId\":\"30111\",\"teamA\":\"1.5\"}]}}}}");
        assertEquals("1.5", odds.getOdds().getThreeWayOdds().getOffers().get(0).getTeamA());
    }
}
