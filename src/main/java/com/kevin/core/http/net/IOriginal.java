package com.kevin.core.http.net;

/**
 * Marks a response type that is read from the whole response body rather than from its data field.
 */
public interface IOriginal {
}
