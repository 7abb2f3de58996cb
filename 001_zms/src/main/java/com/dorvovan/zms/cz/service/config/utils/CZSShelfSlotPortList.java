/*
 * Collects shelf, slot and port positions from physical port data into a list of
 * CZSShelfSlotPortData and formats them for display. addShelfSlotPort finds the position by
 * walking a physical handle up through an optional parent port, then the card, then the shelf. It
 * also records the type, subtype, line group and description of that call's data. These single
 * fields are overwritten by each accepted call, so they describe the last physical added, while
 * the list holds at most one entry per shelf and slot pair. The formatting and query methods read
 * only the list, plus subType for the labelled strings.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Iterator;
import java.util.Vector;

public class CZSShelfSlotPortList
{

    /**
     * Starts empty, with every other field at its default: null strings and zero ids.
     */
    public CZSShelfSlotPortList()
    {
        ssplist = new Vector();
    }

    public void addShelfSlotPort(CSPhysicalData data)
    {
        // A physical lacking a line group id or key is logged and skipped before any field
        // changes, so earlier values remain.
        if(data.getLineGroupId() == null)
        {
            Debug.trace("CommonService", 1, (new StringBuffer()).append("CZSShelfSlotPortRetriever.addShelfSlotPort received a physical (").append(data.getName().getCurrentValue()).append(") with a null lineGroupId on device ").append(data.getEntityHandle().getHandle("Device").getHandleId()).toString());
            return;
        }
        if(data.getLineGroupKey() == null)
        {
            Debug.trace("CommonService", 1, (new StringBuffer()).append("CZSShelfSlotPortRetriever.addShelfSlotPort received a physical (").append(data.getName().getCurrentValue()).append(") with a null lineGroupKey on device ").append(data.getEntityHandle().getHandle("Device").getHandleId()).toString());
            return;
        }
        lgid = data.getLineGroupId().getCurrentValue();
        lgKey = data.getLineGroupKey().getCurrentValue();
        if(data.getPortDesc() != null)
            portDesc = data.getPortDesc().getCurrentValue();
        else
            portDesc = "";
        EntityHandle handle = (PhysicalHandle)data.getHandle();
        portType = handle.getTypeAsString();
        subType = handle.getSubType();
        // The ifType codes 225 and 161 replace the handle's subtype with "RPR" and "LinkAgg".
        if(data.getIfType().getCurrentValue() == 225)
            subType = "RPR";
        if(data.getIfType().getCurrentValue() == 161)
            subType = "LinkAgg";
        // Cuts the subtype at "Unchannelized" only when that word appears after the first
        // character, so "DS3Unchannelized" becomes "DS3". A subtype that starts with the word is
        // kept whole.
        if(subType.indexOf("Unchannelized") > 0)
            subType = subType.substring(0, subType.indexOf("Unchannelized"));
        // port1 comes from the ifType port id, not from the handle id.
        int port1 = data.getIfTypePortId().getCurrentValue();
        int port2 = -1;
        // A handle deeper than level 1 is a sub-port: its own id becomes port2, and the walk
        // continues from its parent port, whose type is kept as parentPortType. At level 1 or
        // less, port2 stays -1 and parentPortType keeps its previous value.
        if(handle.getLevel() > 1)
        {
            port2 = handle.getHandleId();
            handle = handle.getParentHandle();
            parentPortType = handle.getTypeAsString();
        }
        // Above the port sits the card, whose id is the slot and whose type is cardType. Above the
        // card sits the shelf, whose id is the shelf number.
        EntityHandle tempHandle = handle.getParentHandle();
        int slot = tempHandle.getHandleId();
        cardType = tempHandle.getTypeAsString();
        tempHandle = tempHandle.getParentHandle();
        int shelf = tempHandle.getHandleId();
        // An entry is added only when its shelf and slot pair is new. A second port on an already listed
        // shelf and slot is dropped.
        if(!containsShelfSlot(shelf, slot))
            ssplist.addElement(new CZSShelfSlotPortData(shelf, slot, port1, port2, lgid, portDesc));
    }

    /**
     * Returns subType followed by one space. Before any physical is added subType is null, and
     * this gives "null ".
     */
    public String getPortTypeString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append(subType).append(" ");
        return buf.toString();
    }

    /**
     * Prefixes every entry with subType and a space and joins the entries with ", ", as in "DS1
     * 01.02.03, DS1 01.04.01". An empty list gives "?.?.?".
     */
    public String getDotDisplayString()
    {
        int count = ssplist.size();
        String str;
        if(count > 0)
        {
            StringBuffer buf = new StringBuffer();
            for(int i = 0; i < count; i++)
            {
                buf.append(subType).append(" ");
                CZSShelfSlotPortData data = (CZSShelfSlotPortData)ssplist.elementAt(i);
                buf.append(data.getDotDisplayString());
                if(i + 1 < count)
                    buf.append(", ");
            }

            str = buf.toString();
        } else
        {
            str = "?.?.?";
        }
        return str;
    }

    /**
     * Same as getDotDisplayString without the subtype labels, as in "01.02.03, 01.04.01".
     */
    public String getShelfSlotPortString()
    {
        int count = ssplist.size();
        String str;
        if(count > 0)
        {
            StringBuffer buf = new StringBuffer();
            for(int i = 0; i < count; i++)
            {
                CZSShelfSlotPortData data = (CZSShelfSlotPortData)ssplist.elementAt(i);
                buf.append(data.getDotDisplayString());
                if(i + 1 < count)
                    buf.append(", ");
            }

            str = buf.toString();
        } else
        {
            str = "?.?.?";
        }
        return str;
    }

    /**
     * Slash form of getDotDisplayString, with each entry labelled by subType, as in "DS1
     * 01/02/03".
     */
    public String getSlashDisplayString()
    {
        int count = ssplist.size();
        String str;
        if(count > 0)
        {
            StringBuffer buf = new StringBuffer();
            for(int i = 0; i < count; i++)
            {
                buf.append(subType).append(" ");
                CZSShelfSlotPortData data = (CZSShelfSlotPortData)ssplist.elementAt(i);
                buf.append(data.getSlashDisplayString());
                if(i + 1 < count)
                    buf.append(", ");
            }

            str = buf.toString();
        } else
        {
            str = "?.?.?";
        }
        return str;
    }

    /**
     * Slash form without labels; an empty list also gives "?.?.?".
     */
    public String getShortSlashDisplayString()
    {
        int count = ssplist.size();
        String str;
        if(count > 0)
        {
            StringBuffer buf = new StringBuffer();
            for(int i = 0; i < count; i++)
            {
                CZSShelfSlotPortData data = (CZSShelfSlotPortData)ssplist.elementAt(i);
                buf.append(data.getSlashDisplayString());
                if(i + 1 < count)
                    buf.append(", ");
            }

            str = buf.toString();
        } else
        {
            str = "?.?.?";
        }
        return str;
    }

    /**
     * Removes every entry in the given slot on any shelf. It uses the iterator so the Vector can
     * be changed while it is walked.
     */
    public void removePortsFromSlot(int slot)
    {
        for(Iterator iter = ssplist.iterator(); iter.hasNext();)
        {
            CZSShelfSlotPortData data = (CZSShelfSlotPortData)iter.next();
            if(data.getSlot() == slot)
                iter.remove();
        }

    }

    public String getType()
    {
        return portType;
    }

    public String getSubType()
    {
        return subType;
    }

    public String getParentPortType()
    {
        return parentPortType;
    }

    public String getCardType()
    {
        return cardType;
    }

    public int getLgid()
    {
        return lgid;
    }

    public long getLgKey()
    {
        return lgKey;
    }

    public String getPortDesc()
    {
        return portDesc;
    }

    public boolean containsShelf(int shelf)
    {
        boolean contains = false;
        CZSShelfSlotPortData data = null;
        int count = ssplist.size();
        for(int i = 0; i < count; i++)
        {
            data = (CZSShelfSlotPortData)ssplist.elementAt(i);
            if(shelf == data.getShelf())
            {
                contains = true;
                break;
            }
        }

        return contains;
    }

    public boolean containsSlot(int slot)
    {
        boolean contains = false;
        CZSShelfSlotPortData data = null;
        int count = ssplist.size();
        for(int i = 0; i < count; i++)
        {
            data = (CZSShelfSlotPortData)ssplist.elementAt(i);
            if(slot == data.getSlot())
            {
                contains = true;
                break;
            }
        }

        return contains;
    }

    /**
     * Matches either port of an entry. Because single-level entries keep port2 at -1, asking for
     * -1 matches them.
     */
    public boolean containsPort(int port)
    {
        boolean contains = false;
        CZSShelfSlotPortData data = null;
        int count = ssplist.size();
        for(int i = 0; i < count; i++)
        {
            data = (CZSShelfSlotPortData)ssplist.elementAt(i);
            if(port == data.getPort1() || port == data.getPort2())
            {
                contains = true;
                break;
            }
        }

        return contains;
    }

    /**
     * Used by addShelfSlotPort to keep shelf and slot pairs unique; returns on the first match.
     */
    private boolean containsShelfSlot(int shelf, int slot)
    {
        for(int i = 0; i < ssplist.size(); i++)
        {
            CZSShelfSlotPortData data = (CZSShelfSlotPortData)ssplist.elementAt(i);
            if(shelf == data.getShelf() && slot == data.getSlot())
                return true;
        }
        return false;
    }

    /**
     * Changes the label used by getPortTypeString, getDotDisplayString and getSlashDisplayString;
     * a later addShelfSlotPort overwrites it.
     */
    public void setSubType(String subType)
    {
        this.subType = subType;
    }

    String portType;
    String subType;
    String parentPortType;
    String cardType;
    String portDesc;
    int lgid;
    long lgKey;
    /**
     * Holds CZSShelfSlotPortData entries in the order they were first added.
     */
    Vector ssplist;
    /**
     * Looked up once from the resource bundle when the class is initialised.
     */
    static String portStr = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.linegroup", "Port");

}
