/*
 * Binds one row view to its icon, title and subtitle. bind looks each child up by id under the
 * given root in field order and throws a NullPointerException naming the first absent id. Once all
 * three are found, it casts the root to ConstraintLayout and builds the binding. getRoot returns
 * that root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one item row: an icon, a title and a subtitle.
 */
public final class OntimeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the views as given; bind is the shown path that supplies checked, non-null ones.
   */
  public OntimeItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Finds each view by the id of its field name; a missing one throws, naming its id. */
  @NonNull
  public static OntimeItemBinding bind(@NonNull View rootView) {
    // Checked first, so if icon and subtitleText are both missing the message names icon.
    AppCompatImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.icon));
    }
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.titleText));
    }
    TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitleText);
    if (subtitleText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.subtitleText));
    }
    // The root cast comes after the child checks, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child was found.
    return new OntimeItemBinding((ConstraintLayout) rootView, icon, titleText, subtitleText);
  }
}
