/*
 * Nests an empty permission class inside a final Manifest class.
 */
package com.pellera.legacy;

public final class Manifest {
    public static final class permission {
    }
}
