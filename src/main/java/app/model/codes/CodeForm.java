/*
 * Form with a label and an int value defaulting to 0, plus public static non-final int code
 * constants that any code may reassign.
 */
package app.model.codes;

import com.app.model.form.Form;

public class CodeForm extends Form {
    private String label;
    public static int CODE_30=30;
    public static int CODE_20=20;
    public static int CODE_10=10;
    public static int CODE_22=22;
    public static int CODE_21=21;
    public static int CODE_11=11;
    private int value = 0;

    public CodeForm() {
    }

    public int getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
