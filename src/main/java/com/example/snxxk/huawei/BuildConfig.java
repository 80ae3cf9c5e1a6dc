package com.example.snxxk.huawei;

/**
 * A class present the debug info.
 */
public final class BuildConfig {
	public final static boolean DEBUG = true;
}
