/*
 * Declares an empty marker type that carries no data.
 */
package vchat.common.manager

class SignInEvent
