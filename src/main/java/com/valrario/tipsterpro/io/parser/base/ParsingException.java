package com.valrario.tipsterpro.io.parser.base;

/**
 * An exception that can be thrown while parsing network response.
 */
public class ParsingException extends Exception {
    /**
     * A fixed value keeps the serialized form stable.
     */
    private static final long serialVersionUID = -3464030056999725401L;

    public ParsingException(String message) {
        super(message);
    }
}
