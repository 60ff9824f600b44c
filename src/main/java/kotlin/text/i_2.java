/*
 * Abstract subclass of y_2 that adds no members.
 */
package kotlin.text;

public abstract class i_2 extends y_2 {
}
