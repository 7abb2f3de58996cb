/*
 * Holds five integer settings of the entity named by an RS232AsyncConfigHandle in the inherited
 * attrList: ifIndex, autoBaud, bits, parity and stopBits. Each key is typed ZInteger in the static
 * attrTypeHash. Getters cast to ZInteger, and setters write through updateIntegerAttr. Creation
 * and extraction run the parent version first and then a pass driven by that table.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.RS232AsyncConfigHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSRS232AsyncConfigBL;

import java.util.Hashtable;

public class CSRS232AsyncConfigData extends CSEntityData {
  /**
   * A fixed serialVersionUID keeps serialized forms compatible while this value is unchanged.
   */
  static final long serialVersionUID = 3139948129614702613L;
  /**
   * Structure Constants
   */
  public static final transient int NUM_ATTRIBUTES = 5;

  /**
   * Attribute Definitions
   */
  public static final transient String AUTOBAUD_ATTR = "autoBaud";

  public static final transient String BITS_ATTR = "bits";

  public static final transient String IF_INDEX_ATTR = "ifIndex";

  public static final transient String PARITY_ATTR = "parity";

  public static final transient String STOP_BITS_ATTR = "stopBits";

  /**
   * Maps attribute names to their type names.
   */
  private static Hashtable attrTypeHash = null;

  /**
   * Static initializer to assign type names to attributes
   */
  static { // Begin static initializer
    // Create a Hashtable of the capacity that will handle all attributes
    // and an upper maximum load factor of 1.0
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, (float) 1.0);
    // Add the needed attributes
    attrTypeHash.put(IF_INDEX_ATTR, "ZInteger");
    // Five entries in a table built with capacity NUM_ATTRIBUTES (5) and load factor 1.0; a sixth
    // attribute should also raise NUM_ATTRIBUTES.
    attrTypeHash.put(AUTOBAUD_ATTR, "ZInteger");
    attrTypeHash.put(BITS_ATTR, "ZInteger");
    attrTypeHash.put(PARITY_ATTR, "ZInteger");
    attrTypeHash.put(STOP_BITS_ATTR, "ZInteger");
  } // End static initializer

  /**
   * Constructor.
   */
  public CSRS232AsyncConfigData() {
    // Uses a newly created RS232AsyncConfigHandle; the next constructor takes the caller's handle
    // instead.
    super(new RS232AsyncConfigHandle(), NUM_ATTRIBUTES);
  }

  public CSRS232AsyncConfigData(RS232AsyncConfigHandle handle) {
    super(handle, NUM_ATTRIBUTES);
  }

  /**
   * Constructor
   */
  public CSRS232AsyncConfigData(CSRS232AsyncConfigData data) {
    // Copying is done by the parent; clone depends on this constructor.
    super(data);
  }

  /**
   * Init: sets up the object by calling the parent init.
   */
  protected void init() {
    super.init();
  } // End init

  public ZInteger getAutobaud() {
    // The ZInteger cast matches the type registered for AUTOBAUD_ATTR in attrTypeHash.
    return (ZInteger)(attrList.get(AUTOBAUD_ATTR));
  }

  public ZInteger getBits() {
    return (ZInteger)(attrList.get(BITS_ATTR));
  }

  public ZInteger getParity() {
    return (ZInteger)(attrList.get(PARITY_ATTR));
  }

  public ZInteger getStopBits() {
    return (ZInteger)(attrList.get(STOP_BITS_ATTR));
  }

  public ZInteger getIfIndex() {
    return (ZInteger)(attrList.get(IF_INDEX_ATTR));
  }

  public void setIfIndex(int ifIndex) {
    updateIntegerAttr(IF_INDEX_ATTR, ifIndex);
  }

  public void setAutobaud(int autobaud) {
    updateIntegerAttr(AUTOBAUD_ATTR, autobaud);
  }

  public void setBits(int bits) {
    updateIntegerAttr(BITS_ATTR, bits);
  }

  public void setParity(int parity) {
    updateIntegerAttr(PARITY_ATTR, parity);
  }

  public void setStopBits(int stopBits) {
    updateIntegerAttr(STOP_BITS_ATTR, stopBits);
  }

  public void createAllAttributes() {
    if (attrTypeHash == null) init();
    // Parent attributes are created before the five table-driven ones.
    super.createAllAttributes();
    stdCreateAllAttributes(attrTypeHash);
  }

  public void extractFromAttrList(Hashtable valueHash, boolean clearAttrList) {
    if (attrTypeHash == null) init();
    super.extractFromAttrList(valueHash, clearAttrList);
    // Always passes false here; only the parent call sees the caller's clearAttrList.
    stdExtractFromAttrList(valueHash, attrTypeHash, false);
  } // End extractFromAttrList

  /**
   * Built through the copy constructor, so the result keeps this subclass type.
   */
  public Object clone() {
    return new CSRS232AsyncConfigData(this);
  }

  /**
   * Returns a new CSRS232AsyncConfigBL on each call, typed as CSBLOper.
   */
  protected CSBLOper createBL() {
    return new CSRS232AsyncConfigBL();
  }
}
