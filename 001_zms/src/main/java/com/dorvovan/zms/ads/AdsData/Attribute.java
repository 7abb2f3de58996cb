/*
 * A serializable attribute with a fixed name, set only in the constructor, plus a current and a
 * previous string value that can each be set.
 */
package com.dorvovan.zms.ads.AdsData;

import java.io.Serializable;

public class Attribute implements Serializable {
  public Attribute(String name) {
    aname = name;
  }

  public String getName() {
    return aname;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String val) {
    value = val;
  }

  public String getOldValue() {
    return oldValue;
  }

  public void setOldValue(String oval) {
    oldValue = oval;
  }

  /**
   * The old value is shown only when it is non-null; for example, name a with value b gives "name:
   * a, value: b".
   */
  public String toString() {
    StringBuffer buf = new StringBuffer(32);
    buf.append("name: ").append(aname).append(", value: ").append(value);
    if (oldValue != null)
      buf.append(", old value: ").append(oldValue);
    return buf.toString();
  }

  private String aname = null;
  private String value = null;
  private String oldValue = null;

  static final long serialVersionUID = 1;
}
