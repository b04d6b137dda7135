// Stand-in for the VPN SDK's partner-API error: the HTTP status (0 when the backend was not reached) and the backend's result code.
package errors;

public class ApiError extends Exception {
    public final int code;
    public final String content;

    public ApiError(int code, String content) {
        super(code == 0 ? content : "HTTP " + code + ": " + content);
        this.code = code;
        this.content = content;
    }

    public ApiError(Throwable cause) {
        super(String.valueOf(cause), cause);
        this.code = 0;
        this.content = String.valueOf(cause);
    }
}
