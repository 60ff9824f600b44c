/*
 * Callback for index changes whose default body does nothing, so implementers override it only
 * when needed.
 */
package app.gifting;

public interface GiftOptionListener {

    default void onIndexChanged(int position) {
    }

}
