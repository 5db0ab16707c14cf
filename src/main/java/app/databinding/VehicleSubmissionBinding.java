package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvarix.mobileuicomponentsandroid.widget.VehicleSubmissionResultWidget;

/**
 * Holds the views of a vehicle submission result screen. Callers supply every view; nothing is
 * looked up here.
 */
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
   * Parameter order differs from field order. iconImage and messageText come first and rootView is
   * seventh. The two buttons and the two images share types, so swapped arguments still compile.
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

}
