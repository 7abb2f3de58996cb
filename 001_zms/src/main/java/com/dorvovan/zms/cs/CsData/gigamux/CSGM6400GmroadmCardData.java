/*
 * Holds the attributes of a Gmroadm card in a static table that maps each attribute name to a
 * value type name. The table covers states, a power mode, and fail, degrade and hysteresis
 * thresholds, and the thresholds are ZDouble. Create and extract run the superclass step first and
 * then hand the table to the inherited std helpers. A getter and setter read and write an extra
 * string attribute straight through attrList and updateStringAttr, outside that table.
 */
package com.dorvovan.zms.cs.CsData.gigamux;

import com.dorvovan.zms.common.handles.gigamux.GM6400GmroadmCardHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.gigamux.CSGM6400CardBL;

import java.util.Hashtable;

public class CSGM6400GmroadmCardData extends CSGM6400CardData
{
	static final long serialVersionUID=-9044201082841621986L;

    private static Hashtable attrTypeHash = null;

    public static final transient int NUM_ATTRIBUTES = 12;
    
    static {
        attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
    
        // Sixteen entries follow; each fail, degrade and hysteresis group uses ZDouble, and the
        // states and the mode use ZInteger.
        attrTypeHash.put("subType", "ZString");
        attrTypeHash.put("primaryState", "ZInteger");
        attrTypeHash.put("powerMode", "ZInteger");
        attrTypeHash.put("chanFailThresh", "ZDouble");
        attrTypeHash.put("chanDegradeThresh", "ZDouble");
        attrTypeHash.put("chanHyst", "ZDouble");
        attrTypeHash.put("expRxFailThresh", "ZDouble");
        attrTypeHash.put("expRxDegradeThresh", "ZDouble");
        attrTypeHash.put("expRxHyst", "ZDouble");
        attrTypeHash.put("lineRxFailThresh", "ZDouble");
        attrTypeHash.put("lineRxDegradeThresh", "ZDouble");
        attrTypeHash.put("lineRxHyst", "ZDouble");
        attrTypeHash.put("lineTxFailThresh", "ZDouble");
        attrTypeHash.put("lineTxDegradeThresh", "ZDouble");
        attrTypeHash.put("lineTxHyst", "ZDouble");
        attrTypeHash.put("adminState", "ZInteger");
    }

    public CSGM6400GmroadmCardData() 
    {
        super(new GM6400GmroadmCardHandle(), NUM_ATTRIBUTES);
    }

    public CSGM6400GmroadmCardData(GM6400GmroadmCardHandle handle) 
    {
        super(handle, NUM_ATTRIBUTES); 
    }

    public CSGM6400GmroadmCardData(CSGM6400GmroadmCardData other) 
    {
        super(other);
    }

    protected CSBLOper createBL()
    {
        return new CSGM6400CardBL();
    }
    
    public Object clone() 
    {
        return new CSGM6400GmroadmCardData(this);
    }

    public void createAllAttributes()
    {
        if(attrTypeHash == null) 
        { 
            init(); 
        }
        super.createAllAttributes();
        stdCreateAllAttributes(attrTypeHash);
    }

    protected void init()
    {
        super.init();
    }

    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
        if(attrTypeHash == null) 
        { 
            init(); 
        }
        super.extractFromAttrList(valueHash, clearAttrList);
        stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    public ZString getICoreId()
    {
        // The icoreId key is not in the type table above; the cast throws ClassCastException if a
        // value of another type is stored under that key.
        return(ZString) attrList.get("icoreId");
    }
    
    public void setICoreId(String cardType)
    {
        // The cardType argument is stored under icoreId, the same key getICoreId reads back.
        updateStringAttr("icoreId", cardType);
    }
}
