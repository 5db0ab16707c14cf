/*
 * Groups a constraint-layout root with a title, an icon, an action button, a progress bar and a
 * RecyclerView, all fixed at construction. The class has no lookup of its own, so callers must
 * find the views and pass them in. getRoot returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class JobListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Arguments are stored in the order given, without null checks.
   */
  public JobListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatButton actionButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
