/*
 * Builds a LogChannel for a given Logger; creation may throw InvalidKeyException.
 */
package app.logging2;

import java.security.InvalidKeyException;

import logcore.LogChannel;

public interface LoggerFactory {

    LogChannel createHandler(Logger logger) throws InvalidKeyException;

}
