/*
 * Named text-size choices, each with a stored string key and a scale factor, plus a lookup from
 * key back to constant.
 */
package com.valrario.tipsterpro.common.settings;

import java.util.EnumSet;
import java.util.HashMap;

public enum FontSize {
    DEFAULT("default", 1.0f),
    SMALL("small", 0.85f),
    MEDIUM("medium", 1.0f),
    LARGE("large", 1.15f),
    EXTRA_LARGE("extraLarge", 1.3f);

    private String mValue;
    private float mScale;

    FontSize(String value, float scale) {
        mValue = value;
        mScale = scale;
    }

    public String getValue() {
        return mValue;
    }

    public float getScale() {
        return mScale;
    }

    /**
     * Filled once in the static block from every constant's key; the keys are all distinct, so no
     * entry replaces another.
     */
    private static final HashMap<String, FontSize> sLookup = new HashMap();
    static {
        for (FontSize size: EnumSet.allOf(FontSize.class)) {
            sLookup.put(size.getValue(), size);
        }
    }
    /**
     * Unknown or null keys fall back to DEFAULT, so get("huge") returns DEFAULT.
     * DisplayOptionsUtils treats DEFAULT as "use the device scale", unlike MEDIUM, which forces
     * 1.0.
     */
    public static FontSize get(String value) {
        FontSize fontSize = sLookup.get(value);
        return fontSize != null ? fontSize : DEFAULT;
    }
}
