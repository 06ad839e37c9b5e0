/*
 * The four display states a UiModel can carry, one for each factory.
 */
package com.valrario.tipsterpro.io.model.mvvm;

public enum UiState {
    SUCCESS,
    EMPTY,
    ERROR,
    LOADING
}
