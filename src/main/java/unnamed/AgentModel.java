package unnamed;

/**
 * The screen behind a detail layout that shows an agent's agreement link. The link calls
 * onAgreementClick; screens name their handler onAgreementClick, showAgreement or
 * openLoanAgreement, so each of those names leads on to the next and a screen overrides the one
 * it uses.
 */
public interface AgentModel {

    default void onAgreementClick() {
        showAgreement();
    }

    default void showAgreement() {
        openLoanAgreement();
    }

    default void openLoanAgreement() {
    }
}
