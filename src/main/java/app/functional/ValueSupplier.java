/*
 * Supplies one untyped value on each call and takes no arguments.
 */
package app.functional;

public interface ValueSupplier {
    Object get();
}
