package com.kevin.core.http;

/**
 * Lets the HTTP layer end the session when the server says the login is no longer valid.
 */
public interface ILoginManagerService {

    void logout();
}
