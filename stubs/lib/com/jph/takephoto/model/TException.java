package com.jph.takephoto.model;

/**
 * Stand-in for takephoto's exception: a take that could not be completed.
 */
public class TException extends Exception {
    public TException(String message) {
        super(message);
    }
}
