/*
 * Fixed message strings for data-service operations: a failure text for each of get, list, add,
 * delete and modify, plus a general request failure, matching success texts, and texts for no data
 * and for a null status.
 */
package com.dorvovan.zms.ds.DsOper;

/** Contains the constant messages for Database Service operations
 */
public class DSBaseOperMessages
{
	/*********************** DataService CONST MESSAGES *****************/
	public static final String DS_INIT_ERROR = "Error establishing connection with Database";
	public static final String DS_GET_FAILURE = "DS get failure";
	public static final String DS_LIST_FAILURE = "DS list failure";
	public static final String DS_ADD_FAILURE = "DS add failure";
	public static final String DS_DELETE_FAILURE = "DS delete failure";
	public static final String DS_MODIFY_FAILURE = "DS modify failure";
	public static final String DB_REQUEST_FAILURE = "Failed to execute request";
	
	/**
	 * Success texts mirror the failure names above, with SUCCESS in place of FAILURE;
	 * DB_REQUEST_FAILURE has no success counterpart.
	 */
	public static final String DS_GET_SUCCESS = "DS get success"; 
	public static final String DS_LIST_SUCCESS = "DS list success";
	public static final String DS_ADD_SUCCESS = "DS add success";
	public static final String DS_DELETE_SUCCESS = "DS delete success";
	public static final String DS_MODIFY_SUCCESS = "DS modify success"; 
									
	public static final String NO_DATA_AVAILABLE = "No Data Available";
	public static final String STATUS_NULL = "Status was null";
}
