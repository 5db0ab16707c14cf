/*
 * Holds a constraint-layout root and eight views inside it: three images, two texts, a
 * RecyclerView, a selector widget and a save-continue widget. Nothing here looks views up or
 * checks them. Whoever calls the constructor must find each view and pass it in, and the fields
 * keep those references unchanged afterwards. getRoot returns the root as a plain View, as the
 * ViewBinding interface requires.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvarix.mobileuicomponentsandroid.widget.DefectStateSaveContinueWidgetView;
import com.lorvarix.mobileuicomponentsandroid.widget.DefectStateSelectorWidgetView;

public final class DefectStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final DefectStateSaveContinueWidgetView saveContinueWidget;

  @NonNull
  public final DefectStateSelectorWidgetView selectorWidget;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final TextView subtitleText;

  public DefectStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerImage,
      @NonNull DefectStateSaveContinueWidgetView saveContinueWidget,
      @NonNull DefectStateSelectorWidgetView selectorWidget,
      @NonNull AppCompatImageView secondImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull AppCompatImageView thirdImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.saveContinueWidget = saveContinueWidget;
    this.selectorWidget = selectorWidget;
    this.secondImage = secondImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.thirdImage = thirdImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
