package com.pellera.legacy;

public final class BuildConfig {
}
