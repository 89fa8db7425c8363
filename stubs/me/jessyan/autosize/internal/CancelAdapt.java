// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served here. Written from the callers:
// marks an activity or fragment whose layout is not to be rescaled. This stand-in rescales nothing.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
