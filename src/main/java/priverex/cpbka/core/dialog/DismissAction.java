/*
 * A single no-argument callback that the dialog's owner implements.
 */
package priverex.cpbka.core.dialog;

/**
 * Closes the dialog it belongs to.
 */
public interface DismissAction {
    void dismiss();
}
