/*
 * Binds the defect details layout, a LinearLayoutCompat root holding date, state image and chevron
 * image views plus mileage, note, recipients and page state views, and a RadioGroup for odometer
 * units with km and mi buttons. bind looks up twenty-two child ids in a fixed nested order, stops
 * at the first one missing and throws naming it. Otherwise it passes the found views to the
 * constructor, which only stores them. One of those ids, the mileage divider, must exist for bind
 * to succeed but is kept in no field.
 */
package app.viewbinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvarix.driverapp.R;

public final class DefectDetailsBinding implements ViewBinding {

    /**
     * Found under R.id.date, the first id bind checks, so a layout lacking it fails before any
     * other lookup runs.
     */
    @NonNull
    public final TextView dateView;

    /**
     * LinearLayoutCompat container found under R.id.defectsWrapper, the second id checked.
     */
    @NonNull
    public final LinearLayoutCompat defectsWrapper;

    /**
     * Container found under R.id.detailsWrapper, checked third, right after defectsWrapper.
     */
    @NonNull
    public final LinearLayoutCompat detailsWrapper;

    /**
     * Image view found under R.id.imageChevron; the constructor receives it as chevron.
     */
    @NonNull
    public final AppCompatImageView imageChevron;

    /**
     * Image view found under R.id.imageState and passed to the constructor as state.
     */
    @NonNull
    public final AppCompatImageView imageState;

    /**
     * Radio button found under R.id.rbKm, an id that differs from this field's name; bind checks
     * it right after the page state divider.
     */
    @NonNull
    public final RadioButton kmButton;

    /**
     * Text view from R.id.mileageTitle, looked up only after the mileage divider was found.
     */
    @NonNull
    public final TextView mileageTitle;

    /**
     * Text view from R.id.mileageValue, checked between the mileage title and the mileage wrapper.
     */
    @NonNull
    public final TextView mileageValue;

    /**
     * The mileage container is a ConstraintLayout, unlike the LinearLayoutCompat wrappers kept for
     * the note and recipients views.
     */
    @NonNull
    public final ConstraintLayout mileageWrapper;

    /**
     * Radio button from R.id.rbMi, the second of the two radio buttons bind requires.
     */
    @NonNull
    public final RadioButton miButton;

    /**
     * Typed only as View, so any widget under R.id.noteDivider passes the lookup.
     */
    @NonNull
    public final View noteDivider;

    /**
     * Text view from R.id.noteTitle, checked right after noteDivider.
     */
    @NonNull
    public final TextView noteTitle;

    /**
     * Text view from R.id.noteValue, checked right after noteTitle.
     */
    @NonNull
    public final TextView noteValue;

    /**
     * LinearLayoutCompat from R.id.noteWrapper, the last of the note lookups.
     */
    @NonNull
    public final LinearLayoutCompat noteWrapper;

    /**
     * RadioGroup from R.id.odometerUnitsGroup; the km and mi buttons are found by their own ids,
     * not through this group.
     */
    @NonNull
    public final RadioGroup odometerUnitsGroup;

    /**
     * Text view from R.id.pageState, checked after the odometer units group.
     */
    @NonNull
    public final TextView pageState;

    /**
     * Plain View from R.id.pageStateDivider; any widget type under that id is accepted.
     */
    @NonNull
    public final View pageStateDivider;

    /**
     * Plain View from R.id.recipientsDivider, the first of the four recipients lookups.
     */
    @NonNull
    public final View recipientsDivider;

    /**
     * Text view from R.id.recipientsTitle, checked after recipientsDivider.
     */
    @NonNull
    public final TextView recipientsTitle;

    /**
     * Text view from R.id.recipientsValue, checked after recipientsTitle.
     */
    @NonNull
    public final TextView recipientsValue;

    /**
     * Container from R.id.recipientsWrapper, the final lookup; reaching it means every earlier id
     * was found.
     */
    @NonNull
    public final LinearLayoutCompat recipientsWrapper;

    /**
     * The view passed to bind, cast to LinearLayoutCompat, and returned unchanged by getRoot.
     */
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Assigns each argument to its field with no checks, so a caller other than bind must supply
     * non-null views itself; the parameter order follows bind's lookup order, minus the mileage
     * divider and with root first.
     */
    public DefectDetailsBinding(@NonNull LinearLayoutCompat rootView,
                                @NonNull TextView date,
                                @NonNull LinearLayoutCompat defectsWrapper,
                                @NonNull LinearLayoutCompat detailsWrapper,
                                @NonNull AppCompatImageView chevron,
                                @NonNull AppCompatImageView state,
                                @NonNull TextView mileageTitle,
                                @NonNull TextView mileageValue,
                                @NonNull ConstraintLayout mileageWrapper,
                                @NonNull View noteDivider,
                                @NonNull TextView noteTitle,
                                @NonNull TextView noteValue,
                                @NonNull LinearLayoutCompat noteWrapper,
                                @NonNull RadioGroup odometerUnitsGroup,
                                @NonNull TextView pageState,
                                @NonNull View pageStateDivider,
                                @NonNull RadioButton kmButton,
                                @NonNull RadioButton miButton,
                                @NonNull View recipientsDivider,
                                @NonNull TextView recipientsTitle,
                                @NonNull TextView recipientsValue,
                                @NonNull LinearLayoutCompat recipientsWrapper) {
        this.root = rootView;
        this.dateView = date;
        this.defectsWrapper = defectsWrapper;
        this.detailsWrapper = detailsWrapper;
        this.imageChevron = chevron;
        this.imageState = state;
        this.mileageTitle = mileageTitle;
        this.mileageValue = mileageValue;
        this.mileageWrapper = mileageWrapper;
        this.noteDivider = noteDivider;
        this.noteTitle = noteTitle;
        this.noteValue = noteValue;
        this.noteWrapper = noteWrapper;
        this.odometerUnitsGroup = odometerUnitsGroup;
        this.pageState = pageState;
        this.pageStateDivider = pageStateDivider;
        this.kmButton = kmButton;
        this.miButton = miButton;
        this.recipientsDivider = recipientsDivider;
        this.recipientsTitle = recipientsTitle;
        this.recipientsValue = recipientsValue;
        this.recipientsWrapper = recipientsWrapper;
    }

