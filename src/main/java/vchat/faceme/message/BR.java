/*
 * Holds binding-resource id constants; _all, with value 0, is the only one.
 */
package vchat.faceme.message;

public class BR {
  public static final int _all = 0;
}
