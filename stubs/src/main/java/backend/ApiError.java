/*
 * Part of the backend stand-in (see BackendServer): a business error, answered as HTTP 200 with
 * this ret_code and ret_msg.
 */
package backend;

class ApiError extends RuntimeException {

    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
