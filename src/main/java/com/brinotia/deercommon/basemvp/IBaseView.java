package com.brinotia.deercommon.basemvp;

/**
 * Marks a view of the MVP kit, attached to a BasePresenter.
 */
public interface IBaseView {
}
