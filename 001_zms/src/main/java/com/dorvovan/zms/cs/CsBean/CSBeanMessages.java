/*
 * Constant message texts for the configuration service beans: five success texts for get, list,
 * add, delete and modify, each prefixed "CSBean Auth&", five matching error texts, and two general
 * error texts.
 */
package com.dorvovan.zms.cs.CsBean;

public class CSBeanMessages {
	public final static String GET_SUCCESS = "CSBean Auth&Get Successful";
	public final static String LIST_SUCCESS = "CSBean Auth&List successful";
	public final static String ADD_SUCCESS = "CSBean Auth&Add successful";
	public final static String DELETE_SUCCESS = "CSBean Auth&Delete successful";
	public final static String MODIFY_SUCCESS = "CSBean Auth&Modify successful";

	public final static String GET_ERROR = "CSBean get error";
	public final static String LIST_ERROR = "CSBean list error";
	public final static String ADD_ERROR = "CSBean add error";
	public final static String DELETE_ERROR = "CSBean delete error";
	public final static String MODIFY_ERROR = "CSBean modify error";

	/**
	 * General failure texts not tied to one operation; the second one reports an authorization
	 * failure in a request.
	 */
	public final static String CS_BASE_OPER_ERROR = "Configuration Service Error";
	
	public final static String ADS_ERROR = "Authorization error in request";

}
