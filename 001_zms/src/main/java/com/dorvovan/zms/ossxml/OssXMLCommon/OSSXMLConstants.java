/*
 * Holds string keys, tag names and status texts for the OSSXML-EMS interface, plus one int limit.
 * All are public static final fields, so callers read them without an instance. Values are
 * compared as exact text, so case and spacing matter: "name" and "Name" are different keys. Some
 * values are shared with other classes in this package; for example, OSSXMLErrorException falls
 * back to UNKNOWN_STATUS and NULL when it builds a response element.
 */
package com.dorvovan.zms.ossxml.OssXMLCommon;

/**
 * This class consists of constants for OSSXML-EMS interface.
 */

public class OSSXMLConstants
{
	// tags specific to the EMS.

	public final static String HANDLE = "Handle_";
	/**
	 * HANDLE above is the common prefix of these four names, so HANDLE plus "Type" equals
	 * HANDLE_TYPE; keep the prefix and the full names in step if either changes.
	 */
	public final static String HANDLE_TYPE = "Handle_Type";
	public final static String HANDLE_GROUP = "Handle_Group";
	public final static String HANDLE_ID = "Handle_Id";
	public final static String HANDLE_NAME = "Handle_Name";
	/**
	 * Unlike HANDLE, PARENT and TEMPLATE hold no trailing underscore, so appending "Type" to them
	 * gives "ParentType" or "TemplateType", not PARENT_TYPE or TEMPLATE_TYPE.
	 */
	public final static String PARENT = "Parent";
	public final static String PARENT_TYPE = "Parent_Type";
	public final static String PARENT_GROUP = "Parent_Group";
	public final static String PARENT_ID = "Parent_Id";
	public final static String PARENT_NAME = "Parent_Name";
	public final static String TEMPLATE = "Template";
	public final static String TEMPLATE_TYPE = "Template_Type";
	public final static String TEMPLATE_GROUP = "Template_Group";
	public final static String TEMPLATE_ID = "Template_Id";
	public final static String TEMPLATE_NAME = "Template_Name";
	public final static String NAME = "name";
	public final static String INSTANCE_KEY = "instanceKey";

	public final static String FILTER = "Filter_";

	public final static String LINE_LG_ID = "lineLgId";
	public final static String TRUNK_LG_ID = "trunkLgId";
	public final static String LINE_CARD_SLOT_Id = "lineCardSlotId";

	public final static String NOTIFY_SUBJECT = "Subject";
	public final static String TRAP_SUBJECT = "Trap_Event";

	public final static String RETRIEVE_ATTR = "Retrieve_Attr";
	public final static String POLL_INTERVAL = "Poll_Interval";

	/**
	 * FILTER above is the shared prefix of these names and of FILTER_TYPE, FILTER_CONDITION and
	 * FILTER_RETRIEVE further down.
	 */
	public final static String FILTER_NAME = "Filter_Name";
	public final static String FILTER_GROUP = "Filter_Group";
	public final static String FILTER_ATTR = "Filter_Attr";

	// for sending diagnostic test req.
	public final static String DIAG_DURATION = "Duration";
	public final static String DIAG_REPETITION = "Repetition";
	public final static String DIAG_TEST_TYPE = "TestType";

	public final static String DIAG_SERVER_ID = "ServerID";

	// constants specific to testing.

	public final static String PASS = "pass";
	/**
	 * The test outcome texts are all lower case and two of them contain spaces, so none of them
	 * matches the capitalised SUCCESS or FAILURE values below.
	 */
	public final static String NOT_SUPPORTED = "not supported";
	public final static String UNABLE_TO_RUN = "unable to run";
	public final static String FAIL = "fail";
	public final static String IN_PROGRESS = "in progress";

	public final static String ROOT = "Root";

	public final static String FILTER_TYPE = "Filter_Type";
	public final static String FILTER_CONDITION = "Filter_Condition";
	public final static String FILTER_RETRIEVE = "Filter_Retrieve";
	
