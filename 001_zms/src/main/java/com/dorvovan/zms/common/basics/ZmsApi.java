package com.dorvovan.zms.common.basics;

/**
 * This is the API of ZMS.
 */

public class ZmsApi {
  /** <code>VERSION: "01.01.02.000" </code> */
  public static final String VERSION = "01.01.02.000";

  /**
   * Private so the class is never instantiated. It holds only the version constant.
   */
  private ZmsApi() {
  }

}
