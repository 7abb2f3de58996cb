package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MalcGshdsl48PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMalcGshdsl48PortCardBL;

import java.util.Hashtable;

/**
 * Card data for 48-port GSHDSL cards. It adds no attributes of its own.
 */
public class CSMalcGshdsl48PortCardData extends CSCardData {
	
	/**
	 *   SERVER ATTRIBUTE DEFINITIONS
	 */

	//	var static final long serialVersionUID
	static final long serialVersionUID = 3235330494729930716L;
	
	//	var static final int NUM_ATTRIBUTES
	static public final transient int NUM_ATTRIBUTES = 0;

	//	var static Hashtable attrTypeHash
	private static Hashtable attrTypeHash = null;
	//~~ Constructors ------------------------------------------------------------------------------

	public CSMalcGshdsl48PortCardData( MalcGshdsl48PortCardHandle aHnd ) { // ~---- Constructor ----
	  // The caller owns the supplied handle. A count of 0 means this class adds no attributes to
	  // the parent's list.
	  super( aHnd, NUM_ATTRIBUTES );
  }

	public CSMalcGshdsl48PortCardData( ) { //	~---- Constructor ----
	  // Builds its own handle of the matching type.
	  super( new MalcGshdsl48PortCardHandle(), NUM_ATTRIBUTES );
  }
	
	//	~---- Constructor ----
	public CSMalcGshdsl48PortCardData(CSMalcGshdsl48PortCardData theSource) {
	  super(theSource);
  } //end of 1-argument constructor

	//~~ Methods -----------------------------------------------------------------------------------

	protected void init( )
	  {	// ~---- Method : init ----

	    // Only the parent's setup runs here. Nothing in this class assigns attrTypeHash.
	    super.init();
	  } //end of method init

	/**
	 * create all attributes specified by this class.  This MUST match what's
	 * in the MO side so that we can serialize properly. If you implement a new
	 * MO and you call init properly, then this will be done for you automatically.
	 * It assumes your attribute hash table variable will be called attrTypeHash.
	 * Right now we just go through and load an empty string in for every
	 * attribute.  It does not overwrite values if they already exist.  We
	 * go through and create each attribute in this sub class as well
	 * as go up the via the super.createAllAttributes call to handle all
	 * parent attributes.
	 *
	 * CAUTION: You MUST call THIS version of createAllAttributes within your
	 * sub class.  Just don't blindly override this with no logic.  There's
	 * just too much to break.
	 */
	public void createAllAttributes() 
	{
		// protect ourself in case init wasn't called.
		if (attrTypeHash == null)
			init();

		// Parent attributes are created before this class's attributes. Keep this order if local
		// attributes are added.
		super.createAllAttributes();	// >>---< parent >---<<
		
		//  add the attributes specific to this class
		stdCreateAllAttributes(attrTypeHash);

		
	} /* end createAllAttributes */

	/**
	 * This function extracts any attributes specific to this class out of the
	 * supplied hashtable and pumps them into our local attribute list.  The
	 * attributes are accessed by key value from the provided hashtable.  Values
	 * not contained in the hash table are left as is.  The final arg
	 * tells whether or not to remove these attributes form the hash table as
	 * they are extracted.  If clearAttrList is true, then our attrList is
	 * cleared PRIOR to copying these attributes in.
	 */
	public void extractFromAttrList(Hashtable theTable, boolean clearAttrList) 
	{
		// protect ourself in case init wasn't called.
		if (attrTypeHash == null)
			init();

		// clearAttrList is honoured by the parent call only, so clearing happens once and before
		// any copying.
		super.extractFromAttrList(theTable,clearAttrList);	// >>---< parent >---<<
		
		// This passes false so the parent attributes just extracted are not cleared again.
		// attrTypeHash is null here unless something assigns it.
		stdExtractFromAttrList(theTable,attrTypeHash,false);	// >>---< this >---<<
	} /* end extractFromAttrList */

	protected CSBLOper createBL( ) {	// ~---- Method : createBL ----
	  return new CSMalcGshdsl48PortCardBL( );
  } //end of method createBL

	/**
   * Implement abstract clone method to return us a new copy of ourself.  By
   * calling our copy constructor.
   */
	public Object clone() 
	{	// ~---- Method : clone ----
	  // The copy constructor preserves the concrete type for callers of clone.
	  return new CSMalcGshdsl48PortCardData( this );
  } /* end clone */


}
