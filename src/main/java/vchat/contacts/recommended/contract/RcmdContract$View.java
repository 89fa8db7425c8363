package vchat.contacts.recommended.contract;

import vchat.common.mvp.ForegroundView;

/**
 * View side that receives the array of tag names to display.
 */
public interface RcmdContract$View extends ForegroundView {
    void showTagNames(String[] names);
}
