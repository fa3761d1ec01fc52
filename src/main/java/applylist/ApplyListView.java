package applylist;

import exitnotice.ExitNoticeView;

/** A family's join applications, with a selection that can be agreed to or ignored at once. */
public interface ApplyListView extends ExitNoticeView {

    /** The selection is cleared (the select-all icon too). */
    void resetSelection();
}
