/*
 * Holds the upper-case description codes that go into OSS response descriptions. OSSErrorException
 * falls back to UNKNOWN_DESCRIPTION when no description is given.
 */
package com.dorvovan.zms.oss.OssCommon;

public class OSSDescriptions {
  /**
   * The value is "COMPLETE_SUCCESS", not the constant's name, so compare against the constant
   * rather than retyping the text.
   */
  public static final String OVERALL_SUCCESS="COMPLETE_SUCCESS";
  public static final String REQUEST_INIT_FAILED="REQUEST_INIT_FAILED";
  public static final String ZMS_CONTACT_FAILED="ZMS_CONTACT_FAILED";
  public static final String COMPLETE_FAILURE="COMPLETE_FAILURE";
  public static final String PARTIAL_FAILURE="PARTIAL_FAILURE";
  public static final String CREATE_DATA_FAILURE="CREATE_DATA_FAILURE";
  /**
   * The value spells out "DATA_NOT_AVAILABLE", which is longer than the constant name.
   */
  public static final String DATA_NOT_AVAIL="DATA_NOT_AVAILABLE";
  public static final String ERROR_IN_REQUEST_ELEMENTS="ERROR_IN_REQUEST_ELEMENTS";
  public static final String  UNKNOWN_DESCRIPTION="UNKNOWN_DESCRIPTION";
  /**
   * The stored text differs from the constant name, so always compare against the constant.
   */
  public static final String  EVENT_MANAGER_REGISTER_ERROR="EVENTMANAGER_REGISTATION_ERROR";
  public static final String  MISSING_REQ_ATTR="MISSING_REQUIRED_ATTRS";
  public static final String  INTERNAL_ERROR="INTERNAL_ERROR";
  public static final String  DEVICE_NOT_FOUND="DEVICE_NOT_FOUND";
  public static final String  CUSTOMER_NOT_FOUND="CUSTOMER_NOT_FOUND";
  public static final String  PASSWORD_ENCRYPTION_FAILED="PASSWORD_ENCRYPTION_FAILED";
  public static final String  INVALID_PARENT_TYPE="INVALID_PARENT_TYPE";
  public static final String  PARENT_CHILD_MISMATCH="PARENT_CHILD_MISMATCH";
  public static final String  INVALID_HANDLE_TYPE="INVALID_HANDLE_TYPE";
  public static final String  INVALID_HANDLE_TEXT="INVALID_HANDLE_TEXT";  
  public static final String  INVALID_TEMPLATE_TYPE="INVALID_TEMPLATE_TYPE";
  public static final String  INVALID_TEMPLATE_ID="INVALID_TEMPLATE_ID";
  public static final String  INVALID_FILTER_TYPE="INVALID_FILTER_TYPE";
  public static final String  OBJECT_DOES_NOT_EXISTS="OBJECT_DOES_NOT_EXISTS";
  public static final String  TOO_MANY_REQUEST_ELEMENTS="TOO_MANY_REQUEST_ELEMENTS";
  public static final String  INVALID_ATTRIBUTE_VALUE="INVALID_ATTRIBUTE_VALUE";
  public static final String  NOTIFICATION="NOTIFICATION";
  public static final String  ADD_NOTIFICATION="ADD_NOTIFICATION";
  public static final String  DELETE_NOTIFICATION="DELETE_NOTIFICATION";
  public static final String  MODIFY_NOTIFICATION="MODIFY_NOTIFICATION";
  public static final String  NOTIFICATION_FAILURE="NOTIFICATION_FAILURE";
  
}
