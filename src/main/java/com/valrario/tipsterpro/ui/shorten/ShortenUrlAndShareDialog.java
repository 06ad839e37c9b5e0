/*
 * Shows a loading dialog while a URL is shortened, then sends the short link as a plain-text
 * ACTION_SEND intent and closes itself. newInstance stores the URL in the arguments. onCreate
 * reads it back and gets ShortenUrlViewModel from the injected factory, which onAttach must
 * already have set. onActivityCreated starts the request and observes its state and its result. A
 * final state other than SUCCESS shows a retry toast and dismisses; SUCCESS delivers the data,
 * which triggers the share intent.
 */
package com.valrario.tipsterpro.ui.shorten;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrario.tipsterpro.R;
import com.valrario.tipsterpro.io.model.mvvm.UiState;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class ShortenUrlAndShareDialog extends DialogFragment {

  private static final String KEY_URL = "url";

  @Inject
  ViewModelProvider.Factory viewModelFactory;

  private String mUrl;
  private ShortenUrlViewModel mShortenUrlViewModel;

  public static ShortenUrlAndShareDialog newInstance(String url) {
    final Bundle args = new Bundle();
    args.putString(KEY_URL, url);
    final ShortenUrlAndShareDialog fragment = new ShortenUrlAndShareDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach so viewModelFactory is set before onCreate reads it.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      mUrl = args.getString(KEY_URL);
    }
    // Scoping to this fragment keeps the same view model across configuration changes of the
    // dialog.
    mShortenUrlViewModel = ViewModelProviders
        .of(this, viewModelFactory)
        .get(ShortenUrlViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_loading, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    fetchShortenUrl();
  }

  private void fetchShortenUrl() {
    mShortenUrlViewModel.shortenUrl(mUrl);

    mShortenUrlViewModel.getUpdateStatus().observe(this, uiState -> {
      // LOADING is ignored, so only a final state closes the dialog here; SUCCESS is left to the
      // data observer below.
      if (uiState == UiState.LOADING) {
        return;
      } else if (uiState != UiState.SUCCESS) {
        Toast.makeText(getContext(), R.string.try_again, Toast.LENGTH_SHORT).show();
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
      }
    });

    mShortenUrlViewModel.getData().observe(this, shortenerData -> {
      if (shortenerData == null) {
        return;
      }

      final Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
      sendIntent.putExtra(Intent.EXTRA_TEXT, shortenerData.shortLink);
      startActivity(sendIntent);

      dismissAllowingStateLoss();
    });
  }
}
