/*
 * Declares no fields or methods, so binding JSON to it keeps no values.
 */
package com.valrario.tipsterpro.io.model;

public class JsonPlaceBetData {}
