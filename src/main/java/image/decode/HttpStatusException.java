/*
 * An IOException whose message ends with the status code: message "Request failed" with status 404
 * gives "Request failed, status code: 404".
 */
package image.decode;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public HttpStatusException(int statusCode, String message, IOException cause) {
        super(message + ", status code: " + statusCode, cause);
    }
}
