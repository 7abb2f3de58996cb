/*
 * Represents an IpRoutingDomain entity whose only own attribute is rdIndex, a ZInteger kept in the
 * inherited attrList. A static one-entry name-to-type table drives createAllAttributes and
 * extractFromAttrList after the superclass steps. getRdIndex and setRdIndex read and write that
 * single entry.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSIpRoutingDomainBL;

import java.util.Hashtable;

public class CSIpRoutingDomainData extends CSEntityData
{
	static final long serialVersionUID = 7460563425435243535L;
	
	public static final    transient int NUM_ATTRIBUTES = 1;
    public static final    transient String RDINDEX_ATTR = "rdIndex";
    
	/**
	 * Holds the single mapping rdIndex to ZInteger; a capacity of one with load factor 1.0 fits it
	 * exactly.
	 */
	private static Hashtable attrTypeHash = null;
	
	static {
	    attrTypeHash = new  Hashtable(NUM_ATTRIBUTES, (float)1.0);
	    attrTypeHash.put(RDINDEX_ATTR, "ZInteger");
	}

	public CSIpRoutingDomainData() 
    {
        super(new IpRoutingDomainHandle(), NUM_ATTRIBUTES);
    }

    public CSIpRoutingDomainData(IpRoutingDomainHandle handle)	{
		super(handle, NUM_ATTRIBUTES);
	}

	/**
     * Copy constructor used by clone() method.
     */
    public  CSIpRoutingDomainData(CSIpRoutingDomainData data) {
        super(data);
    }

    protected   void  init() {
        super.init();
    }  

    /**
     * Returns the ZInteger object, not its int value.
     */
    public ZInteger getRdIndex()
    {
        return (ZInteger)(attrList.get(RDINDEX_ATTR));
    }
    
    public void setRdIndex(int rdIndex) {
        updateIntegerAttr(RDINDEX_ATTR, rdIndex);
    }
    
    public void createAllAttributes() {
		if (attrTypeHash == null) {
			init();
		}
		super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    /**
     * The table pass always gets false; clearAttrList affects only the superclass step.
     */
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
        if (attrTypeHash == null) {
            init();
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected   CSBLOper  createBL() {
        return  new CSIpRoutingDomainBL();
    }
    
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
        return  new CSIpRoutingDomainData(this);
 
	}

}
