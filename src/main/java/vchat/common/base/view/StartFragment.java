/*
 * Adds two abstract boolean queries, shouldStart and isAutoStart, for subclasses to answer.
 */
package vchat.common.base.view;

public abstract class StartFragment extends BaseFragmentOlder{

    public abstract boolean shouldStart();
    public abstract boolean isAutoStart();


}
