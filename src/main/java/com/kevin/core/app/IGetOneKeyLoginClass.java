package com.kevin.core.app;

/**
 * Names the login screens, so AppManager can close them without depending on the login module.
 */
public interface IGetOneKeyLoginClass {

    Class getLoginClass();

    Class getOneKeyLoginClass();
}