    @NonNull
    public static DefectDetailsBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when the chain falls through it still holds the
        // first id that returned null.
        int id;
        id = R.id.date;
        TextView date = ViewBindings.findChildViewById(rootView, id);
        if (date != null) {
            id = R.id.defectsWrapper;
            LinearLayoutCompat defectsWrapper = ViewBindings.findChildViewById(rootView, id);
            if (defectsWrapper != null) {
                id = R.id.detailsWrapper;
                LinearLayoutCompat detailsWrapper = ViewBindings.findChildViewById(rootView, id);
                if (detailsWrapper != null) {
                    id = R.id.imageChevron;
                    AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
                    if (chevron != null) {
                        id = R.id.imageState;
                        AppCompatImageView state = ViewBindings.findChildViewById(rootView, id);
                        if (state != null) {
                            // The mileage divider is required here although the constructor has no
                            // slot for it; a layout without it fails with its id name.
                            id = R.id.mileageDivider;
                            View mileageDivider = ViewBindings.findChildViewById(rootView, id);
                            if (mileageDivider != null) {
                                id = R.id.mileageTitle;
                                TextView mileageTitle = ViewBindings.findChildViewById(rootView, id);
                                if (mileageTitle != null) {
                                    id = R.id.mileageValue;
                                    TextView mileageValue = ViewBindings.findChildViewById(rootView, id);
                                    if (mileageValue != null) {
                                        id = R.id.mileageWrapper;
                                        ConstraintLayout mileageWrapper = ViewBindings.findChildViewById(rootView, id);
                                        if (mileageWrapper != null) {
                                            id = R.id.noteDivider;
                                            View noteDivider = ViewBindings.findChildViewById(rootView, id);
                                            if (noteDivider != null) {
                                                id = R.id.noteTitle;
                                                TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
                                                if (noteTitle != null) {
                                                    id = R.id.noteValue;
                                                    TextView noteValue = ViewBindings.findChildViewById(rootView, id);
                                                    if (noteValue != null) {
                                                        id = R.id.noteWrapper;
                                                        LinearLayoutCompat noteWrapper = ViewBindings.findChildViewById(rootView, id);
                                                        if (noteWrapper != null) {
                                                            id = R.id.odometerUnitsGroup;
                                                            RadioGroup odometerUnitsGroup = ViewBindings.findChildViewById(rootView, id);
                                                            if (odometerUnitsGroup != null) {
                                                                id = R.id.pageState;
                                                                TextView pageState = ViewBindings.findChildViewById(rootView, id);
                                                                if (pageState != null) {
                                                                    id = R.id.pageStateDivider;
                                                                    View pageStateDivider = ViewBindings.findChildViewById(rootView, id);
                                                                    if (pageStateDivider != null) {
                                                                        // These two lookups use the ids rbKm and rbMi, which
                                                                        // differ from the field names kmButton and miButton.
                                                                        id = R.id.rbKm;
                                                                        RadioButton kmButton = ViewBindings.findChildViewById(rootView, id);
                                                                        if (kmButton != null) {
                                                                            id = R.id.rbMi;
                                                                            RadioButton miButton = ViewBindings.findChildViewById(rootView, id);
                                                                            if (miButton != null) {
                                                                                id = R.id.recipientsDivider;
                                                                                View recipientsDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                if (recipientsDivider != null) {
                                                                                    id = R.id.recipientsTitle;
                                                                                    TextView recipientsTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (recipientsTitle != null) {
                                                                                        id = R.id.recipientsValue;
                                                                                        TextView recipientsValue = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (recipientsValue != null) {
                                                                                            id = R.id.recipientsWrapper;
                                                                                            LinearLayoutCompat recipientsWrapper = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (recipientsWrapper != null) {
                                                                                                // Reached only when all twenty-two lookups succeed;
                                                                                                // the cast throws ClassCastException if rootView
                                                                                                // isn't a LinearLayoutCompat.
                                                                                                return new DefectDetailsBinding((LinearLayoutCompat) rootView,
                                                                                                        date,
                                                                                                        defectsWrapper,
                                                                                                        detailsWrapper,
                                                                                                        chevron,
                                                                                                        state,
                                                                                                        mileageTitle,
                                                                                                        mileageValue,
                                                                                                        mileageWrapper,
                                                                                                        noteDivider,
                                                                                                        noteTitle,
                                                                                                        noteValue,
                                                                                                        noteWrapper,
                                                                                                        odometerUnitsGroup,
                                                                                                        pageState,
                                                                                                        pageStateDivider,
                                                                                                        kmButton,
                                                                                                        miButton,
                                                                                                        recipientsDivider,
                                                                                                        recipientsTitle,
                                                                                                        recipientsValue,
                                                                                                        recipientsWrapper);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if noteValue is missing, every lookup through noteTitle succeeds, id is left at
        // R.id.noteValue, and the message appends that id's resource name taken from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the stored root, the same object bind received.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}
