package com.valrario.tipsterpro.exception;

/**
 * Thrown for an odds or handicap value that cannot be formatted.
 */
public class OddsFormatException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    public OddsFormatException(String message) {
        super(message);
    }
}
