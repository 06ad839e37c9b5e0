/*
 * Checks how the app's shared Gson, taken from GsonHelper, reads and writes numbers and
 * timestamps. Numbers has one field per numeric type plus a timestamp, each mapped to a one-letter
 * JSON key. read parses a JSON string into that holder.
 */
package com.valrario.tipsterpro.common.helper;

import android.app.Application;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.valrario.android.io.model.json.TimestampJsonModel;
import com.valrario.tipsterpro.io.model.JsonMatchBetDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GsonHelperTest {

    static class Numbers {
        @SerializedName("i") int i;
        @SerializedName("l") long l;
        @SerializedName("f") float f;
        @SerializedName("d") double d;
        @SerializedName("t") TimestampJsonModel t;
    }

    private static Numbers read(String json) {
        return GsonHelper.INSTANCE.getGson().fromJson(json, Numbers.class);
    }

    @Test
    public void numbersReadFromNumbersOrNumericStringsAndBlankOrNullAsMinusOne() {
        // Int and float fields accept quoted numeric strings as well as bare numbers.
        Numbers numbers = read("{\"i\":\"42\",\"l\":1500000000000,\"f\":\"2.5\",\"d\":7.25}");
        assertEquals(42, numbers.i);
        assertEquals(1500000000000L, numbers.l);
        assertEquals(2.5f, numbers.f, 0);
        assertEquals(7.25, numbers.d, 0);
        // An empty string or null in any numeric field is read as -1, not as 0 or an error.
        Numbers blank = read("{\"i\":\"\",\"l\":null,\"f\":\"\",\"d\":null}");
        assertEquals(-1, blank.i);
        assertEquals(-1L, blank.l);
        assertEquals(-1f, blank.f, 0);
        assertEquals(-1.0, blank.d, 0);
        // A quoted decimal such as "1.5" is refused for an int field with JsonSyntaxException
        // rather than cut to 1.
        assertThrows(JsonSyntaxException.class, () -> read("{\"i\":\"1.5\"}"));
    }

    @Test
    public void betDetailOddsKeepTheirFraction() {
        // Odds are read as a double, so 1.85 comes back exactly, with a delta of 0.
        assertEquals(1.85, GsonHelper.INSTANCE.getGson().fromJson("{\"oddsIndex\":2,\"oddsValue\":1.85}",
                JsonMatchBetDetail.class).getOddsValue(), 0);
    }

    @Test
    public void timestampsAreSecondsOnTheWireAndMinusOneMeansNone() {
        // The wire value is in seconds. For example, 1500000000 becomes 1500000000000 ms, whether
        // it is sent as a number or as a string.
        assertEquals(1500000000000L, read("{\"t\":1500000000}").t.getMilliSec());
        assertEquals(1500000000000L, read("{\"t\":\"1500000000\"}").t.getMilliSec());
        // -1 on the wire maps to Long.MIN_VALUE in memory. Writing it back gives -1 again, while a
        // real time is written back in seconds.
        assertEquals(Long.MIN_VALUE, read("{\"t\":-1}").t.getMilliSec());
        assertTrue(GsonHelper.INSTANCE.toJson(read("{\"t\":1500000000}"), Numbers.class).contains("\"t\":1500000000}"));
        assertTrue(GsonHelper.INSTANCE.toJson(read("{\"t\":-1}"), Numbers.class).contains("\"t\":-1}"));
    }
}
