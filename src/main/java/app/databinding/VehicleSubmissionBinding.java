/*
 * Binds a constraint-layout root to two buttons, two images, an icon, a message text and a result
 * widget. bind finds each child by id under the given root and throws a NullPointerException
 * naming the first missing id. Otherwise it passes all the children and the root to the
 * constructor. The constructor's parameter order does not follow the field order, so callers must
 * match arguments by position with care.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvarix.driverapp.R;

import com.lorvarix.mobileuicomponentsandroid.widget.VehicleSubmissionResultWidget;

public final class VehicleSubmissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final VehicleSubmissionResultWidget resultWidget;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView iconImage;

  /**
   * Parameters run iconImage, messageText, firstButton, secondButton, firstImage, secondImage,
   * rootView, resultWidget. The root is seventh, not first, and icon and message lead even though
   * their fields are declared last. Two AppCompatButton and two AppCompatImageView parameters sit
   * side by side, so swapping either pair compiles without error.
   */
  public VehicleSubmissionBinding(@NonNull ImageView iconImage, @NonNull TextView messageText,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ConstraintLayout rootView, @NonNull VehicleSubmissionResultWidget resultWidget) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.resultWidget = resultWidget;
    this.messageText = messageText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Finds each view by the id of its field name; a missing one throws, naming its id. */
  @NonNull
  public static VehicleSubmissionBinding bind(@NonNull View rootView) {
    // Lookups follow the constructor's parameter order rather than the field order; iconImage is
    // tried first, so with it and resultWidget both absent the message names iconImage.
    ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.iconImage);
    if (iconImage == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.iconImage));
    }
    TextView messageText = ViewBindings.findChildViewById(rootView, R.id.messageText);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.messageText));
    }
    AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, R.id.firstButton);
    if (firstButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.firstButton));
    }
    AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, R.id.secondButton);
    if (secondButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.secondButton));
    }
    AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.firstImage);
    if (firstImage == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.firstImage));
    }
    AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImage);
    if (secondImage == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.secondImage));
    }
    // Checked last; findChildViewById returns its generic type unchecked, so a view of another
    // class under this id would fail at this assignment with ClassCastException rather than at the
    // null check.
    VehicleSubmissionResultWidget resultWidget = ViewBindings.findChildViewById(rootView, R.id.resultWidget);
    if (resultWidget == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.resultWidget));
    }
    // rootView becomes the seventh argument after a cast to ConstraintLayout, which can throw
    // ClassCastException only after all seven children were found.
    return new VehicleSubmissionBinding(iconImage, messageText, firstButton, secondButton, firstImage,
        secondImage, (ConstraintLayout) rootView, resultWidget);
  }
}
