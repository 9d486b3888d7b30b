package com.dorvivia.pin.lock.screen.ramadan.islam.free;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
