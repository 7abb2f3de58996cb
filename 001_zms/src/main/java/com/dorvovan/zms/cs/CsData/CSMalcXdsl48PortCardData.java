package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MalcXdsl48PortCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMalcXdsl48PortCardBL;

import java.util.Hashtable;

/**
 * Card data for 48-port xDSL cards. It has no local attributes, and a two-argument constructor
 * lets subclasses add theirs.
 */
public class CSMalcXdsl48PortCardData extends CSCardData {
  //	var static final int NUM_ATTRIBUTES
  static public final transient int NUM_ATTRIBUTES = 0;

  //	var static Hashtable attrTypeHash
  private static Hashtable attrTypeHash = new Hashtable( NUM_ATTRIBUTES, (float)1.00);

  //	~---- Constructor ----
  public CSMalcXdsl48PortCardData( ) {
    // Builds its own handle of the matching type.
    super( new MalcXdsl48PortCardHandle(), NUM_ATTRIBUTES );
  } //end of no-argument constructor

  //	~---- Constructor ----
  public CSMalcXdsl48PortCardData( MalcXdsl48PortCardHandle aHnd ) {
    // The caller owns the supplied handle.
    super( aHnd, NUM_ATTRIBUTES );
  } //end of 1-argument constructor

  //	~---- Constructor ----
  public CSMalcXdsl48PortCardData(CSMalcXdsl48PortCardData theSource) {
    // All state is inherited, so the parent copy covers it.
    super(theSource);
  } //end of 1-argument constructor

  //	~---- Constructor ----
  public CSMalcXdsl48PortCardData(MalcXdsl48PortCardHandle theHandle,
      int numAttrsInSub)
	{	// ~---- Constructor ----
	  // Adds the subclass's own attribute count to this class's 0. For example, numAttrsInSub 5
	  // reserves 5.
	  super( theHandle, NUM_ATTRIBUTES + numAttrsInSub);
  } //end of 2-argument constructor
  
  /**
   * Adds no setup beyond the parent's. attrTypeHash is already built when the class loads.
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

    // Parent attributes first, then this class's, then those of any subclass calling in.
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

    // The parent applies clearAttrList once, before values are copied in.
    super.extractFromAttrList(theTable,clearAttrList);	// >>---< parent >---<<

    // false keeps what the parent just extracted.
    stdExtractFromAttrList(theTable,attrTypeHash,false);	// >>---< this >---<<
  } /* end extractFromAttrList */

  /**
   * Binds the xDSL 48-port business logic to this data object.
   */
  protected CSBLOper createBL( ) {	// ~---- Method : createBL ----
    return new CSMalcXdsl48PortCardBL( );
  } //end of method createBL

  /**
   * Implement abstract clone method to return us a new copy of ourself.  By
   * calling our copy constructor.
   */
  public Object clone() 
  {	// ~---- Method : clone ----
    // The copy constructor keeps the concrete type for the clone.
    return new CSMalcXdsl48PortCardData( this );
  } /* end clone */
}; // end of class: CSMalcXdsl48PortCardData
