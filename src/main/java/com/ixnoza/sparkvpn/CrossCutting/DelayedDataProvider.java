/*
 * Maps a provider index to delayMillis: index 3 gives 1,000, and every other int, including 0, 1,
 * 2 and out-of-range values such as -1, ends up with 0.
 */
package com.ixnoza.sparkvpn.CrossCutting;

import app.config.DelayConfig;

public final class DelayedDataProvider extends DelayConfig {
    public DelayedDataProvider(int index) {
        switch (index) {
            case 1:
                delayMillis = 0;
                break;
            case 2:
                delayMillis = 0;
                break;
            case 3:
                delayMillis = 1000;
                break;
            default: delayMillis = 0;
        }
    }
}
