/*
 * Single shared marker object; the private constructor leaves getInstance as the only source.
 */
package com.valrario.tipsterpro.io.model;

public class SeeAllModel {
    private static final SeeAllModel INSTANCE = new SeeAllModel();

    private SeeAllModel() {
    }

    public static SeeAllModel getInstance() {
        return INSTANCE;
    }
}
