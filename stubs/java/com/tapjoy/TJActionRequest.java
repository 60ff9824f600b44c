// Stand-in for Tapjoy's purchase or reward request (the Tapjoy SDK is served by no registry): the
// stand-in placement has no content, so none is ever made.
package com.tapjoy;

/**
 * Lacks the completed() and cancelled() methods of Tapjoy's request.
 */
public interface TJActionRequest {
}
