/*
 * Tab child fragment that hands the last recorded tab-switch source or target to onPause and
 * onResume hooks, then clears it.
 */
package vchat.common.mvp;

/**
 * 用于Tab的子fragment的基类 <br>
 *  如果需要用到toFrom变量的，在onResume/onPause中使用！
 */
public abstract class TabChildFragment<P extends ForegroundPresenter<?>> extends ForegroundFragment<P> {
  /**
   * Set by onTabChangeShow or onTabChangeHide and used by the next pause or resume only.
   */
  private String tempFromOrTo = null;

  @Override
  public void onPause() {
    super.onPause();
    // Cleared after use, so a later pause with no tab change passes null.
    onPause(tempFromOrTo);
    tempFromOrTo = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    onResume(tempFromOrTo);
    tempFromOrTo = null;
  }

  /**
   * Final so subclasses cannot override it; tab visibility is handled through the onPause and
   * onResume hooks.
   */
  @Override public final void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  /**
   * 重复点击当前Tab
   */
  public void onCurrentTabClickAgain(){
  }

  protected void onPause(String toFrom){
  }
  protected void onResume(String toFrom){
  }

  /**
   * 记录tab切换的来源/去向，在下一次onResume/onPause中回调后清空
   */
  public void onTabChangeShow(String toFrom) {
    tempFromOrTo = toFrom;
  }

  /**
   * 记录tab切换的来源/去向，在下一次onResume/onPause中回调后清空
   */
  public void onTabChangeHide(String toFrom) {
    tempFromOrTo = toFrom;
  }
}
