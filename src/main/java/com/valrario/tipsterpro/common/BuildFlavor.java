package com.valrario.tipsterpro.common;

/**
 * Represents the values for application 'flavor'.
 */
public enum BuildFlavor {

    DEVELOPMENT("dev"),
    /**
     * PRODUCTION has a null value, so getValue callers must handle null.
     */
    PRODUCTION(null);

    private String mValue;

    BuildFlavor(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
