/*
 * Static parsing helpers. A missing timestamp model becomes 0 milliseconds instead of a null
 * dereference.
 */
package com.valrario.tipsterpro.io.parser.base;

import com.valrario.android.io.model.json.TimestampJsonModel;

public class ParserUtils {

    private ParserUtils() {
        throw new AssertionError("No instance");
    }

    public static long parseTimestamp(TimestampJsonModel jsonModel){
        if (jsonModel == null){
            return 0;
        }
        return jsonModel.getMilliSec();
    }
}
