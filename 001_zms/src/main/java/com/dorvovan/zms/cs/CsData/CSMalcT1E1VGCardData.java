package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MalcT1E1VGCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMalcT1E1VGCardBL;

import java.util.Hashtable;

/**
 * Card data for the T1/E1 VG card. It has no local attributes, so attrTypeHash is empty.
 */
public class CSMalcT1E1VGCardData extends CSCardData {

  /**
   * Must equal the number of entries put into attrTypeHash. Today that is 0.
   */
  static public final transient int NUM_ATTRIBUTES = 0;

  /**
   * attrTypeHash tells who the subclass of ZType (e.g. ZInteger, etc.) is that holds the
   * (localAttrIdx)th attribute of this class
   */
  private static Hashtable attrTypeHash = new Hashtable( NUM_ATTRIBUTES, (float) 1.00);

  /**
   * Add local attrTypeHash entries here for any local attributes you've defined. Format is one of
   * the following: attrTypeHash.put( KEY_NAME, "ZString") attrTypeHash.put( KEY_NAME, "ZInteger")
   * attrTypeHash.put( KEY_NAME, "ZDbl")
   */

  /** c'tor that initializes a local handle object */
  public CSMalcT1E1VGCardData() {
    // Builds its own handle of the matching type.
    super(new MalcT1E1VGCardHandle(), NUM_ATTRIBUTES);
  }

  /** c'tor that uses a caller-supplied handle */
  public CSMalcT1E1VGCardData(MalcT1E1VGCardHandle aHnd) {
    // The caller owns the supplied handle.
    super(aHnd, NUM_ATTRIBUTES);
  }

  /**
   * copy c'tor: Just invokes the super copy c'tor (CSCardData)
   */
  public CSMalcT1E1VGCardData(CSMalcT1E1VGCardData theSource) {
    // All values are inherited, so the parent copy copies everything.
    super(theSource);
  }

  /**
   * Initialize any static member variables needed by this class. Generally this will be accessor
   * stuff. CAUTION: This function is not intended to be called directly by clients of this class.
   * It just gets called by the methods at the beginning of this class to help out if for some
   * reason the initialization functions did not get called int he correct sequence.
   */
  protected void init() {
    // need this to occur before we call createAllAttributes
    super.init(); // >>--< parent >---<<

  } /* end init */

  /**
   * create all attributes specified by this class. This MUST match what's in the MO side so that we
   * can serialize properly. If you implement a new MO and you call init properly, then this will be
   * done for you automatically. It assumes your attribute hash table variable will be called
   * attrTypeHash. Right now we just go through and load an empty string in for every attribute. It
   * does not overwrite values if they already exist. We go through and create each attribute in this
   * sub class as well as go up the via the super.createAllAttributes call to handle all parent
   * attributes. CAUTION: You MUST call THIS version of createAllAttributes within your sub class.
   * Just don't blindly override this with no logic. There's just too much to break.
   */
  public void createAllAttributes() {
    // protect ourself in case init wasn't called.
    if (attrTypeHash == null) init();

    // Inherited attributes are created before local ones. stdCreateAllAttributes then adds nothing
    // while attrTypeHash is empty.
    super.createAllAttributes(); // >>---< parent >---<<

    // add the attributes specific to this class
    stdCreateAllAttributes(attrTypeHash);

  } /* end createAllAttributes */

  /**
   * This function extracts any attributes specific to this class out of the supplied hashtable and
   * pumps them into our local attribute list. The attributes are accessed by key value from the
   * provided hashtable. Values not contained in the hash table are left as is. The final arg tells
   * whether or not to remove these attributes form the hash table as they are extracted. If
   * clearAttrList is true, then our attrList is cleared PRIOR to copying these attributes in.
   */
  public void extractFromAttrList(Hashtable theTable, boolean clearAttrList) {
    // protect ourself in case init wasn't called.
    if (attrTypeHash == null) init();

    // The parent applies clearAttrList before any values are copied in.
    super.extractFromAttrList(theTable, clearAttrList); // >>---< parent >---<<

    // false keeps what the parent just extracted. The empty attrTypeHash makes this step a no-op.
    stdExtractFromAttrList(theTable, attrTypeHash, false); // >>---< this >---<<
  } /* end extractFromAttrList */


  /**
   * Binds the VG-card business logic to this data object.
   */
  protected CSBLOper createBL() {
    return new CSMalcT1E1VGCardBL();
  }

  /**
   * Implement abstract clone method to return us a new copy of ourself. By calling our copy
   * constructor.
   */
  public Object clone() {
    // The copy constructor keeps the concrete type for the clone.
    return new CSMalcT1E1VGCardData(this);

  } /* end clone */

} /* end class CSMalcT1E1VGCardData */
