// Stand-in for Google DataTransport's database error: the event store could not be used.
package persistence;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
