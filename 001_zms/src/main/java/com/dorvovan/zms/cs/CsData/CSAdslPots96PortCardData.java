/*
 * Client-side data object for a 96-port ADSL POTS card that adds no attributes beyond those
 * inherited from CSCardData. Its empty type table means creation and extraction only run the
 * superclass logic. It supplies its own business-logic operator and a same-type clone. A protected
 * constructor lets subclasses size the attribute list for attributes of their own.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AdslPots96PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSAdslPots96PortCardBL;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Hashtable;

public class CSAdslPots96PortCardData extends CSCardData
{
    static final long serialVersionUID=7991670039690112909L;
    public static final transient int NUM_ATTRIBUTES = 0;

    // static hash table containing the types of each attribute.
     private static Hashtable attrTypeHash = null;  
     
     static {
         // NUM_ATTRIBUTES is 0, and a zero initial capacity is accepted by java.util.Hashtable.
         attrTypeHash = new Hashtable(NUM_ATTRIBUTES,1);
     }

     public CSAdslPots96PortCardData()
     {
         super(new AdslPots96PortCardHandle(), NUM_ATTRIBUTES);        
     }
     
     public CSAdslPots96PortCardData( AdslPots96PortCardHandle handle )
     {
         super( handle, NUM_ATTRIBUTES );        
     }
 
     public CSAdslPots96PortCardData( CSAdslPots96PortCardData data )
     {
         super( data );
     }
     
     /**
      * Subclasses pass their own attribute count, which is added to this class's count; for
      * example, a subclass with 3 attributes yields 0 + 3 = 3.
      */
     protected CSAdslPots96PortCardData( AdslPots96PortCardHandle handle, int numAttrsInSubClass )
     {
         super( handle, NUM_ATTRIBUTES + numAttrsInSubClass );        
     }

     protected void init()
     {
     	super.init();
     }
     
     public void createAllAttributes()
     {        
     	if(attrTypeHash == null)
     		init();

     	// Superclass attributes are built first, then entries from this class's table, which is
     	// empty here.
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
     	// clearAttrList goes only to the superclass; this class's step always receives false.
     	stdExtractFromAttrList(valueHash, attrTypeHash, false);
     }
     
     public Object clone()
     {
         // Uses the copy constructor, so the clone is a CSAdslPots96PortCardData.
         return new CSAdslPots96PortCardData(this);
     }

    @Override
    protected CSBLOper createBL()
    {
        return new CSAdslPots96PortCardBL();
    }
}
