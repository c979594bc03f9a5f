package error;

/** An error the server reported (a nonzero code), with its message. */
public class ErrorEvent extends RuntimeException {

    public ErrorEvent(String message) {
        super(message);
    }
}
