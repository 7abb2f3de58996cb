/*
 * Holds attribute data for one kind of ATM VCL endpoint, adding a single integer attribute,
 * encapsType, to what CSVclAtmEndPointData keeps. A static type table maps that attribute name to
 * its Z type. createAllAttributes and extractFromAttrList each run the parent's step first and
 * then apply this table. The handle-taking constructors and createAllAttributes set the VCC AAL
 * type to 4. getDefaultName builds a "Cell Relay vpi / vci" label from the inherited vpi and vci
 * attributes.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.OtherVclAtmEndPointHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSOtherVclAtmEndPointBL;

import java.util.Hashtable;

public class CSOtherVclAtmEndPointData extends CSVclAtmEndPointData {
	
	
	static final long serialVersionUID = -361614133033237295L;
	
	
	//////////////////////////////
	//
	// Attribute Constants
	//
	//////////////////////////////
	public static final transient int NUM_ATTRIBUTES = 1;
	
	public static final transient String ENCAPSTYPE_ATTR = "encapsType";
	 
	
	//////////////////////////////
	//
	// Attributes 
	//
	//////////////////////////////
	private static Hashtable attrTypeHash = null;
	
	/////////////////////////////
	//
	// Constructor
	//
	/////////////////////////////
	static
	{
		// Sized to NUM_ATTRIBUTES with load factor 1.0, so the table is built for its single
		// entry.
		attrTypeHash = new Hashtable( NUM_ATTRIBUTES, 1.0f );
		attrTypeHash.put(ENCAPSTYPE_ATTR, "ZInteger");
	}
	
	public CSOtherVclAtmEndPointData() 
	{ 
		super( new OtherVclAtmEndPointHandle(), NUM_ATTRIBUTES );
		// New objects always start with AAL type 4; the copy constructor below does not call this
		// and relies on super(p) alone.
		setVccAalType( 4 );
	}
	
	public CSOtherVclAtmEndPointData( OtherVclAtmEndPointHandle h ) 
	{
		super( h, NUM_ATTRIBUTES );
		setVccAalType( 4 );
	}

	public CSOtherVclAtmEndPointData( CSOtherVclAtmEndPointData p ) { super( p ); }

	/////////////////////////////
	//
	// Initialize Method
	//
	/////////////////////////////
	protected void init() { 
		super.init();
	}

	/////////////////////////////
	//
	// Attribute Helper Methods
	//
	////////////////////////////
	public void createAllAttributes() 
	{
		// The static block fills attrTypeHash when the class loads, so this guard is a fallback;
		// init here only defers to the parent.
		if( attrTypeHash == null ) { init(); }
		super.createAllAttributes();
		stdCreateAllAttributes( attrTypeHash );		
		// Applied again after the attributes are built, so the newly created attribute set also
		// carries AAL type 4.
		setVccAalType( 4 );
	}
	
	public void extractFromAttrList( Hashtable valueHash, boolean clearAttrList ) 
	{ 
		if( attrTypeHash == null ) { init(); }
		super.extractFromAttrList( valueHash, clearAttrList );
		// The parent handles clearAttrList; this pass reads only encapsType from valueHash, typed
		// by the local table.
		stdExtractFromAttrList( valueHash, attrTypeHash, false );
	}
	
	public ZInteger getEncapsType() { return (ZInteger)attrList.get(ENCAPSTYPE_ATTR); }
	public void setEncapsType( int val ) { updateIntegerAttr(ENCAPSTYPE_ATTR, val); }
	
	/**
	 * Get the default name for a cell relay VCC ("Cell Relay vpi / vci"),
	 * falling back to the current name.
	 */
	public ZString getDefaultName() {
		ZString str = null;
		
		// Any exception while reading vpi or vci or building the text falls back to the stored
		// name.
		try {
			ZInteger zvci = getVci();
			ZInteger zvpi = getVpi();
			
			// Both values are needed; for example vpi 0 and vci 35 give "Cell Relay 0 / 35". If
			// either is null, the current name is returned. The label goes into a new ZString, not
			// into the stored name attribute.
			if(zvci != null && zvpi != null) {
				str = new ZString("name");
				StringBuffer buf = new StringBuffer(32);
				buf.append("Cell Relay ").append(zvpi.getCurrentValueAsString());
				buf.append(" / ").append(zvci.getCurrentValueAsString());
				str.setCurrentValue(buf.toString());
			} else {
				str = getName();
			}
		} catch (Exception e) {
			str = getName();
		}
		return str;
	}

	/////////////////////////////
	//
	// Methods to overload
	//
	/////////////////////////////

	protected CSBLOper createBL() { return (CSBLOper)new CSOtherVclAtmEndPointBL(); };
	
	/////////////////////////////
	//
	// Helper Methods
	//
	////////////////////////////
	
	public Object clone() { return new CSOtherVclAtmEndPointData(this); }
	
}
