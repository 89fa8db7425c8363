/*
 * Wraps a VipManager.VipInfo passed as newVip, declared non-null, and returns it from getNewVip.
 */
package vchat.common.manager;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class VipChangeEvent {


    private VipManager.VipInfo newVip;

    public VipChangeEvent(@Nullable VipManager.VipInfo oldVip, @Nonnull VipManager.VipInfo newVip, boolean isVip) {
        this.newVip = newVip;
    }

    @Nonnull
    public VipManager.VipInfo getNewVip() {
        return newVip;
    }
}
