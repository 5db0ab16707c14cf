/*
 * Inflates fragment_ontime_notes and holds its LinearLayout root with the notes input and the save
 * button. Both inflate overloads end in bind, which looks up notesInput and then saveButton by ID.
 * It throws a NullPointerException naming the first one missing, so a binding always has both
 * views set. When attachToParent is true, parent must be non-null, since the unattached root is
 * added to it explicitly.
 */
package com.lorvarix.driverapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lorvarix.driverapp.R;

/** Views of fragment_ontime_notes.xml. */
public final class FragmentOntimeNotesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatEditText notesInput;
    @NonNull
    public final MaterialButton saveButton;

    private FragmentOntimeNotesBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText notesInput, @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.notesInput = notesInput;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOntimeNotesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOntimeNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the inflated layout itself; the optional
        // attach follows as a separate step.
        View root = inflater.inflate(R.layout.fragment_ontime_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOntimeNotesBinding bind(@NonNull View rootView) {
        // Each lookup first stores its ID in id, which the failure branch passes to missing.
        int id;
        id = R.id.notesInput;
        AppCompatEditText notesInput = ViewBindings.findChildViewById(rootView, id);
        if (notesInput == null) {
            throw missing(rootView, id);
        }
        id = R.id.saveButton;
        MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            throw missing(rootView, id);
        }
        // The root is cast last; a top view other than LinearLayout throws ClassCastException
        // here.
        return new FragmentOntimeNotesBinding((LinearLayout) rootView, notesInput, saveButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
