/*
 * Single shared marker instance; the private constructor leaves getInstance as the only way to
 * obtain one.
 */
package com.valrario.tipsterpro.io.model;

public class LoadingModel {
    private static final LoadingModel INSTANCE = new LoadingModel();

    private LoadingModel() {
    }

    public static LoadingModel getInstance() {
        return INSTANCE;
    }
}
