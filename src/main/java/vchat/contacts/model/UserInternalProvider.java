/*
 * Declares a contacts-module type that inherits everything from IRelationProvider and adds no
 * members of its own.
 */
package vchat.contacts.model;

import vchat.common.provider.contacts.IRelationProvider;

public interface UserInternalProvider extends IRelationProvider {
}
