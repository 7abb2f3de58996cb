/*
 * Client-side data object for a 48-port ADSL POTS card that adds no attributes of its own to those
 * it inherits from CSCardData. Its type table is empty, so attribute creation and extraction do
 * only what the superclass does. It also supplies its own business-logic operator and a clone of
 * the same type.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslPots48PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslPots48PortCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslPots48PortCardData extends CSCardData
{
    static final long serialVersionUID=7991670039690112909L;
    public static final transient int NUM_ATTRIBUTES = 0;

    // static hash table containing the types of each attribute.
     private static Hashtable attrTypeHash = null;  
     
     static {
         // NUM_ATTRIBUTES is 0, and java.util.Hashtable accepts a zero initial capacity.
         attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
     }

     public CSAdslPots48PortCardData()
     {
         super(new AdslPots48PortCardHandle(), NUM_ATTRIBUTES);        
     }
     
     public CSAdslPots48PortCardData( AdslPots48PortCardHandle handle )
     {
         super( handle, NUM_ATTRIBUTES );        
     }
 
     public CSAdslPots48PortCardData( CSAdslPots48PortCardData data )
     {
         super( data );
     }
     
     protected void init()
     {
     	super.init();
     }
     
     public void createAllAttributes()
     {        
     	if(attrTypeHash == null)
     		init();

     	// Inherited attributes are created first, then this class's entries from attrTypeHash;
     	// here that table is empty, so the second call adds nothing.
     	super.createAllAttributes();
     	stdCreateAllAttributes(attrTypeHash);         
     }
     
     /**
      * Extracts the values of this class's attributes from the attrList into
      * valueHash; clearAttrList is passed on to the superclass.
      */
     public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList)
     {
     	if(attrTypeHash == null)
     		init();

     	super.extractFromAttrList(valueHash, clearAttrList);
     	// clearAttrList reaches only the superclass call; this class's step always gets false.
     	stdExtractFromAttrList(valueHash, attrTypeHash, false);
     }
     
     public Object clone()
     {
         // Built through the copy constructor, so the clone's runtime type is
         // CSAdslPots48PortCardData.
         return new CSAdslPots48PortCardData(this);
     }

    @Override
    protected CSBLOper createBL()
    {
        // Each call returns a new CSAdslPots48PortCardBL instance.
        return new CSAdslPots48PortCardBL();
    }
}
