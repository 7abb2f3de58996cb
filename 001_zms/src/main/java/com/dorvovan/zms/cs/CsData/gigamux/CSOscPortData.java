/*
 * Holds the attribute data of one port, built around an OscPortHandle, and declares no attribute
 * names of its own. Creating and extracting attributes first run the parent's step, then pass this
 * class's type table to the std helpers.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.OscPortHandle;

import java.util.Hashtable;

public class CSOscPortData extends CSGigaMuxPortData {
	
	static final long serialVersionUID = -9044201082841012052L;
	
	private static Hashtable attrTypeHash = null;
	/**
	 * Count given to the parent by the no-argument and handle constructors; the copy constructor
	 * passes only the source object.
	 */
	private static final transient int NUM_ATTRIBUTES = 2;
	
	public CSOscPortData(){
		super(new OscPortHandle(), NUM_ATTRIBUTES);
	}
	
	public CSOscPortData(OscPortHandle connectorHandle){
		super(connectorHandle, NUM_ATTRIBUTES);
	}
	
	public CSOscPortData(CSOscPortData cData){
		super(cData);
	}
	
	public Object clone() {
		return new CSOscPortData(this);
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
    	
    	// The parent consumes valueHash and clearAttrList first; the std helper then always
    	// receives false as its third argument.
    	super.extractFromAttrList(valueHash, clearAttrList);
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
	

	
}
