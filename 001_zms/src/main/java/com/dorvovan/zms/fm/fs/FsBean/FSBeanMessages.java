package com.dorvovan.zms.fm.fs.FsBean;

/**
 * This class contains message strings for results of FSBean operations.
 */
public class FSBeanMessages {
  /**
   * This indicates that an fs get operation was successful
   */
  public static final String GET_SUCCESS = "FSBean Auth&Get Successful";

  /**
   * This indicates that an fs list operation was successful
   */
  public static final String LIST_SUCCESS = "FSBean Auth&List successful";

  /**
   * This indicates that an fs add operation was successful
   */
  public static final String ADD_SUCCESS = "FSBean Auth&Add successful";

  /**
   * This indicates that an fs delete operation was successful
   */
  public static final String DELETE_SUCCESS = "FSBean Auth&Delete successful";

  /**
   * This indicates that an fs modify operation was successful
   */
  public static final String MODIFY_SUCCESS = "FSBean Auth&Modify successful";

  /**
   * This indicates that an fs get operation had an error
   */
  public static final String GET_ERROR = "FSBean get error";

  /**
   * This indicates that an fs list operation had an error
   */
  public static final String LIST_ERROR = "FSBean list error";

  /**
   * This indicates that an fs add operation had an error
   */
  public static final String ADD_ERROR = "FSBean add error";

  /**
   * This indicates that an fs delete operation had an error
   */
  public static final String DELETE_ERROR = "FSBean delete error";

  /**
   * This indicates that an fs modify operation had an error
   */
  public static final String MODIFY_ERROR = "FSBean modify error";

  /**
   * This string indicates a general Fault Service error.
   */
  public static final String FS_BASE_OPER_ERROR = "Fault Service Error";

  /**
   * This string indicates an authorization error in a request.
   */
  public static final String ADS_ERROR = "Authorization error in request";
}
