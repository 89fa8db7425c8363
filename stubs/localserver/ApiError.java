// Part of the local stand-in for the app's API and passport servers (see LocalApiServer): an answer
// with a code other than 0, sent in the envelope's code and detail (passport: message).
package localserver;

final class ApiError extends Exception {
    final int code;

    ApiError(int code, String detail) {
        super(detail);
        this.code = code;
    }
}
