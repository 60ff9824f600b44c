/*
 * Enumerates component kinds; SEGMENT is the only constant declared.
 */
package account;

public enum ComponentType{

    SEGMENT
    }
