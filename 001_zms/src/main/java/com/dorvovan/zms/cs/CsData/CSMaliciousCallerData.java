package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.MaliciousCallerHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSMaliciousCallerBL;

import java.util.Hashtable;

/**
 * Malicious Caller.
 */
public class CSMaliciousCallerData extends CSEntityData {

  /**
   * SERVER ATTRIBUTE DEFINITIONS
   */

  static public final transient int NUM_ATTRIBUTES = 3;

  /**
   * Each key must match the MO attribute name exactly, because values are looked up and serialized
   * by that name.
   */
  public static final transient String ID_ATTR = "id";
  /**
   * Stored as a ZInteger, not a boolean. setEnable takes an int.
   */
  public static final transient String ENABLE_ATTR = "enable";
  /**
   * The only string attribute. It is stored as a ZString.
   */
  public static final transient String URI_ATTR = "uri";

  /**
   * attrTypeHash - Has the defined attributes so we can automatically create what's valid in an
   * arbitrary list. The attribute types are explicitly specified here.
   */
  private static Hashtable attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.00);
  static {
    // There are three entries, one per key, matching NUM_ATTRIBUTES = 3. Adding a key means
    // updating both. The type name chosen here decides which type stdCreateAllAttributes creates
    // for the key.
    attrTypeHash.put(  ID_ATTR  , "ZInteger" );
    attrTypeHash.put(  ENABLE_ATTR  , "ZInteger" );
    attrTypeHash.put(  URI_ATTR  , "ZString" );
  }

  /**
   * Extends CSEntityData directly, not CSCardData, so only entity-level attributes are inherited.
   * Builds its own handle.
   */
  public CSMaliciousCallerData() {
    super(new MaliciousCallerHandle(), NUM_ATTRIBUTES );
  }

  /**
   * c'tor that uses a caller-supplied handle
   */
  public CSMaliciousCallerData(MaliciousCallerHandle aHnd) {
    // The caller owns the supplied handle. Three attribute slots are reserved for id, enable and
    // uri.
    super(aHnd, NUM_ATTRIBUTES );
  }

  /**
   * copy c'tor: Just invokes the super copy c'tor (CSEntityData)
   */
  public CSMaliciousCallerData(CSMaliciousCallerData theSource) {
    // Local attributes live in the parent's attrList, so the parent copy carries them too.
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

  } // end init 

  /** id */
  public ZInteger getId() {
    // The cast assumes the value stored under ID_ATTR is a ZInteger. attrTypeHash declares it that
    // way and setId writes it that way.
    return (ZInteger) attrList.get( ID_ATTR  );
  }

  public void setId(int id) {
    // Writes through updateIntegerAttr so the stored value is a ZInteger, matching getId's cast.
    updateIntegerAttr(  ID_ATTR  , id );
  }

  /** enable */
  public ZInteger getEnable() {
    // The cast assumes a ZInteger under ENABLE_ATTR, as declared in attrTypeHash.
    return (ZInteger) attrList.get( ENABLE_ATTR  );
  }

  public void setEnable(int enable) {
    // Writes through updateIntegerAttr so the stored type matches getEnable's cast.
    updateIntegerAttr(  ENABLE_ATTR  , enable );
  }

  /** uri */
  public ZString getUri() {
    // The cast assumes a ZString under URI_ATTR, as declared in attrTypeHash.
    return (ZString) attrList.get( URI_ATTR  );
  }

  public void setUri(String uri) {
    // Writes through updateStringAttr so the stored type matches getUri's cast.
    updateStringAttr(  URI_ATTR  , uri );
  }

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

    // Entity attributes are created first. Then id, enable and uri are added with the types from
    // attrTypeHash.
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

    // The parent applies clearAttrList, so any clear happens before id, enable and uri are copied
    // in.
    super.extractFromAttrList(theTable, clearAttrList); // >>---< parent >---<<

    // false keeps the parent's values. Only id, enable and uri are taken from theTable, and keys
    // that are absent leave the current values unchanged.
    stdExtractFromAttrList(theTable, attrTypeHash, false); // >>---< this >---<<
  } /* end extractFromAttrList */

  /**
   * Binds malicious-caller business logic to this data object.
   */
  protected CSBLOper createBL() {
    return new CSMaliciousCallerBL();
  }

  // ~---- Method : clone ----
  /**
   * Implement abstract clone method to return us a new copy of ourself. By calling our copy
   * constructor.
   */
  public Object clone() 
  {
    // The copy constructor keeps the concrete type, and the three attributes travel with the
    // parent's copy.
    return new CSMaliciousCallerData( this );
  }
  

} // end of class: CSMaliciousCallerData
