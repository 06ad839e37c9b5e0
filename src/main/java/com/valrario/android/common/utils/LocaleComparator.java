/*
 * Orders objects by the string a subclass extracts from each, comparing those strings with a
 * Collator for the given locale rather than by raw character code.
 */
package com.valrario.android.common.utils;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Compare strings with locale and region
 */
public abstract class LocaleComparator<T> implements Comparator<T> {
    private final Collator mCollator;

    public LocaleComparator(Locale locale) {
        // Built once here and reused by every compare call.
        mCollator = Collator.getInstance(locale);
    }

    @Override
    public int compare(T first, T second) {
        return mCollator.compare(getCompareString(first), getCompareString(second));
    }

    /**
     * Get compare string from class
     */
    public abstract String getCompareString(T instance);
}
