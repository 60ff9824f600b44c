/*
 * Lists three gender values as constants: MALE, FEMALE and OTHER.
 */
package account;

public enum Gender {

    MALE,
    FEMALE,
    OTHER,

}
