// Stand-in for Tapjoy's yes/no setting (the Tapjoy SDK is served by no registry).
package com.tapjoy;

public enum TJStatus {
    FALSE, TRUE
}
