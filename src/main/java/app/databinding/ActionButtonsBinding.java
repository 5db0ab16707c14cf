/*
 * Wraps a layout root holding three buttons and a text label in typed fields. The only way the
 * shown code builds one is bind. It looks up each child by id under the given root and stops with
 * a NullPointerException at the first one absent. Otherwise it passes all four views and the root
 * to the constructor, and the fields never change after that. getRoot hands back the same root
 * that bind was given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import com.lorvarix.driverapp.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds three buttons and a label under a plain View root.
 */
public final class ActionButtonsBinding implements ViewBinding {
  /**
   * The view that bind was called with; it may be any View type, whereas the other bindings here
   * fix their root to a layout class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final AppCompatButton thirdButton;

  @NonNull
  public final TextView label;

  public ActionButtonsBinding(@NonNull View rootView, @NonNull AppCompatButton firstButton,
      @NonNull AppCompatButton secondButton, @NonNull AppCompatButton thirdButton,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Finds each view by the id of its field name; a missing one throws, naming its id. */
  @NonNull
  public static ActionButtonsBinding bind(@NonNull View rootView) {
    // Lookups run in field order, so when several views are absent the message names the first
    // one; with both secondButton and label gone, for example, it reports secondButton.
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
    AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, R.id.thirdButton);
    if (thirdButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.thirdButton));
    }
    TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
    if (label == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.label));
    }
    // The cast to View changes nothing: no root type is checked, so any view holding these
    // children is accepted.
    return new ActionButtonsBinding((View) rootView, firstButton, secondButton, thirdButton, label);
  }
}
