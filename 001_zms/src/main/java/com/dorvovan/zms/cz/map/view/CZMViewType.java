/*
 * Identifies a kind of view by a name ending in " view", with an optional specific type.
 */
package com.dorvovan.zms.cz.map.view;

public class CZMViewType {

  /**
   * Its name is just " view", and its specific type is null.
   */
  public static final CZMViewType NULL = new CZMViewType("");

  private String name;

  /**
   * Optional further distinction between views of the same name.
   */
  private String specificType;

  public CZMViewType(String name) {

    this.name = name + " view";

  }
  
  public CZMViewType(String name, String specificType) {

    this.name = name + " view";

    this.specificType = specificType;

  }

  public String getName() {

    return name;

  }
  
  public String getSpecificType() {

    return specificType;

  }
  
}
