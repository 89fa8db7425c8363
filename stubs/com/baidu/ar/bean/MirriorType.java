// Stand-in for Baidu DuMix AR (com.baidu.ar), a native GPU beauty/AR engine not served here. Written
// from the callers.
package com.baidu.ar.bean;

public enum MirriorType {
    HORIZONTAL_MIRRIOR
}
