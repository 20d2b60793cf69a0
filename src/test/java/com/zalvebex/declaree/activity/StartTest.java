/*
 * On a first launch with no stored session, the launcher must end on LogInActivity, and the screen
 * text must include the password field.
 */
package com.zalvebex.declaree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvebex.declaree.driver.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartLeadsFromTheLauncherToTheLogInScreen() throws Exception {
        Host host = Host.launch(null);
        assertEquals(LogInActivity.class, host.top().getClass());
        assertTrue(host.screen(), host.screen().contains("#et_password"));
    }
}
