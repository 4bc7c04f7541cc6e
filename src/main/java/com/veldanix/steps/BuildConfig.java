package com.veldanix.steps;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
