/*
 * Holds one permission name, C2D_MESSAGE, under the com.veldanix.steps package.
 */
package com.veldanix.steps;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.veldanix.steps.permission.C2D_MESSAGE";
    }
}
