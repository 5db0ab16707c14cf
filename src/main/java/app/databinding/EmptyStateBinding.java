/*
 * Keeps an empty-state root together with its description text and loading indicator; the joblist
 * container's inflate builds it after checking more views inside that root than it keeps here.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView caughtUpDescription;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Stores the references as passed, without any checks.
   */
  public EmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caughtUpDescription, @NonNull ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.caughtUpDescription = caughtUpDescription;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
