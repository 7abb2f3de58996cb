/*
 * Carries property name/value pairs as ZSimpleString attributes keyed by property name, next to
 * one declared attribute, propFileName, for the property file's name. addProperties and
 * updateProperty put arbitrary names into the inherited attrList. Only the file-name entry is in
 * attrTypeHash for the create and extract passes. getOper returns null, so AdsOperCreator.getOper
 * yields null for this type.
 */
package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.types.ZSimpleString;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public class ADSPropertyData extends ADSEntityData {
  static final long serialVersionUID = 8044351842439104361L;

  private static final transient int NUM_ATTRIBUTES = 1;

  // Attributes
  public static final transient String PROP_FILE_NAME_ATTR = "propFileName"; // Name

  private static Hashtable attrTypeHash = null;
  static {
    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
    attrTypeHash.put(PROP_FILE_NAME_ATTR, "ZSimpleString");
  }

  public ADSPropertyData() {
    super(new RootHandle(), NUM_ATTRIBUTES);
  }

  public ADSPropertyData(ADSPropertyData data) {
    super(data);
  }

  protected void init() {
    super.init();
  }

  public ZSimpleString getPropertyFileName() {
    return (ZSimpleString) attrList.get(PROP_FILE_NAME_ATTR);
  }

  /**
   * Creates the attribute on first use, so this works even before createAllAttributes has run.
   */
  public void setPropertyFileName(String name) {
    ZSimpleString zattr = (ZSimpleString) attrList.get(PROP_FILE_NAME_ATTR);
    if (null == zattr) {
      zattr = new ZSimpleString(PROP_FILE_NAME_ATTR);
      attrList.put(PROP_FILE_NAME_ATTR, zattr);
    }
    zattr.setCurrentValue(name);
  }

  /**
   * Each key and value must be a String, or the cast throws ClassCastException. An existing
   * attribute with the same name is replaced by a new object rather than updated.
   */
  public void addProperties(HashMap props) {
    Iterator iter = props.keySet().iterator();
    while (iter.hasNext()) {
      String name = (String) iter.next();
      String val = (String) props.get(name);

      ZSimpleString ztype = new ZSimpleString(name);
      ztype.setCurrentValue(val);
      attrList.put(name, ztype);
    }
  }

  /**
   * Unlike addProperties, this keeps an existing attribute object and changes only its value. The
   * cast fails if a non-ZSimpleString attribute is stored under the name.
   */
  public void updateProperty(String name, String val) {
    ZSimpleString ztype = (ZSimpleString) attrList.get(name);
    if (null == ztype) {
      ztype = new ZSimpleString(name);
      ztype.setCurrentValue(val);
      attrList.put(name, ztype);
    } else {
      ztype.setCurrentValue(val);
    }
  }

  public void createAllAttributes() {
    if (attrTypeHash == null) {
      init();
    }
    super.createAllAttributes();
    stdCreateAllAttributes(attrTypeHash);
  }

  public void extractFromAttrList(Hashtable nameValueHash, boolean ignoreIllegalAttribute) {
    if (attrTypeHash == null) {
      init();
    }
    super.extractFromAttrList(nameValueHash, ignoreIllegalAttribute);
    stdExtractFromAttrList(nameValueHash, attrTypeHash, false);
  }

  public Object clone() {
    return new ADSPropertyData(this);
  }

  protected AdsOper getOper() {
    return null;
  }
}
