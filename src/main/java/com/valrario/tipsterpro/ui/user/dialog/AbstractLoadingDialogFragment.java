/*
 * Base for loading dialogs. It shows a title-less dialog with the fragment_loading layout and a
 * message, then calls bindContent once the activity is created so that a subclass can start its
 * work and observe the result.
 */
package com.valrario.tipsterpro.ui.user.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.valrario.tipsterpro.R;

public abstract class AbstractLoadingDialogFragment extends DialogFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView and onCreate, so subclasses can rely on the view and on anything
        // they prepared in onCreate.
        bindContent();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // Prevent visible bar in a dialog
        // Only outside taps are blocked; this line leaves back-button cancelling unchanged.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_loading, container, false);
        TextView description = rootView.findViewById(R.id.tvFragmentLoadingDescription);
        description.setText(getLoadingText());
        return rootView;
    }

    /**
     * Subclasses override this to change the message; by default it is the updating-profile
     * string.
     */
    protected String getLoadingText() {
        return getString(R.string.updating_profile);
    }

    protected abstract void bindContent();

}
