/*
 * Holds an info-service card as a CSCardData with one extra integer attribute, ipEnabled. The
 * static table registers that attribute as ZInteger for the standard create and extract helpers,
 * which run after the parent's steps. createBL returns a CSInfoServCardBL, and clone goes through
 * the copy constructor.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.InfoServCardHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSInfoServCardBL;

import java.util.Hashtable;

public class CSInfoServCardData extends CSCardData
{
    static final long serialVersionUID = -2252596775384197327L;
    private static final transient int NUM_ATTRIBUTES = 1;

    public static final transient String IP_ENABLED_ATTR = "ipEnabled";
    
    private static Hashtable attrTypeHash = null;
    static
    {
	// The field is null until this block runs, so the table is always built here.
	if(attrTypeHash == null)
	{
	    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);

	    attrTypeHash.put(IP_ENABLED_ATTR, ZInteger.class.getSimpleName());
	    
	}
    }
    
    public CSInfoServCardData() {
	super(new InfoServCardHandle(), NUM_ATTRIBUTES);
    }

    public CSInfoServCardData(InfoServCardHandle hand) {
	super(hand, NUM_ATTRIBUTES);
    }

    public CSInfoServCardData(CSInfoServCardData right) {
	super(right);
    }

    protected void init() {
	super.init();
    }
 
    /**
     * The class defines no setter for this attribute, and the value is read back as a ZInteger.
     */
    public ZInteger getIpEnabled() {
	return (ZInteger)attrList.get(IP_ENABLED_ATTR);
    }
        
    public void createAllAttributes() {
	if(attrTypeHash == null) init();
	super.createAllAttributes();
	stdCreateAllAttributes(attrTypeHash);
    }
    
    
    public void extractFromAttrList(Hashtable valueHash, boolean async) {
	if(attrTypeHash == null) init();
	super.extractFromAttrList(valueHash, async);
	// async is passed to the parent only, and ipEnabled is extracted with false.
	stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }

    protected CSBLOper createBL()   
    {                               
        return new CSInfoServCardBL();  
    }                               
    
    public Object clone()           
    {                               
        return new CSInfoServCardData(this);    
    }         

}