	public final static String IP_ADDRESS = "IPAddress";
	public final static String DEVICE_IP = "deviceIP";
	public final static String SESSION_ID = "SessionID";
	public final static String OPER_NAME  = "operName";
	public final static String REQUEST_MODE = "RequestMode";
	public final static String REQUEST_TYPE = "RequestType";
	public final static String VERSION = "Version";
	public final static String OBJECT = "Object";
	public final static String OVERWRITE = "Overwrite";
	/**
	 * NULL is the text "Null", not a Java null; OSSXMLErrorException writes it as both name and
	 * value when it has no error attributes.
	 */
	public final static String NULL = "Null";
	public final static String MISSING = "Missing";
	public final static String INVALID = "Invalid";
	public final static String INVALID_ATTR = "Invalid Attribute";

	// error msgs
	public final static String INVALID_DATA = "Invalid Data";
	/**
	 * Error message texts keep their spaces and capitals, in the same style as INVALID_ATTR above,
	 * so comparisons must use the exact wording.
	 */
	public final static String INVALID_REQUEST = "Invalid Request";
	public final static String INVALID_REQUEST_ELEM = "Invalid Request Element";
	public final static String INVALID_ATTR_COMBINATION = "Invalid Attribute Combination";
	
	public final static String ADS = "AdsHome";
	/**
	 * Each value in this group is its field name with "Home" appended, except ADS, whose value
	 * starts with "Ads" rather than "ADS".
	 */
	public final static String CS = "CSHome";
	public final static String DS = "DSHome";
	public final static String PS = "PSHome";
	public final static String NWS = "NWSHome";
	public final static String DGS = "DGSHome";
	public final static String FS = "FSHome";
	public final static String DRS = "DRSHome";

	/**
	 * LOGIN and PASSWORD hold only the key names "loginName" and "password", not any credential.
	 */
	public final static String LOGIN = "loginName";
	public final static String PASSWORD = "password";

	/**
	 * PARTIAL_FAILURE here is "Partial Failure", while OSSXMLDescriptions.PARTIAL_FAILURE is
	 * "PARTIAL_FAILURE"; the two are not interchangeable when comparing.
	 */
	public final static String SUCCESS = "Success";
	public final static String FAILURE = "Failure";
	public final static String PARTIAL_FAILURE = "Partial Failure";
	public final static String UNKNOWN_STATUS = "Unknown status";
	/**
	 * DEFAULT_FILTER_TYPE is the text "Unknown", which is distinct from both UNKNOWN_STATUS and
	 * UNKNOWN_ERROR.
	 */
	public final static String DEFAULT_FILTER_TYPE  = "Unknown";
	
	public final static String UNKNOWN_ERROR = "Unknown Error";
	/**
	 * This is the only int in the class, and its value is 1.
	 */
	public final static int MAX_REQUEST_ELEMENTS = 1;
	
	/**
	 * Each of these two fields is named exactly as its value.
	 */
	public final static String BulkElcpAal2ToV52PstnSubVoiceConnTemplate = "BulkElcpAal2ToV52PstnSubVoiceConnTemplate";
	public final static String BulkElcpAal2ToV52IsdnSubVoiceConnTemplate= "BulkElcpAal2ToV52IsdnSubVoiceConnTemplate";	

	public final static String PROVIDER_ID = "providerId";
	public final static String LG_ID  ="lgId";
	public final static String ADDR1  ="addr1";
	public final static String ADDR2  ="addr2";
	public final static String CITY = "city";
	public final static String STATE = "state";
	public final static String ZIP = "zip";
	public final static String CONTACT_PHONE  ="contactPhone";
	
	/**
	 * ADDRESS is a single key, separate from the ADDR1, ADDR2, CITY, STATE and ZIP keys above.
	 */
	public final static String ADDRESS  ="address";

	public final static String IGNAME  ="igName";
	public final static String ISDNDS_CPATHID  ="isdnDsCPathId";
	public final static String ELCP_RANGE  ="elcpRange";

	public final static String ADMINSTATUS  ="adminStatus";
	public final static String VPI  ="vpi";	
	public final static String VCI  ="vci";	
	/**
	 * The values of RXTD and TXTD are the full key texts, so search request data for those strings
	 * rather than for the field names.
	 */
	public final static String RXTD  ="rxTrafficDescrIndex";	
	public final static String TXTD  ="txTrafficDescrIndex";	
	public final static String FILENAME = "filename";
	public final static String SAVEASFILENAME = "saveAsFilename";
	
	
	
}
