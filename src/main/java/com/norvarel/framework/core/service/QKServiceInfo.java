package com.norvarel.framework.core.service;

@Deprecated
public class QKServiceInfo {

    /**
     * The Interface for the service, as the key for the service
     */
    public Class interfaceClass;

    /**
     * The implementation class of the service
     */
    public Class implementationClass;

    /**
     * The instance for the service, if has
     */
    public Object instance;

    /**
     * Whether the service is single mode, single object life for an application
     */
    public boolean singleton;

}
