/*
 * Keeps one EventManager in a static field shared by all callers; getEventMgr fills it from
 * initEventMgr only while it is null, and each construction reassigns it.
 */
package com.dorvovan.zms.ads.AdsBean;

import com.dorvovan.zms.common.events.EventManager;

public class ADSEventMgr {

    private static EventManager em = null;
    
    public static EventManager getEventMgr() {
        if (null == em) {
            em = initEventMgr();
        }
        return em;
    }

    public ADSEventMgr() {
        em = initEventMgr();
    }

    public static EventManager initEventMgr() {
        return em;
    }
}
