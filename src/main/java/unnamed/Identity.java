/*
 * Contract for the current user's sign-in state, user ID and credentials.
 */
package unnamed;

public interface Identity {

  boolean isAuthenticated();

  String getUserId();

  Credentials getCredentials();
}
