// Stand-in for Glide's RequestManager; only used here as the lock around restarting requests.
package com.bumptech.glide;

public class i_2 {
}
