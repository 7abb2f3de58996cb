/*
 * Abstract base for client-side ATM VCL end-point data. It adds four integer attributes (VCI, AAL
 * type, F5 ping and traffic container index) on top of the inherited ATM end-point attributes, and
 * reports a VCL-specific authorization adapter. The constructor adds its own attribute count to
 * the count supplied by the subclass. Creation and extraction let the superclass handle its
 * attributes before this class's type map is applied.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.ads.AdsAdapter.AuthAdapter;
import com.dorvovan.zms.ads.AdsAdapter.VclAtmEndPointAdapter;
import com.dorvovan.zms.common.handles.VclAtmEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

/**
 * Base class of VCL Data.
 */
public abstract class
  CSVclAtmEndPointData
extends CSAtmEndPointData
{

    static final long serialVersionUID = 8143269376961020377L;

    public static final transient int NUM_ATTRIBUTES                = 4;

    public static final transient String VCI_ATTR                   = "vci";
    public static final transient String VCCAALTYPE_ATTR            = "vccAalType";
    public static final transient String OAMF5PING_ATTR             = "oamF5Ping";
    public static final transient String OLTTRAFFICCONTAINERINDEX_ATTR = "oltTrafficContainerIndex";


    private static Hashtable attrTypeHash = null;
    static
    {
        // Lists the four names this class adds, each typed as ZInteger. Subclasses add their own
        // maps through their own calls.
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1);
        attrTypeHash.put(VCI_ATTR,        		"ZInteger");
        attrTypeHash.put(VCCAALTYPE_ATTR,  		"ZInteger");
        attrTypeHash.put(OAMF5PING_ATTR, 		"ZInteger");
        attrTypeHash.put(OLTTRAFFICCONTAINERINDEX_ATTR, "ZInteger");
    }

    /**
     * Passes this class's four attributes plus the subclass's own count up the chain; for example,
     * a subclass passing 3 gives 7 to the superclass.
     */
    public CSVclAtmEndPointData(VclAtmEndPointHandle handle, int attrNum)
    {
        super(handle, NUM_ATTRIBUTES + attrNum);
    }

    public CSVclAtmEndPointData(CSVclAtmEndPointData data)
    {
        super(data);
    }

    protected void init()
    {
        super.init();
    }

    public ZInteger getVci()
    {
        return (ZInteger)attrList.get(VCI_ATTR);
    }

    public ZInteger getVccAalType()
    {
        return (ZInteger)attrList.get(VCCAALTYPE_ATTR);
    }
    
    public ZInteger getOamF5Ping()
    {
        return (ZInteger)attrList.get(OAMF5PING_ATTR);
    }

    public void setVci(int vci)
    {
        updateIntegerAttr(VCI_ATTR, vci);
    }

    public void setVccAalType(int vccAalType)
    {
        updateIntegerAttr(VCCAALTYPE_ATTR, vccAalType);
    }
    
    public void setOamF5Ping(int value)
    {
        updateIntegerAttr(OAMF5PING_ATTR, value);
    }
    /**
     * Returns a new VclAtmEndPointAdapter on every call; no adapter is shared between calls.
     */
    public AuthAdapter getAuthAdapter()
    {
        return new VclAtmEndPointAdapter();
    }
    public ZInteger getOltTrafficContainerIndex()
    {
        // Returns null when no oltTrafficContainerIndex entry has been stored.
        return (ZInteger)attrList.get(OLTTRAFFICCONTAINERINDEX_ATTR);
    }

    public void setOltTrafficContainerIndex(int oltTrafficContainerIndex)
    {
        updateIntegerAttr(OLTTRAFFICCONTAINERINDEX_ATTR, oltTrafficContainerIndex);
    }
    
    public void createAllAttributes()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        // Runs after the superclass call, so the inherited ATM end-point attributes exist before
        // the four VCL attributes are added.
        stdCreateAllAttributes(attrTypeHash);
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if (attrTypeHash == null)
            init();

        super.extractFromAttrList(valueHash, clearAttrList);
        // clearAttrList is passed only to the superclass; this class's entries are extracted with
        // false.
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

}
