package com.telvobex.zipper.screen.lock.eutraled;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
