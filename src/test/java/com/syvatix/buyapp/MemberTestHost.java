package com.syvatix.buyapp;

import java.lang.reflect.Field;

/** The host's part for the member screens (issue 6). */
final class MemberTestHost {

    private MemberTestHost() {
    }

    /**
     * ButterKnife turns its click listeners off for one main-looper turn after each click; a test
     * that ended before that turn ran leaves them off for the next test, so they are turned on.
     */
    static void enableClicks() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
