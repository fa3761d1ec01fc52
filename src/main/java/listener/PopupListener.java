package listener;

/** Listener of a popup, the target a popup shadow style is attached to. */
public interface PopupListener {
}
