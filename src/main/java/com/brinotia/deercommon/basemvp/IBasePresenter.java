/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package com.brinotia.deercommon.basemvp;

public interface IBasePresenter {

}
