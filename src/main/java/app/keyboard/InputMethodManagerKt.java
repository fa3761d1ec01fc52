package app.keyboard;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import fO655.zQ11_2;

import kr40.Ki1_2;

public final class InputMethodManagerKt {
    /**
     * Gets an InputMethodManager from the given context, looked up by its class.
     */
    public static final InputMethodManager getInputMethodManager(Context $this$inputMethodManager) {
        zQ11_2.Pg4($this$inputMethodManager,"$this$inputMethodManager");
        return Ki1_2.OX7($this$inputMethodManager, InputMethodManager.class);
    }
}
