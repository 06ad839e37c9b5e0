package com.valrario.tipsterpro.common;

/**
 * Represents each of the possible state of an entry.
 */
public enum EntryState {

    /**
     * FOLLOW_LOADING is separate from LOADING, so switches must handle all three states.
     */
    LOADING, FOLLOW_LOADING, SUCCESS;
}
