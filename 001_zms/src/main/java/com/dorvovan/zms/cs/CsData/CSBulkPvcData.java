/*
 * Base data for a bulk PVC. The VPI and the start and end VCI are stored as ZInteger attributes in
 * the inherited attribute list, while the card list, port list and ATM PVC endpoint are plain
 * fields kept outside it. The static type map names the attributes for the standard create and
 * extract helpers, and concrete subclasses supply the rest of the entity.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkPvcHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;
import java.util.Vector;

//
// CSBulkPvcData is the base class for objects representing a bulk PVC.
// It stores the VPI/VCI range, the list of cards/ports and the ATM PVC.
//

public abstract class CSBulkPvcData extends CSEntityData
{
    static final long serialVersionUID = -6732153132802551109L;

    public static final transient int NUM_ATTRIBUTES = 5;

    public static final transient String VPI_ATTR = "Vpi";

    public static final transient String START_VCI_ATTR = "startVci";

    public static final transient String END_VCI_ATTR = "endVci";

    public static final transient String CARD_LIST_ATTR = "cardList";

    public static final transient String PORT_LIST_ATTR = "portList";
    private static Hashtable attrTypeHash = null;

    static
    {
        // Sized for exactly five entries with load factor 1.0. cardList and portList appear here
        // as ZInteger even though their getters return the separate Vector fields.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
        attrTypeHash.put(VPI_ATTR, "ZInteger");
        attrTypeHash.put(START_VCI_ATTR, "ZInteger");
        attrTypeHash.put(END_VCI_ATTR, "ZInteger");
        attrTypeHash.put(CARD_LIST_ATTR, "ZInteger");
        attrTypeHash.put(PORT_LIST_ATTR, "ZInteger");
    }

    public CSBulkPvcData()
    {
        super(new BulkPvcHandle(), NUM_ATTRIBUTES);
    }

    public CSBulkPvcData(BulkPvcHandle handle)
    {
        super(handle, NUM_ATTRIBUTES);
    }

    public CSBulkPvcData(CSBulkPvcData copy)
    {
        super(copy);
        // References are copied, not contents. The new object shares the same card Vector, port
        // Vector and endpoint as copy, so a change made through either object shows in both.
        cardList = copy.cardList;
        portList = copy.portList;
        atmPvc = copy.atmPvc;
    }

    protected void init()
    {
        super.init();
    }

    public ZInteger getVpi()
    {
        return (ZInteger) attrList.get(VPI_ATTR);
    }

    public ZInteger getStartVci()
    {
        return (ZInteger) attrList.get(START_VCI_ATTR);
    }

    public ZInteger getEndVci()
    {
        return (ZInteger) attrList.get(END_VCI_ATTR);
    }

    public Vector getCardList()
    {
        return cardList;
    }

    public Vector getPortList()
    {
        return portList;
    }

    public CSVclAtmEndPointData getAtmPvc()
    {
        return atmPvc;
    }

    public void setVpi(int vpi)
    {
        updateIntegerAttr(VPI_ATTR, vpi);
    }

    public void setStartVci(int vci)
    {
        updateIntegerAttr(START_VCI_ATTR, vci);
    }

    public void setEndVci(int vci)
    {
        updateIntegerAttr(END_VCI_ATTR, vci);
    }

    public void setCardList(Vector list)
    {
        cardList = list;
    }

    public void setPortList(Vector list)
    {
        portList = list;
    }

    public void setAtmPvc(CSVclAtmEndPointData value)
    {
        atmPvc = value;
    }

    public void createAllAttributes()
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.createAllAttributes();

        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable newAttrList, boolean destroy)
    {
        if (attrTypeHash == null)
        {
            init();
        }

        super.extractFromAttrList(newAttrList, destroy);

        // Requires atmPvc to be set beforehand; the endpoint's attributes are created before this
        // entity's own values are extracted.
        atmPvc.createAllAttributes();

        stdExtractFromAttrList(newAttrList, attrTypeHash, false);
    }

    public String toString()
    {
        String newline = System.getProperty("line.separator");

        if (newline == null)
        {
            // Falls back to a bare line feed when the line.separator property is not set.
            newline = "\n";
        }

        // The parent's text is assumed to end in "]\n", so the PVC can be written inside the
        // closing bracket.
        StringBuffer buf = new StringBuffer(super.toString());

        // remove the last "]\n"
        buf.setLength(buf.length() - "]\n".length());

        if (atmPvc != null)
        {
            buf.append(newline).append("   PVC: ").append(atmPvc);
            // Drops the last character of the endpoint's text, so an endpoint string ending in a
            // newline does not leave a blank line before "]\n" is put back.
            buf.setLength(buf.length() - 1);
        }

        buf.append("]\n");

        return buf.toString();
    }

    private Vector cardList = null;

    private Vector portList = null;

    protected CSVclAtmEndPointData atmPvc;
}
