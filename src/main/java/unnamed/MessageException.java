/*
 * Exception type derived from BaseException, created with or without a message.
 */
package unnamed;

public class MessageException extends BaseException {

    public MessageException() {}

    public MessageException(String message) {
        super(message);
    }
}
