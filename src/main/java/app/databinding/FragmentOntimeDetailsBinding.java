/*
 * Inflates the fragment_ontime_details layout and exposes thirteen of its views, plus the root, as
 * typed fields. The two-argument inflate inflates the layout detached from parent, then walks a
 * fixed list of ids inside a labelled block. Each lookup records its id first, so a miss breaks
 * out with that id still set and the code after the block throws a NullPointerException naming it.
 * Some views are only checked and then dropped, a few are looked up with no check at all, and the
 * rest go to the constructor. The three-argument inflate wraps the two-argument one and attaches
 * the root afterwards if asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

public final class FragmentOntimeDetailsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Filled from the view with id action; the field name differs from that id.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView addPhotosRecycler;

  @NonNull
  public final TextView arrivalValue;

  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final AppCompatEditText driverNotes;

  @NonNull
  public final TextView durationValue;

  @NonNull
  public final TextView jobAddress;

  @NonNull
  public final AppCompatImageView navigation;

  @NonNull
  public final TextView notes;

  @NonNull
  public final MaterialButton onTimeStatus;

  @NonNull
  public final TextView onTimeTitle;

  @NonNull
  public final TextView orderNumber;

  /**
   * Parameters come in the same order as the fields; inflate passes the view it found under id
   * action as actionButton.
   */
  public FragmentOntimeDetailsBinding(@NonNull View rootView, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView addPhotosRecycler, @NonNull TextView arrivalValue,
      @NonNull Button btnAddPhoto, @NonNull TextView contactName,
      @NonNull AppCompatEditText driverNotes, @NonNull TextView durationValue,
      @NonNull TextView jobAddress, @NonNull AppCompatImageView navigation, @NonNull TextView notes,
      @NonNull MaterialButton onTimeStatus, @NonNull TextView onTimeTitle,
      @NonNull TextView orderNumber) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addPhotosRecycler = addPhotosRecycler;
    this.arrivalValue = arrivalValue;
    this.btnAddPhoto = btnAddPhoto;
    this.contactName = contactName;
    this.driverNotes = driverNotes;
    this.durationValue = durationValue;
    this.jobAddress = jobAddress;
    this.navigation = navigation;
    this.notes = notes;
    this.onTimeStatus = onTimeStatus;
    this.onTimeTitle = onTimeTitle;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** As the two-argument form; with attachToParent the root is added to parent. */
  @NonNull
  public static FragmentOntimeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The two-argument form never attaches the root, so attaching here, after every required view
    // was found, leaves parent untouched when the layout throws.
    FragmentOntimeDetailsBinding binding = inflate(inflater, parent);
    // With attachToParent true, parent must not be null, because addView is called on it directly
    // and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters; throws
   * NullPointerException naming the first required id that the layout lacks.
   */
  @NonNull
  public static FragmentOntimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_ontime_details, parent, false);
    // Set just before each lookup, so breaking out of the block leaves the failing id here for the
    // message.
    int id;
    // Any break from this block means a required view is missing; the block is otherwise left only
    // through the return at its end.
    missingId: {
      // OrderNumberTitle is required to exist but is not handed to the constructor, like barrier1,
      // btnSign, contact, customerInfo, customerTitle, decline and several title, planned and
      // photo texts further down.
      id = R.id.OrderNumberTitle;
      TextView OrderNumberTitle = ViewBindings.findChildViewById(root, id);
      if (OrderNumberTitle == null) {
        break missingId;
      }

      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(root, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.addPhotosRecycler;
      RecyclerView addPhotosRecycler = ViewBindings.findChildViewById(root, id);
      if (addPhotosRecycler == null) {
        break missingId;
      }

      id = R.id.arrivalValue;
      TextView arrivalValue = ViewBindings.findChildViewById(root, id);
      if (arrivalValue == null) {
        break missingId;
      }

      // barrier1 is a ConstraintLayout Barrier, which only positions other views, yet its absence
      // still fails the whole inflate.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(root, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.btn_addPhoto;
      Button btnAddPhoto = ViewBindings.findChildViewById(root, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_sign;
      Button btnSign = ViewBindings.findChildViewById(root, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.contact;
      AppCompatImageView contact = ViewBindings.findChildViewById(root, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(root, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.customerInfo;
      LinearLayoutCompat customerInfo = ViewBindings.findChildViewById(root, id);
      if (customerInfo == null) {
        break missingId;
      }

      id = R.id.customerTitle;
      TextView customerTitle = ViewBindings.findChildViewById(root, id);
      if (customerTitle == null) {
        break missingId;
      }

      id = R.id.decline;
      MaterialButton decline = ViewBindings.findChildViewById(root, id);
      if (decline == null) {
        break missingId;
      }

      // Optional views, not required to be present
      View divider1 = ViewBindings.findChildViewById(root, R.id.divider1);

      // These lookups have no null check and their results are not passed on, so a layout without
      // the dividers or the dragger still inflates.
      View divider2 = ViewBindings.findChildViewById(root, R.id.divider2);

      View divider3 = ViewBindings.findChildViewById(root, R.id.divider3);

      View divider4 = ViewBindings.findChildViewById(root, R.id.divider4);

      View dragger = ViewBindings.findChildViewById(root, R.id.dragger);

      // Checks resume here in this order, so with both driverNotes and notes absent the message
      // names driverNotes.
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

      id = R.id.durationValue;
      TextView durationValue = ViewBindings.findChildViewById(root, id);
      if (durationValue == null) {
        break missingId;
      }

      id = R.id.jobAddress;
      TextView jobAddress = ViewBindings.findChildViewById(root, id);
      if (jobAddress == null) {
        break missingId;
      }

      id = R.id.navigation;
      AppCompatImageView navigation = ViewBindings.findChildViewById(root, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(root, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notesTitle;
      TextView notesTitle = ViewBindings.findChildViewById(root, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.onTimeStatus;
      MaterialButton onTimeStatus = ViewBindings.findChildViewById(root, id);
      if (onTimeStatus == null) {
        break missingId;
      }

      id = R.id.onTimeTitle;
      TextView onTimeTitle = ViewBindings.findChildViewById(root, id);
      if (onTimeTitle == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(root, id);
      if (orderNumber == null) {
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

      id = R.id.plannedArrival;
      TextView plannedArrival = ViewBindings.findChildViewById(root, id);
      if (plannedArrival == null) {
        break missingId;
      }

      id = R.id.plannedDuration;
      TextView plannedDuration = ViewBindings.findChildViewById(root, id);
      if (plannedDuration == null) {
        break missingId;
      }

      id = R.id.signatureTitle;
      TextView signatureTitle = ViewBindings.findChildViewById(root, id);
      if (signatureTitle == null) {
        break missingId;
      }

      // Looked up without a check, like the dividers, so a missing spacer does not throw.
      Space spacer = ViewBindings.findChildViewById(root, org.koin.android.R.id.spacer);

      // The root is only cast to View, so any root type in the layout is accepted; the
      // checked-but-dropped views are left out of this call.
      return new FragmentOntimeDetailsBinding((View) root, action, addPhotosRecycler, arrivalValue,
          btnAddPhoto, contactName, driverNotes, durationValue, jobAddress, navigation, notes,
          onTimeStatus, onTimeTitle, orderNumber);
    }
    // Reached only through a break, with id holding the value assigned just before the null
    // lookup; getResourceName turns it into the full package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
