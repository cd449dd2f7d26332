package app.ui.dialog;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

/**
 * Pressed-state looks: a text colour that changes while pressed, and a dimming press effect for
 * image buttons.
 */
public class TextColorHelper {

    /** Text in normalColorRes, pressedColorRes while pressed. */
    public static void setPressedTextColor(TextView view, int normalColorRes, int pressedColorRes) {
        int normal = view.getResources().getColor(normalColorRes);
        int pressed = view.getResources().getColor(pressedColorRes);
        view.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{pressed, normal}));
    }

    /**
     * Text in normalColorRes, pressedColorRes while pressed, disabledColorRes while disabled
     * (-1: no own disabled colour).
     */
    public static void setPressedTextColor(TextView view, int pressedColorRes, int normalColorRes,
                                           int disabledColorRes) {
        if (disabledColorRes == -1) {
            setPressedTextColor(view, normalColorRes, pressedColorRes);
            return;
        }
        int normal = view.getResources().getColor(normalColorRes);
        int pressed = view.getResources().getColor(pressedColorRes);
        int disabled = view.getResources().getColor(disabledColorRes);
        view.setTextColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_pressed},
                        new int[]{}},
                new int[]{disabled, pressed, normal}));
    }

    /** The view dims while it is touched. */
    public static void applyImagePressEffect(View view) {
        view.setOnTouchListener(new PressEffectTouchListener(view));
    }

    /** Touching the trigger dims the target (an icon inside a clickable layout). */
    public static void applyImagePressEffect(View trigger, View target) {
        trigger.setOnTouchListener(new PressEffectTouchListener(target));
    }

    /**
     * Text press effect: with both colour resources given (non-zero) a pressed text colour, else
     * the view dims while touched.
     */
    public static void applyTextPressEffect(TextView view, int normalColorRes, int pressedColorRes) {
        if (normalColorRes != 0 && pressedColorRes != 0) {
            setPressedTextColor(view, normalColorRes, pressedColorRes);
        } else {
            applyImagePressEffect(view);
        }
    }
}
