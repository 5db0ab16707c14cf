/*
 * Acts as a touch listener that turns taps on the right-hand drawable area of an edit text into a
 * callback, which receives the stored edit text.
 */
package app.util2;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableClickListener implements View.OnTouchListener {
    public final Function1<? super View, Unit> onClicked;
    public final EditText editText;

    public DrawableClickListener(AppCompatEditText $this$onRightDrawableClicked, Function1<? super View, Unit> onClicked) {
        this.onClicked = onClicked;
        this.editText = $this$onRightDrawableClicked;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Function1 onClicked = this.onClicked;
        EditText editText = this.editText;
        if (v instanceof EditText) {
            EditText tv = (EditText) v;
            // The zone starts where the total right padding begins, which includes the drawable.
            // For example, with a width of 400 and a total right padding of 60, any x of 340 or
            // more counts.
            if (event.getX() >= (float) (tv.getWidth() - tv.getTotalPaddingRight())) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onClicked.invoke(editText);
                }
                // Every event in the zone is consumed, but only the finger lift invokes the
                // callback, so one tap fires it once.
                return true;
            }
        }
        return false;
    }
}
