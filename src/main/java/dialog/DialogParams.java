package dialog;

/** Parameters of a dialog request. */
public class DialogParams {
}
