package com.dorvovan.zms.common.kabean;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The KeepAlive session bean: clients and the OSS gateway call hello() now and then to keep their
 * connection to the server alive and to see that it still answers.
 */
public class KeepAliveBean implements SessionBean {

    private SessionContext ctx;

    public void ejbCreate() {
    }

    /**
     * Answers a ping.
     *
     * @param name - what the caller says
     * @return the greeting back to the caller
     */
    public String hello(String name) {
        return "Hello " + name;
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbRemove() {
    }

    public void setSessionContext(SessionContext ctx) {
        this.ctx = ctx;
    }
}
