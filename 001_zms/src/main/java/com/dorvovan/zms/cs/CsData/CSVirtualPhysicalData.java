/*
 * Adds no attributes of its own to the physical entity data. Its type table is empty, so creating
 * and extracting attributes only does the superclass work. Subclasses report their own attribute
 * count through the constructor, and the entity is paired with CSVirtualPhysicalBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.VirtualPhysicalHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSVirtualPhysicalBL;

import java.util.Hashtable;

public class CSVirtualPhysicalData extends CSPhysicalData 
{
	static final long serialVersionUID = -4166716734740218824L;
	/**
	 * Zero because this level defines no attributes of its own.
	 */
	private final static transient int NUM_ATTRIBUTES = 0;

    private static Hashtable attrTypeHash = null;

    static
    {
	   attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);   
    }
    
    public CSVirtualPhysicalData(VirtualPhysicalHandle handle, int subclassAttrCount)
    {
       // Subclasses pass their own count, for example 4 gives 0 + 4 = 4 attributes to the
       // superclass.
       super(handle,NUM_ATTRIBUTES + subclassAttrCount);
    }
    
    public CSVirtualPhysicalData(CSVirtualPhysicalData data)
    {
    	super(data);
    }

    protected void init()
    {
       super.init();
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
    
    public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
    {
       if (attrTypeHash == null)
       {
          init();  
       }

       super.extractFromAttrList(valueHash, clearAttrList);

       stdExtractFromAttrList(valueHash, attrTypeHash, false);
    }
    
    protected CSBLOper createBL()
    {
       return new CSVirtualPhysicalBL();
    }
}
