package com.norvarel.framework.core.model;

/**
 * A mountable library module.
 */
public interface Module {

    String moduleName();

    int moduleVersion();
}
