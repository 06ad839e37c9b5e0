/*
 * Checks MD5 hashing to lower-case hex and capitalisation of each word's first letter.
 */
package com.valrario.android.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TextUtilitiesTest {

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", HashingUtils.md5(""));
        // The test trims and lower-cases the text before hashing, so the expected digest is of the
        // normalised text.
        assertEquals("0bc83cb571cd1c50ba6f3e8a78ef1346", HashingUtils.md5("MyEmailAddress@example.com "
                .trim().toLowerCase()));
    }

    @Test
    public void capitalizeUpperCasesEachWordStartOnly() {
        assertEquals("Matches", WordUtils.capitalize("matches"));
        // Only the first letter of each word is raised; the other letters keep their case and the
        // double space is kept.
        assertEquals("Goal  Per MATCH", WordUtils.capitalize("goal  per mATCH"));
        assertNull(WordUtils.capitalize(null));
    }
}
