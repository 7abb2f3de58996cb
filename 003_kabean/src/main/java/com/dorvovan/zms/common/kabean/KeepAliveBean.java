package com.dorvovan.zms.common.kabean;

import com.dorvovan.zms.common.basics.Debug;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Session bean behind KeepAlive/KeepAliveHome: clients and gateways call hello() periodically
 * to find out that the server is still there.
 */
public class KeepAliveBean implements SessionBean {

    /**
     * Answers a greeting; a returned answer means the server is alive.
     */
    public String hello(String name) {
        Debug.trace("KeepAlive", 3, "hello from " + name);
        return "Hello " + name;
    }

    public void setSessionContext(SessionContext ctx) {
        this.ctx = ctx;
    }

    public void ejbActivate() {
    }

    public void ejbRemove() {
    }

    public void ejbPassivate() {
    }

    public void ejbCreate() {
    }

    public SessionContext ctx;
}
