/*
 * Enumerates data center identifiers: five numbered 1 to 5, plus 100.
 */
package datacenter;

public enum DataCenter {
    DATA_CENTER_1,
    DATA_CENTER_2,
    DATA_CENTER_3,
    DATA_CENTER_4,
    DATA_CENTER_5,
    DATA_CENTER_100,
}
