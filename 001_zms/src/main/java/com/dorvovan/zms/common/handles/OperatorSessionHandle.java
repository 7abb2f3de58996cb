/*
 * Identifies an operator session by a group from EntityHandle and an integer session id, and
 * converts both to and from a Hashtable of typed attribute values. There are two builders and two
 * readers. makeAttrList always starts a new table, while appendAttrList adds to the table it is
 * given, or to a new one when passed null. extractSelfFromAttrList and extractFromAttrList read
 * the same two keys in the same way.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class OperatorSessionHandle extends EntityHandle {

    private int sessionId = 0;


    /**
     * Unlike the other constructors, this one calls the superclass directly, so the session id
     * keeps its initial 0.
     */
    public OperatorSessionHandle() {
        super("OperatorSession", 0, null);
    }

    public OperatorSessionHandle(int group, int id, EntityHandle parentHandle) {
        super("OperatorSession", group, parentHandle);
        sessionId = id;
    }

    public OperatorSessionHandle(OperatorSessionHandle ns) {
        super(ns);
        sessionId = ns.getSession();
    }

    protected Hashtable appendAttrList(Hashtable attrList) {
        if (attrList == null) {
            attrList = new Hashtable();
        }
        ZString type = this.getType();
        attrList.put(type.getAttrName(), type);
        ZInteger i = this.getGroupId();
        attrList.put(i.getAttrName(), i);
        // The id value's attribute name is "OperatorSession_Id", so it is stored under that key.
        i = this.getSessionId();
        attrList.put(i.getAttrName(), i);
        return attrList;
    }

    /**
     * Reads the id from "OperatorSession_Id", the key the attribute lists built here also use.
     */
    public void extractSelfFromAttrList(Hashtable attrList) {
        ZInteger i = (ZInteger) attrList.get("OperatorSession_Group");
        if (i != null) {
            this.groupId = i.getCurrentValue();
        }
        i = (ZInteger) attrList.get("OperatorSession_Id");
        if (i != null) {
            this.sessionId = i.getCurrentValue();
        }
    }

    /**
     * Same reads as extractSelfFromAttrList. A missing group or id key leaves that field as it
     * was, and a value that is not a ZInteger raises ClassCastException.
     */
    public void extractFromAttrList(Hashtable attrList) {
        ZInteger i = (ZInteger) attrList.get("OperatorSession_Group");
        if (i != null) {
            this.groupId = i.getCurrentValue();
        }

        i = (ZInteger) attrList.get("OperatorSession_Id");
        if (i != null) {
            this.sessionId = i.getCurrentValue();
        }
    }

    /**
     * Gives the same three entries that appendAttrList(null) would, in a new table on each call.
     */
    public Hashtable makeAttrList() {
        Hashtable attrList = new Hashtable();
        ZString type = this.getType();
        attrList.put(type.getAttrName(), type);
        ZInteger i = this.getGroupId();
        attrList.put(i.getAttrName(), i);
        ZInteger d = this.getSessionId();
        attrList.put(d.getAttrName(), d);
        return attrList;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, and the id stays
     * unchanged.
     */
    public void setSessionId(String id) {
        sessionId = Integer.parseInt(id);
    }

    public void setSessionId(int id) {
        sessionId = id;
    }

    public ZInteger getSessionId() {
        ZInteger z = new ZInteger("OperatorSession_Id");
        z.setCurrentValue(sessionId);
        return z;
    }

    /**
     * Raw int form, used by the copy constructor; getSessionId wraps this same value in a new
     * ZInteger.
     */
    public int getSession() {
        return sessionId;
    }

    public ZAnyType getId() {
        return getSessionId();
    }

    public int getHandleId() {
        return sessionId;
    }

    public void setHandleId(int id) {
        setSessionId(id);
    }

    public Object clone() {
        return new OperatorSessionHandle(this);
    }

    static final long serialVersionUID = 5798784844015251676L;
}
