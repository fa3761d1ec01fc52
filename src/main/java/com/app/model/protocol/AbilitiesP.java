/*
 * Server reply holding a list of DialogButton entries, plus BaseProtocol's error fields.
 */
package com.app.model.protocol;

import com.app.model.protocol.bean.DialogButton;
import java.util.List;

/** Server reply bean. */
public class AbilitiesP extends BaseProtocol {
    public List<DialogButton> dialog;

    public List<DialogButton> getDialog() { return dialog; }
}
