/*
 * A single no-argument callback that the dialog's owner implements.
 */
package priverex.cpbka.core.dialog;

/**
 * Closes the exit dialog before the app finishes.
 */
public interface FinishAction {
    void finish();
}
