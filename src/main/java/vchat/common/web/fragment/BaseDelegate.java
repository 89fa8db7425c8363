/*
 * Fragment base that builds its view from getLayout(). An Integer is inflated as a layout resource
 * without attaching it to the container, a View is used as is, and anything else throws
 * ClassCastException. The resulting view is passed to bindView before onCreateView returns it.
 */
package vchat.common.web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseDelegate extends Fragment {

  /**
   * 绑定视图
   *
   * @param view
   */
  public abstract void bindView(@Nullable Bundle savedInstanceState, @NonNull View view);

  /** View或者layout id */
  public abstract Object getLayout();

  /** 初始化 */
  @Nullable
  @Override
  public View onCreateView(
          LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = null;
    // getLayout() is called up to three times here, so implementations should return the same
    // value on each call.
    if (getLayout() instanceof Integer) {
      view =
              inflater.inflate(
                      (int) getLayout(), container,
                      false); // 不接管父类viewGroup,即不能设置颜色, wrap_content,match_parent等属性
    } else if (getLayout() instanceof View) {
      view = (View) getLayout();
    } else {

      throw new ClassCastException("type of setLayout() must be int or View!");
    }
    bindView(savedInstanceState, view);
    return view;
  }
}
