// Stand-in for the ad SDK classes of com.elvenor.advlib that the tree lacks; the SDK is not served
// here. Written from the callers.
package com.elvenor.advlib.core;

/** Loads the ad a request parameter asks for and answers its ADLoadListener. */
public interface IMultiAdRequest {
    void invokeADV(AdRequestParam param);
}
