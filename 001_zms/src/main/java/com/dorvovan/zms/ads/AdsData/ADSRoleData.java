/*
 * Role data whose content is its RoleHandle plus the parent's attributes. The type table is empty,
 * so the create and extract passes here add nothing beyond calling the parent. getOper returns
 * null, so no operation object is supplied for roles.
 */
package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.ads.AdsOper.AdsOper;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.RoleHandle;

import java.util.Hashtable;

public class ADSRoleData extends ADSEntityData {
  static final long serialVersionUID = 1762267998933050743L;
  private static final transient int NUM_ATTRIBUTES = 0;

  private static Hashtable attrTypeHash = null;

  static {
    Debug.trace("AdminService", 3, "In ADSRoleData-init()");

    attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1.0f);
  }

  public ADSRoleData(RoleHandle uh) {
    super(uh, NUM_ATTRIBUTES);
  }

  public ADSRoleData() {
    super(new RoleHandle(), NUM_ATTRIBUTES);
  }

  public ADSRoleData(ADSRoleData data) {
    super(data);
  }

  protected void init() {
    super.init();
  }

  public void createAllAttributes() {
    if (attrTypeHash == null) {
      init();
    }
    super.createAllAttributes();
    stdCreateAllAttributes(attrTypeHash);
  }

  public void extractFromAttrList(Hashtable nameValueHash, boolean ignoreIllegalAttr) {
    if (attrTypeHash == null) {
      init();
    }
    super.extractFromAttrList(nameValueHash, ignoreIllegalAttr);
    stdExtractFromAttrList(nameValueHash, attrTypeHash, false);
  }

  /**
   * Both non-copy constructors store a RoleHandle, so this cast holds for objects built through
   * them.
   */
  public RoleHandle getRoleHandle() {
    return (RoleHandle) getHandle();
  }

  public Object clone() {
    return new ADSRoleData(this);
  }

  protected AdsOper getOper() {
    return null;
  }
}
