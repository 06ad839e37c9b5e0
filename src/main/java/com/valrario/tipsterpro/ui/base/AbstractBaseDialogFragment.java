package com.valrario.tipsterpro.ui.base;

import android.support.v4.app.DialogFragment;

/**
 * Common parent of the app's own dialogs (daily login, feedback, feedback preview, bet). They use
 * only the DialogFragment API.
 */
public abstract class AbstractBaseDialogFragment extends DialogFragment {
}
