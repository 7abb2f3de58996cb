/*
 * Base for bulk subscriber voice connections. An admin status and a subscriber-port-only flag are
 * kept as ZInteger attributes, and a single subscriber port is carried as the connection's one
 * component. Constructors call the overridable initMembers after the parent constructor, so each
 * connection starts with an empty port that setComponents, setSubscriberPort or the copy
 * constructor may replace. createAllAttributes and toString both reach into that port alongside
 * the connection's own attributes.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;
import java.util.Vector;

public abstract class CSBulkSubVoiceConnData extends CSCompositeData
{
    static final long serialVersionUID = -1302985493413128641L;

    public static final transient int NUM_ATTRIBUTES = 2;

    public static final transient String ADMINSTATUS_ATTR = "adminStatus";

    public static final transient String CREATE_SUBSCRIBERPORT_ONLY_ATTR = "subPortOnly";
    private static Hashtable attrTypeHash = null;

    static
    {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(ADMINSTATUS_ATTR, "ZInteger");
        attrTypeHash.put(CREATE_SUBSCRIBERPORT_ONLY_ATTR, "ZInteger");
    }

    public CSBulkSubVoiceConnData()
    {
        super(new BulkSubVoiceConnHandle(), NUM_ATTRIBUTES);
        initMembers();
    }

    public CSBulkSubVoiceConnData(BulkSubVoiceConnHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
        initMembers();
    }

    public CSBulkSubVoiceConnData(CSBulkSubVoiceConnData copy)
    {
        // initMembers gives a new empty subscriber port, which a clone of copy's then replaces.
        super(copy);
        initMembers();
        if (copy.subPort != null) subPort = (CSSubscriberPortData) copy.subPort.clone();
    }

    protected void initMembers()
    {
        subPort = new CSSubscriberPortData();
    }

    protected void init()
    {
        super.init();
    }

    public ZInteger getAdminStatus()
    {
        return (ZInteger) attrList.get(ADMINSTATUS_ATTR);
    }

    public ZInteger getCreateSubPortOnly()
    {
        return (ZInteger) attrList.get(CREATE_SUBSCRIBERPORT_ONLY_ATTR);
    }

    public CSSubscriberPortData getSubscriberPort()
    {
        return subPort;
    }

    public void setAdminStatus(int value)
    {
        updateIntegerAttr(ADMINSTATUS_ATTR, value);
    }

    public void setCreateSubPortOnly(int value)
    {
        updateIntegerAttr(CREATE_SUBSCRIBERPORT_ONLY_ATTR, value);
    }

    public void setSubscriberPort(CSSubscriberPortData value)
    {
        subPort = value;
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.createAllAttributes();
        // Needs a non-null subscriber port. The port's attributes are built after the parent's
        // attributes and before this class's own.
        subPort.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable newAttrList, boolean destroy)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.extractFromAttrList(newAttrList, destroy);
        stdExtractFromAttrList(newAttrList, attrTypeHash, false);
    }

    public void setComponents(Vector components)
    {
        int count = components.size();
        for (int i = 0; i < count; i++)
        {
            CSEntityData componentData = (CSEntityData) components.elementAt(i);
            String componentType = componentData.getHandle().getTypeAsString();
            // Components of any other type are ignored. The last "SubscriberPort" in the Vector
            // wins, and if nothing matches, the current port stays.
            if ("SubscriberPort".equals(componentType))
            {
                subPort = (CSSubscriberPortData) componentData;
            }
        }
    }

    public Vector getComponents()
    {
        // A new Vector is built on each call; it holds the port when one is set and is empty
        // otherwise.
        Vector components = new Vector(1);
        if (subPort != null)
        {
            components.addElement(subPort);
        }

        return components;
    }

    public String toString()
    {
        String newline = System.getProperty("line.separator");

        if (newline == null)
        {
            newline = "\n";
        }

        StringBuffer buf = new StringBuffer(super.toString());

        // remove the last "]\n"
        buf.setLength(buf.length() - "]\n".length());

        // display subscriber port
        if (subPort != null)
        {
            buf.append(newline).append("Subscriber Port: ").append(subPort);
            // Cuts the final character of the port's text before the closing "]\n" is appended
            // again, so a port string ending in a newline does not leave a blank line inside the
            // bracket.
            buf.setLength(buf.length() - 1);
        }

        buf.append("]\n");

        return buf.toString();
    }

    /**
     * Owned component that the setters and setComponents replace wholesale rather than update in
     * place.
     */
    private CSSubscriberPortData subPort;
}
