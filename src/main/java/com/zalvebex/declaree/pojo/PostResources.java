/*
 * Wraps one Resources object behind a getter only, so it is set reflectively or stays null.
 */
package com.zalvebex.declaree.pojo;

public class PostResources {
    private Resources resources;

    public Resources getResources() {
        return resources;
    }
}
