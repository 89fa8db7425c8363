/*
 * Empty class that exists only to carry the BindingBuildInfo annotation.
 */
package vchat.faceme;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
