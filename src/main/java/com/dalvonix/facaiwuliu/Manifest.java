/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.dalvonix.facaiwuliu;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dalvonix.facaiwuliu.permission.JPUSH_MESSAGE";
    }
}
