package com.dorvovan.zms.common.leases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

/**
 * A lease that is renewed lives on; one that is not expires at the next sweep, its owner is told
 * once, and it can no longer be renewed; a removed lease is gone without a callback.
 */
public class LeaseManagerTest {

    @Test
    public void unrenewedLeaseExpiresOnceAndRenewedOneLives() throws Exception {
        LeaseManager mgr = new LeaseManager();
        final List expired = new Vector();
        LeaseExpiredItf owner = new LeaseExpiredItf() {
            public void handleExpiredLease(Object obj) {
                expired.add(obj);
            }
        };
        LeaseId kept = mgr.getLease(300, "kept poll", owner);
        LeaseId lost = mgr.getLease(300, "lost poll", owner);

        Thread.sleep(200);
        assertTrue(mgr.renewLease(kept));
        Thread.sleep(200);
        mgr.handleNotification(null, null);   // one sweep of the timer

        assertEquals(1, expired.size());
        assertEquals("lost poll", expired.get(0));
        assertFalse(mgr.renewLease(lost));
        assertTrue(mgr.renewLease(kept));

        mgr.removeLease(kept);
        assertFalse(mgr.renewLease(kept));
        assertFalse(mgr.renewLease(null));
        Thread.sleep(400);
        mgr.handleNotification(null, null);
        assertEquals(1, expired.size());
    }
}
