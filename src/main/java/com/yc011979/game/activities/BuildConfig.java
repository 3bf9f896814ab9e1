package com.yc011979.game.activities;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
