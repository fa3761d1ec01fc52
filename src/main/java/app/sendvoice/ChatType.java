/*
 * Chat kinds, each holding the string given to its constructor; GROUP holds GROUP_WIDGET.
 */
package app.sendvoice;

public enum ChatType {
    GROUP("GROUP_WIDGET"),
    NORMAL_CHAT("NORMAL_CHAT"),
    FAMILY("FAMILY"),
    SERVICE("SERVICE");
    
    public final String value;

    ChatType(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
