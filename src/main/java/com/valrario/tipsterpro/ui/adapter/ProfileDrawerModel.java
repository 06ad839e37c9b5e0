/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.valrario.tipsterpro.ui.adapter;

public class ProfileDrawerModel {
}
