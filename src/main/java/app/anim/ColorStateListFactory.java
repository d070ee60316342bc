/*
 * Builds checked/unchecked color lists through one shared instance.
 */
package app.anim;

import android.content.res.ColorStateList;

import org.jetbrains.annotations.NotNull;

public final class ColorStateListFactory {

    @NotNull
    public static final ColorStateListFactory INSTANCE = new ColorStateListFactory();

    @NotNull
    public final ColorStateList createColorStateList(int checkedColor, int defaultColor) {
        // The empty state set matches any state, so it must stay last or checked views would also
        // get defaultColor.
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_checked}, new int[0]}, new int[]{checkedColor, defaultColor});
    }
}
