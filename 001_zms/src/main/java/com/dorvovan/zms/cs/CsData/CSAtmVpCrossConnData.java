/*
 * Holds an ATM VP cross-connect record as eight integer attributes in the inherited attrList. They
 * are an index, a low side and a high side each with an interface index, a VPI and an lgid, and an
 * admin status. The static attrTypeHash lists their names and types, and createAllAttributes and
 * extractFromAttrList feed it to the inherited std helpers after the superclass step. Getters cast
 * what attrList holds to ZInteger, and setters pass ints to updateIntegerAttr. getDefaultName
 * derives a display name from the index, and createBL pairs the record with CSAtmVpCrossConnBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AtmVpCrossConnHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSAtmVpCrossConnBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAtmVpCrossConnData extends CSEntityData {

	static final long serialVersionUID = 4838295115021290413L;
	
	public static final transient int NUM_ATTRIBUTES = 8;
   
	public static final transient String INDEX_ATTR = "index";
	public static final transient String LOWIFINDEX_ATTR = "lowIfIndex";
	public static final transient String LOW_VPI_ATTR = "lowVpi";
	public static final transient String LOW_LGID_ATTR = "lowLgid";
	public static final transient String HIIFINDEX_ATTR = "highIfIndex";
	public static final transient String HI_VPI_ATTR = "highVpi";
	/**
	 * This key is "hiLgid", while the high interface index key is "highIfIndex". Keys must match
	 * exactly, so refer to these constants instead of retyping the strings.
	 */
	public static final transient String HI_LGID_ATTR = "hiLgid";
	public static final transient String ADMINSTATUS_ATTR = "adminStatus";
	
	   
	/**
	 * Built once when the class loads and shared by all instances; every value in it is the type
	 * name "ZInteger".
	 */
	private static Hashtable attrTypeHash = null;
	   
	// static block to initialize attibutes
	static {
		attrTypeHash = 
			new Hashtable(CSAtmVpCrossConnData.NUM_ATTRIBUTES, 1);
		
		attrTypeHash.put(CSAtmVpCrossConnData.INDEX_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpCrossConnData.LOWIFINDEX_ATTR, "ZInteger");			
		attrTypeHash.put(CSAtmVpCrossConnData.LOW_VPI_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpCrossConnData.LOW_LGID_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpCrossConnData.HIIFINDEX_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpCrossConnData.HI_VPI_ATTR, "ZInteger");
		attrTypeHash.put(CSAtmVpCrossConnData.HI_LGID_ATTR, "ZInteger");			
		attrTypeHash.put(CSAtmVpCrossConnData.ADMINSTATUS_ATTR, "ZInteger");
		
		
	}


	// construct a CSAtmVpCrossConnData with default database handle
    public CSAtmVpCrossConnData() {
		super(new AtmVpCrossConnHandle(), CSAtmVpCrossConnData.NUM_ATTRIBUTES);
    }
    
   
	// construct a CSAtmVpCrossConnData with a given database handle
    public CSAtmVpCrossConnData(AtmVpCrossConnHandle handle) {
		super(handle, CSAtmVpCrossConnData.NUM_ATTRIBUTES);
    }

	// copy constructor
    public CSAtmVpCrossConnData(CSAtmVpCrossConnData data) {
		super(data);
    }
    
    
    protected void init() {
       super.init();
    }
   
    public ZInteger getIndex() {
		return (ZInteger) attrList.get(INDEX_ATTR);
    }

    public ZInteger getLowIfIndex() {
		return (ZInteger) attrList.get(LOWIFINDEX_ATTR);
    }

    public ZInteger getLowVpi() {
		return (ZInteger) attrList.get(LOW_VPI_ATTR);
    }
    
    public ZInteger getLowLgid() {
		return (ZInteger) attrList.get(LOW_LGID_ATTR);
    }

    public ZInteger getHiIfIndex() {
		return (ZInteger) attrList.get(HIIFINDEX_ATTR);
    }
    
    public ZInteger getHiVpi() {
		return (ZInteger) attrList.get(HI_VPI_ATTR);
    }

    public ZInteger getHiLgid() {
		return (ZInteger) attrList.get(HI_LGID_ATTR);
    }
    public ZInteger getAdminStatus() {
		return (ZInteger) attrList.get(ADMINSTATUS_ATTR);
    }
    
    public void setIndex(int index) {
		updateIntegerAttr(INDEX_ATTR, index);
    }

    public void setLowIfIndex(int lowIfIndex) {
		updateIntegerAttr(LOWIFINDEX_ATTR, lowIfIndex);
    }
    
    public void setLowVpi(int vpi) {
		updateIntegerAttr(LOW_VPI_ATTR, vpi);
    }

    public void setLowLgid(int lowLgid) {
		updateIntegerAttr(LOW_LGID_ATTR, lowLgid);
    }
    
    public void setHiIfIndex(int hiIfIndex) {
		updateIntegerAttr(HIIFINDEX_ATTR, hiIfIndex);
    }

    public void setHiVpi(int vpi) {
		updateIntegerAttr(HI_VPI_ATTR, vpi);
    }
    
    public void setHiLgid(int hiLgid) {
		updateIntegerAttr(HI_LGID_ATTR, hiLgid);
    }
    
    public void setAdminStatus(int adminStatus) {
		updateIntegerAttr(ADMINSTATUS_ATTR, adminStatus);
    }

	/**
	 * Yields "<index> VpCrossConn" when an index is set, so an index of 7 gives "7 VpCrossConn".
	 * With no index, or if building the name throws, it falls back to whatever getName returns.
	 */
	public ZString getDefaultName( ) {				
		ZString name = null;
		
		// Any exception raised while reading the index or building the string is caught here and
		// replaced by the stored name, so that failure does not reach the caller.
		try {
			// Construct a name from index and type
		    ZInteger index = getIndex( );		    
	    	if( index != null ) {
	    		name = new ZString("name");
	    		
	    		// Get a string buffer
	    		StringBuffer strBuf = new StringBuffer(32);
	    		
	    		// Append index and type
	    		strBuf.append(index.getCurrentValueAsString());
	    		strBuf.append(" VpCrossConn");
	    		
	    		// Set the name value
	    		name.setCurrentValue(strBuf.toString());
	    	} else {
	    		// Get what's in the name field
	    		name = getName( );
	    	}
		} catch( Exception e ) {
			// Eat the exception
			name = getName( );
		}
				
		return name;
	}
    
	public void createAllAttributes()
    {
    	if( attrTypeHash == null )
    		init();
    		
		// Superclass attributes are created first, then the eight listed in attrTypeHash.
		super.createAllAttributes();
    	stdCreateAllAttributes(attrTypeHash);
    }

	public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList ) {
    	if( attrTypeHash == null )
    		init();
    	    	
  	  	super.extractFromAttrList( valueHash, clearAttrList );
    	// The caller's clearAttrList reaches only the superclass call; this class's attributes are
    	// always extracted with false.
    	stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}

 
    protected CSBLOper createBL() {
        return new CSAtmVpCrossConnBL();
    }
    
    
	/**
	 * The copy is built with the copy constructor, so it keeps this subclass type and its
	 * createBL.
	 */
	public Object clone() {
    	return new CSAtmVpCrossConnData(this);
    }

}
