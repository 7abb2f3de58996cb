/*
 * Holds the attribute data of one port, built around an Ocm2PortHandle, and declares no attribute
 * names of its own. Creating and extracting attributes first run the parent's step, then pass this
 * class's type table to the shared std helpers.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.Ocm2PortHandle;

import java.util.Hashtable;

public class CSOcm2PortData extends CSGigaMuxPortData {
	
	static final long serialVersionUID = -9044201082841012052L;
	
	private static Hashtable attrTypeHash = null;
	/**
	 * Attribute count handed to the parent by the no-argument and handle constructors; the copy
	 * constructor passes only the source object.
	 */
	private static final transient int NUM_ATTRIBUTES = 2;
	
	public CSOcm2PortData(){
		super(new Ocm2PortHandle(), NUM_ATTRIBUTES);
	}
	
	public CSOcm2PortData(Ocm2PortHandle connectorHandle){
		super(connectorHandle, NUM_ATTRIBUTES);
	}
	
	public CSOcm2PortData(CSOcm2PortData cData){
		super(cData);
	}
	
	public Object clone() {
		return new CSOcm2PortData(this);
	}
	
	/**
     * Creates the parent's attributes and those listed in attrTypeHash
     */
    public void createAllAttributes() {
        if (attrTypeHash == null) init();
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    public void extractFromAttrList(Hashtable valueHash,
    		boolean clearAttrList){
    	if (attrTypeHash == null) init();
    	
    	// The parent reads valueHash and applies clearAttrList first; the std helper then always
    	// gets false as its third argument, whatever clearAttrList was.
    	super.extractFromAttrList(valueHash, clearAttrList);
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
	

	
}
