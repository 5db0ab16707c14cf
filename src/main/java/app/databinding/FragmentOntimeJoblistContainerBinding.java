/*
 * Inflates the fragment_ontime_joblist_container layout and exposes its RecyclerView plus an
 * EmptyStateBinding built from the included empty-state root. The checks use two nested labelled
 * blocks. The outer block tracks ids under the main root and the inner one tracks ids under the
 * empty-state root. Each block has its own throw after it, so the message resolves the id through
 * the view it was looked up under. Only a two-argument inflate exists, and it never attaches the
 * root to parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvarix.driverapp.R;

public final class FragmentOntimeJoblistContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateBinding emptyView;

  @NonNull
  public final RecyclerView recycler;

  public FragmentOntimeJoblistContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateBinding emptyView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOntimeJoblistContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.fragment_ontime_joblist_container, parent, false);
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(root, id);
      if (emptyView == null) {
        break missingId;
      }

      // Views inside the included empty-state layout
      int emptyViewId;
      // Entered only once the empty-state root exists; a miss inside breaks here and reports
      // emptyViewId, resolved through emptyView's resources.
      missingEmptyViewId: {
        // allCaughtUp and imageView are required but not passed on; EmptyStateBinding keeps only
        // the description and the loading indicator.
        emptyViewId = R.id.allCaughtUp;
        TextView allCaughtUp = ViewBindings.findChildViewById(emptyView, emptyViewId);
        if (allCaughtUp == null) {
          break missingEmptyViewId;
        }

        emptyViewId = R.id.caughtUpDescription;
        TextView caughtUpDescription = ViewBindings.findChildViewById(emptyView, emptyViewId);
        if (caughtUpDescription == null) {
          break missingEmptyViewId;
        }

        emptyViewId = R.id.imageView;
        ImageView imageView = ViewBindings.findChildViewById(emptyView, emptyViewId);
        if (imageView == null) {
          break missingEmptyViewId;
        }

        emptyViewId = R.id.loadingIndicator;
        ProgressBar loadingIndicator = ViewBindings.findChildViewById(emptyView, emptyViewId);
        if (loadingIndicator == null) {
          break missingEmptyViewId;
        }

        // Casting emptyView to ConstraintLayout throws ClassCastException if the included layout
        // has another root type.
        EmptyStateBinding binding_emptyView = new EmptyStateBinding((ConstraintLayout) emptyView,
            caughtUpDescription, loadingIndicator);

        id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(root, id);
        if (recycler == null) {
          // This break targets the outer block, so a missing recycler is reported through id and
          // root rather than through the empty-state variables.
          break missingId;
        }

        return new FragmentOntimeJoblistContainerBinding((ConstraintLayout) root, binding_emptyView,
            recycler);
      }
      String missingEmptyView = emptyView.getResources().getResourceName(emptyViewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingEmptyView));
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
