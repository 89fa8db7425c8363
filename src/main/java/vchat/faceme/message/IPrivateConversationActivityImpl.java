/*
 * Supplies the PrivateConversationActivity class through the IPrivateConversationActivity
 * interface, so code holding only the interface can get it; the annotation names that interface as
 * api and sets singleton to true.
 */
package vchat.faceme.message;

import com.norvarel.framework.core.service.QkServiceDeclare;

import vchat.common.IPrivateConversationActivity;
import vchat.faceme.message.view.activity.PrivateConversationActivity;

@QkServiceDeclare(api = IPrivateConversationActivity.class, singleton = true)
public class IPrivateConversationActivityImpl implements IPrivateConversationActivity {
    @Override
    public Class getPrivateConversationActivityClass() {
        return PrivateConversationActivity.class;
    }
}
