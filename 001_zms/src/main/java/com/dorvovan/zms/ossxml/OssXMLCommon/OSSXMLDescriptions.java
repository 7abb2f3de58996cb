/*
 * Holds status description codes as upper-case strings. They cover overall request outcomes,
 * per-command execution errors and notification kinds. OSSXMLErrorException uses
 * UNKNOWN_DESCRIPTION when it is given no description.
 */
package com.dorvovan.zms.ossxml.OssXMLCommon;

public class OSSXMLDescriptions {

	/**
	 * The value is COMPLETE_SUCCESS, not the field name, so compare against the constant rather
	 * than the text OVERALL_SUCCESS.
	 */
	public final static String OVERALL_SUCCESS = "COMPLETE_SUCCESS";
	public final static String REQUEST_INIT_FAILED = "REQUEST_INIT_FAILED";
	public final static String ZMS_CONTACT_FAILED = "ZMS_CONTACT_FAILED";
	public final static String COMPLETE_FAILURE = "COMPLETE_FAILURE";
	public final static String PARTIAL_FAILURE = "PARTIAL_FAILURE";
	public final static String CREATE_DATA_FAILURE = "CREATE_DATA_FAILURE";
	public final static String DATA_NOT_AVAIL = "DATA_NOT_AVAILABLE";
	public final static String ERROR_IN_REQUEST_ELEMENTS = "ERROR_IN_REQUEST_ELEMENTS";
	public final static String UNKNOWN_DESCRIPTION = "UNKNOWN_DESCRIPTION";
	/**
	 * The value text differs from the field name, so match on the value string exactly.
	 */
	public final static String EVENT_MANAGER_REGISTER_ERROR = "EVENTMANAGER_REGISTATION_ERROR";

	//*****************************************************
	// ********** CONSTANTS FOR COMMANDS EXECUTION status
	//*****************************************************
	public final static String MISSING_REQ_ATTR = "MISSING_REQUIRED_ATTRS";
	public final static String INTERNAL_ERROR = "INTERNAL_ERROR";
	public final static String DEVICE_NOT_FOUND = "DEVICE_NOT_FOUND";
	public final static String CUSTOMER_NOT_FOUND = "CUSTOMER_NOT_FOUND";
	public final static String INVALID_PARENT_TYPE = "INVALID_PARENT_TYPE";
	public final static String PARENT_CHILD_MISMATCH = "PARENT_CHILD_MISMATCH";
	public final static String INVALID_HANDLE_TYPE = "INVALID_HANDLE_TYPE";
	public final static String INVALID_HANDLE_TEXT = "INVALID_HANDLE_TEXT";
	public final static String INVALID_TEMPLATE_TYPE = "INVALID_TEMPLATE_TYPE";
	public final static String INVALID_TEMPLATE_ID = "INVALID_TEMPLATE_ID";
	public final static String INVALID_FILTER_TYPE = "INVALID_FILTER_TYPE";

	public final static String OBJECT_DOES_NOT_EXISTS = "OBJECT_DOES_NOT_EXISTS";
	/**
	 * TOO_MANY_REQUEST_ELEMENTS sits beside the int limit OSSXMLConstants.MAX_REQUEST_ELEMENTS,
	 * whose value is 1.
	 */
	public final static String TOO_MANY_REQUEST_ELEMENTS = "TOO_MANY_REQUEST_ELEMENTS";
	public final static String INVALID_ATTRIBUTE_VALUE = "INVALID_ATTRIBUTE_VALUE";

	/**
	 * NOTIFICATION is the general kind; the add, delete and modify values each carry their own
	 * prefix, so none of them equals NOTIFICATION.
	 */
	public final static String NOTIFICATION = "NOTIFICATION";
	public final static String ADD_NOTIFICATION = "ADD_NOTIFICATION";
	public final static String DELETE_NOTIFICATION = "DELETE_NOTIFICATION";
	public final static String MODIFY_NOTIFICATION = "MODIFY_NOTIFICATION";
	public final static String NOTIFICATION_FAILURE = "NOTIFICATION_FAILURE";

}
