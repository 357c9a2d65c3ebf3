/*
 * A single no-argument callback that the dialog's owner implements.
 */
package priverex.cpbka.core.dialog;

/**
 * Closes the policy dialog once the user has answered it.
 */
public interface PolicyAgreementAction {
    void agree();
}
