/*
 * Exception carrying only a message, which is passed unchanged to BaseException.
 */
package unnamed;

public class ApiException extends BaseException {

    public ApiException(String message) {
        super(message);
    }
}
