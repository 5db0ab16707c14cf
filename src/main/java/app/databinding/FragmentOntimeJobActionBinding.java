/*
 * Inflates the fragment_ontime_job_action layout under a scrolling root and exposes eight of its
 * views as typed fields. The two-argument inflate inflates without attaching, then checks a fixed
 * list of ids inside a labelled block. It records each id before its lookup, so the first miss
 * leaves with that id and is reported in a NullPointerException. Unlike in the details binding,
 * every lookup here is checked, including the dragger and the spacer. The three-argument inflate
 * builds through the two-argument one and then optionally attaches the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

public final class FragmentOntimeJobActionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because inflate casts the inflated root to it; a layout with another
   * root type fails with ClassCastException after all the checks pass.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView addPhotosRecycler;

  /**
   * Filled from id btn_addPhoto; confirmButton and jobDetailsButton likewise come from btn_confirm
   * and btn_jobDetails.
   */
  @NonNull
  public final Button addPhotoButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton jobDetailsButton;

  @NonNull
  public final AppCompatEditText driverNotes;

  @NonNull
  public final TextView driverNotesTitle;

  @NonNull
  public final TextView jobDescriptionAction;

  @NonNull
  public final RadioGroup radioStatuses;

  public FragmentOntimeJobActionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView addPhotosRecycler, @NonNull Button addPhotoButton,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton jobDetailsButton,
      @NonNull AppCompatEditText driverNotes, @NonNull TextView driverNotesTitle,
      @NonNull TextView jobDescriptionAction, @NonNull RadioGroup radioStatuses) {
    this.rootView = rootView;
    this.addPhotosRecycler = addPhotosRecycler;
    this.addPhotoButton = addPhotoButton;
    this.confirmButton = confirmButton;
    this.jobDetailsButton = jobDetailsButton;
    this.driverNotes = driverNotes;
    this.driverNotesTitle = driverNotesTitle;
    this.jobDescriptionAction = jobDescriptionAction;
    this.radioStatuses = radioStatuses;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** As the two-argument form; with attachToParent the root is added to parent. */
  @NonNull
  public static FragmentOntimeJobActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    FragmentOntimeJobActionBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static FragmentOntimeJobActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the root comes back unattached and parent, if given, only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_ontime_job_action, parent, false);
    // Set before each lookup, so a break leaves the failing id here.
    int id;
    missingId: {
      // action is required but not kept, as are actionJobTitle, barrier1, btnSign, dragger,
      // photoMax, photoTitle, signatureTitle and spacer; missing any of them still stops the
      // inflate.
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(root, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionJobTitle;
      LinearLayoutCompat actionJobTitle = ViewBindings.findChildViewById(root, id);
      if (actionJobTitle == null) {
        break missingId;
      }

      id = R.id.addPhotosRecycler;
      RecyclerView addPhotosRecycler = ViewBindings.findChildViewById(root, id);
      if (addPhotosRecycler == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(root, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.btn_addPhoto;
      Button addPhotoButton = ViewBindings.findChildViewById(root, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton confirmButton = ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btn_jobDetails;
      MaterialButton jobDetailsButton = ViewBindings.findChildViewById(root, id);
      if (jobDetailsButton == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(root, id);
      if (btnSign == null) {
        break missingId;
      }

      // dragger is required here, whereas the details binding treats it as optional.
      id = R.id.dragger;
      View dragger = ViewBindings.findChildViewById(root, id);
      if (dragger == null) {
        break missingId;
      }

      id = R.id.driverNotes;
      AppCompatEditText driverNotes = ViewBindings.findChildViewById(root, id);
      if (driverNotes == null) {
        break missingId;
      }

      id = R.id.driverNotesTitle;
      TextView driverNotesTitle = ViewBindings.findChildViewById(root, id);
      if (driverNotesTitle == null) {
        break missingId;
      }

      id = R.id.jobDescriptionAction;
      TextView jobDescriptionAction = ViewBindings.findChildViewById(root, id);
      if (jobDescriptionAction == null) {
        break missingId;
      }

      id = R.id.photoMax;
      TextView photoMax = ViewBindings.findChildViewById(root, id);
      if (photoMax == null) {
        break missingId;
      }

      id = R.id.photoTitle;
      TextView photoTitle = ViewBindings.findChildViewById(root, id);
      if (photoTitle == null) {
        break missingId;
      }

      id = R.id.radioStatuses;
      RadioGroup radioStatuses = ViewBindings.findChildViewById(root, id);
      if (radioStatuses == null) {
        break missingId;
      }

      id = R.id.signatureTitle;
      TextView signatureTitle = ViewBindings.findChildViewById(root, id);
      if (signatureTitle == null) {
        break missingId;
      }

      // Unlike in the details binding, a missing spacer fails the inflate here.
      id = org.koin.android.R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(root, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after every check passes, so a missing view is
      // reported before any root type mismatch.
      return new FragmentOntimeJobActionBinding((NestedScrollView) root, addPhotosRecycler,
          addPhotoButton, confirmButton, jobDetailsButton, driverNotes, driverNotesTitle,
          jobDescriptionAction, radioStatuses);
    }
    // id is the one assigned just before the failed lookup; its full resource name goes into the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
