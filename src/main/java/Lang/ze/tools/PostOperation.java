/*
 * Declares an empty public class that holds no fields or methods.
 */
package Lang.ze.tools;

public class PostOperation {
}
