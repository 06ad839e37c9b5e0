/*
 * Base for match screens that receive a JsonMatchMetadata through fragment arguments. Subclass
 * factories store it with putMetadata, onCreate reads it back, and subclasses supply loadData;
 * sign-in changes are ignored.
 */
package com.valrario.tipsterpro.ui.match;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valrario.tipsterpro.io.model.JsonMatchMetadata;
import com.valrario.tipsterpro.ui.base.AbstractBaseFragment;

public abstract class BaseMatchFragment extends AbstractBaseFragment {

    public static final String EXTRA_MATCH_METADATA = "matchMetadata";

    private JsonMatchMetadata mMetadata;


    protected static void putMetadata(Bundle args, JsonMatchMetadata matchInfo) {
        args.putSerializable(EXTRA_MATCH_METADATA, matchInfo);
    }

    public String getMatchId() {
        // Null when no metadata arrived in the arguments or when the metadata holds no match.
        return mMetadata != null && mMetadata.getMatch() != null ? mMetadata.getMatch().getMatchId() : null;
    }

    public JsonMatchMetadata getMetadata() {
        return mMetadata;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unbox arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read on every onCreate; after recreation the fragment's retained arguments supply
            // the same metadata again.
            mMetadata = (JsonMatchMetadata) arguments.getSerializable(EXTRA_MATCH_METADATA);
        }
    }

    protected abstract void loadData();

    @Override
    protected void onUserSignInStateChanged() {
        // do nothing
    }
}
