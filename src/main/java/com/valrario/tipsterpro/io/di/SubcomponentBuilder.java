/*
 * Generic builder contract whose build returns the created subcomponent of type T.
 */
package com.valrario.tipsterpro.io.di;

public interface SubcomponentBuilder<T> {
    T build();
}
