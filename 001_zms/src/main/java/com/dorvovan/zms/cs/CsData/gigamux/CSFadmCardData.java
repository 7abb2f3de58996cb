/*
 * Describes a card entity that adds one string-typed pathID attribute to those of the
 * CSGigaMuxCardData parent. The name-to-type map is static, built once at class load and shared by
 * all instances. createAllAttributes and extractFromAttrList each call the parent's version first,
 * then apply this map through the inherited std helpers.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.FadmCardHandle;

import java.util.Hashtable;

public class CSFadmCardData extends CSGigaMuxCardData {

	static final long serialVersionUID = -9044201082841012052L;

	private static Hashtable attrTypeHash = null;
	
	private static final transient int NUM_ATTRIBUTES = 1;

	public static final transient String PATH_ID = "pathID";
	
	static {

		attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
		attrTypeHash.put(PATH_ID, "ZString");
	}

	public CSFadmCardData() {
		super(new FadmCardHandle(), NUM_ATTRIBUTES);
	}

	public CSFadmCardData(FadmCardHandle handle) {

		super(handle, NUM_ATTRIBUTES);
	}

	public CSFadmCardData(CSFadmCardData entityData) {
		super(entityData);
	}
	
	public Object clone() {
        return new CSFadmCardData(this);
    }
    
    public void createAllAttributes ()
    {
        if (attrTypeHash == null)
            init();

        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }
    
    protected void init ()
    {
    	super.init();
    }

	public void extractFromAttrList(Hashtable valueHash, boolean byNVPair) {
    	if (attrTypeHash == null)
            init();
    	super.extractFromAttrList(valueHash, byNVPair);
    	// The caller's byNVPair reaches only the parent call above; this step always passes false.
    	stdExtractFromAttrList(valueHash, attrTypeHash, false);
	}

}
