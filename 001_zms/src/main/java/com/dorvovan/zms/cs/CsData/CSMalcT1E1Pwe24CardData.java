package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MalcT1E1Pwe24CardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMalcT1E1Pwe24CardBL;

import java.util.Hashtable;

/**
 * Card data for the 24-port T1/E1 PWE card. It has no local attributes, but a two-argument
 * constructor lets subclasses add theirs.
 */
public class CSMalcT1E1Pwe24CardData extends CSCardData {
	
	//	var static final long serialVersionUID
	static final long serialVersionUID = 7772388944792257786L;
	
	//	var static final int NUM_ATTRIBUTES
	static public final transient int NUM_ATTRIBUTES = 0;

	//	var static Hashtable attrTypeHash
	private static Hashtable attrTypeHash = new Hashtable( NUM_ATTRIBUTES, (float)1.00);

	//	~---- Constructor ----
	public CSMalcT1E1Pwe24CardData( ) {
	  // Builds its own handle. The count is 0 because attrTypeHash has no entries.
	  super( new MalcT1E1Pwe24CardHandle(), NUM_ATTRIBUTES );
  } //end of no-argument constructor

	//	~---- Constructor ----
	public CSMalcT1E1Pwe24CardData( MalcT1E1Pwe24CardHandle aHnd ) {
	  // The caller owns the supplied handle.
	  super( aHnd, NUM_ATTRIBUTES );
  } //end of 1-argument constructor

	//	~---- Constructor ----
	public CSMalcT1E1Pwe24CardData(MalcT1E1Pwe24CardHandle theHandle,
			int numAttrsInSub)
	  {	// ~---- Constructor ----
	    // A subclass passes its own count, which is added to this class's count. For example,
	    // numAttrsInSub 3 gives 0 + 3 = 3 reserved for the subclass.
	    super( theHandle, NUM_ATTRIBUTES + numAttrsInSub);
    } //end of 2-argument constructor

	//	~---- Constructor ----
	public CSMalcT1E1Pwe24CardData(CSMalcT1E1Pwe24CardData theSource) {
	  super(theSource);
  } //end of 1-argument constructor

	/**
	 * Adds nothing beyond the parent's setup. attrTypeHash is already built when the class loads.
	 */
	protected void init( )
	  {	// ~---- Method : init ----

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

		// Parent attributes first, then this class's, then those of any subclass that calls this
		// method in turn.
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

		// Clearing, if requested, is done once here by the parent.
		super.extractFromAttrList(theTable,clearAttrList);	// >>---< parent >---<<
		
		// false keeps the parent's freshly extracted values.
		stdExtractFromAttrList(theTable,attrTypeHash,false);	// >>---< this >---<<
	} /* end extractFromAttrList */

	/**
	 * Binds the PWE 24-card business logic to this data object.
	 */
	protected CSBLOper createBL( ) {	// ~---- Method : createBL ----
	  return new CSMalcT1E1Pwe24CardBL( );
  } //end of method createBL

	/**
   * Implement abstract clone method to return us a new copy of ourself.  By
   * calling our copy constructor.
   */
	public Object clone() 
	{	// ~---- Method : clone ----
	  // The copy constructor preserves the concrete type for the clone.
	  return new CSMalcT1E1Pwe24CardData( this );
  } /* end clone */
  
}
