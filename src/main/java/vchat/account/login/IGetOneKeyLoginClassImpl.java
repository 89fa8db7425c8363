/*
 * Registers a single shared service that tells callers which activity class to open: the standard
 * login screen, or the code-entry screen for the one-key path.
 */
package vchat.account.login;

import com.norvarel.framework.core.service.QkServiceDeclare;
import com.kevin.core.app.IGetOneKeyLoginClass;

import vchat.account.login.eddielogin.EddieCodeLoginActivity;
import vchat.account.login.eddielogin.EddieLoginActivity;

@QkServiceDeclare(api = IGetOneKeyLoginClass.class, singleton = true)
public class IGetOneKeyLoginClassImpl implements IGetOneKeyLoginClass {
    @Override
    public Class getLoginClass() {
        return EddieLoginActivity.class;
    }
    @Override
    public Class getOneKeyLoginClass() {
        return EddieCodeLoginActivity.class;
    }
}
