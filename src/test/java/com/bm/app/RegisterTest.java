/*
 * Checks registration through PhoneUtil.checkUser against the test server: it starts with no user
 * id, stores the MAC-based device id at once and the server's id 1 once the reply arrives, and a
 * second call must not register again.
 */
package com.bm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bm.app.apputils.PhoneUtil;
import com.bm.app.apputils.SecretaryUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends ServerTestBase {

    @Test
    public void checkUserRegistersOnceAndStoresTheUserId() throws Exception {
        assertNull(SecretaryUtil.getUserId());
        PhoneUtil.checkUser();
        // Read before any waiting, so the device id is stored synchronously while the user id
        // arrives later.
        String uuid = SecretaryUtil.getImei();
        waitUntil(() -> SecretaryUtil.getUserId() != null);
        assertEquals("1", SecretaryUtil.getUserId());
        assertEquals(PhoneUtil.getLocalMacAddress(), uuid);

        PhoneUtil.checkUser();
        // With nothing to wait for, a fixed 200 ms gives a stray second request time to reach the
        // server before the count is read.
        Thread.sleep(200);
        assertEquals(1, server.registrations());
        assertEquals(uuid, SecretaryUtil.getImei());
    }
}
