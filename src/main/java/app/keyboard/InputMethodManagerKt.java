/*
 * Fetches the InputMethodManager system service for a non-null context through ContextCompat,
 * returning whatever getSystemService yields, which may be null.
 */
package app.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class InputMethodManagerKt {
    public static final InputMethodManager getInputMethodManager(Context context) {
        Intrinsics.checkNotNullParameter(context,"context");
        return ContextCompat.getSystemService(context, InputMethodManager.class);
    }
}
