package com.dorvovan.zms.cz.user.hierarchy;

import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;

/**
 * Model hierarchy for user administration: groups under the root, operators under groups.
 */
public class CZUserAdminHierarchy extends CZFWModelHierarchy {



  /** Creates a new instance of CZUserAdminHierarchy */
  public CZUserAdminHierarchy() {

    // The parent names here are capitalized while the child names are lower-case; both must match
    // the names the framework hierarchy looks up.
    addChildContainer("Root", "group");
    addChildContainer("Group", "operator");

  }


}
