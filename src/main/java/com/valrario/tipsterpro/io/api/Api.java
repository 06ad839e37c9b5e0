/*
 * Holds shared HTTP header name and value pairs, plus one query parameter name.
 */
package com.valrario.tipsterpro.io.api;

import java.util.AbstractMap;
import java.util.Map;

public class Api {


    public interface Header {

        /**
         * Immutable entries, so setValue cannot alter these shared constants.
         */
        Map.Entry<String, String> VERSION = new AbstractMap.SimpleImmutableEntry<>("API-Version", "1.2");
        Map.Entry<String, String> CLIENT_ID = new AbstractMap.SimpleImmutableEntry<>("Client-ID", "YOUR_CLIENT_ID");
        Map.Entry<String, String> CLIENT_SECRET = new AbstractMap.SimpleImmutableEntry<>("Client-Secret", "YOUR_CLIENT_SECRET");
    }

    public interface Param {
        String CONTENT_LANG = "contentLang";
    }

}
