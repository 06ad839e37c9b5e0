/*
 * Base class holding an entry state. When none has been set, getEntryState reports SUCCESS, so a
 * freshly parsed object counts as successful.
 */
package com.valrario.tipsterpro.io.model;

import com.valrario.tipsterpro.common.EntryState;

public class StateModel {
    private EntryState mEntryState;

    public EntryState getEntryState() {
        if (mEntryState == null) {
            return EntryState.SUCCESS;
        }
        return mEntryState;
    }

    public void setEntryState(EntryState entryState) {
        mEntryState = entryState;
    }
}
