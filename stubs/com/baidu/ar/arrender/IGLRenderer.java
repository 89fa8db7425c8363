// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar.arrender;

public interface IGLRenderer {
    /** Runs the effects over the current input frame into the output. */
    void render();

    /** Frees what the engine holds for the texture. */
    void destroyTexture(Texture texture);
}
