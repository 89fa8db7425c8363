// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar.arrender;

/** A GL texture handed to the engine: id, native handle and target type. */
public class Texture {

    private int id;
    private long handle;
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    public void setType(int type) {
        this.type = type;
    }
}
