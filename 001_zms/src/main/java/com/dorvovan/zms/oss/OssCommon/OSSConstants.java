/*
 * Holds shared string keys and values for OSS request and response attributes, status values, home
 * names and object-specific attributes, plus one numeric limit. All members are compile-time
 * constants, so Java inlines them into the classes that use them. Changing a value therefore needs
 * those classes recompiled.
 */
package com.dorvovan.zms.oss.OssCommon;

/**
 * The OSSConstants class is used to hold the constants used by other zms classes.
 * This comprises OSS Attributes,  String representation of MetaData types and values sent by the user.
 */

public class OSSConstants {
  public static final String HANDLE = "Handle_"; // OSS Attribute contain Handle_ as prefix.
  /**
   * HANDLE already ends in an underscore, so this evaluates to "Handle_Type", and the other three
   * HANDLE_ keys follow the same way.
   */
  public static final String HANDLE_TYPE = HANDLE + "Type";
  public static final String HANDLE_GROUP = HANDLE + "Group";
  public static final String HANDLE_ID = HANDLE + "Id";  
  public static final String HANDLE_NAME = HANDLE + "Name";  
  /**
   * PARENT has no trailing underscore, so each suffix carries its own, for example PARENT +
   * "_Type" gives "Parent_Type". TEMPLATE below follows this same pattern.
   */
  public static final String PARENT  = "Parent"; 
  public static final String PARENT_TYPE = PARENT + "_Type";
  public static final String PARENT_GROUP = PARENT + "_Group";
  public static final String PARENT_ID = PARENT + "_Id";
  public static final String PARENT_NAME = PARENT + "_Name";
  public static final String TEMPLATE  = "Template";     
  public static final String TEMPLATE_TYPE = TEMPLATE + "_Type";
  public static final String TEMPLATE_GROUP = TEMPLATE + "_Group";
  public static final String TEMPLATE_ID = TEMPLATE + "_Id";
  public static final String TEMPLATE_NAME = TEMPLATE + "_Name";
  public static final String NAME="name";
  public static final String INSTANCE_KEY = "instanceKey";
  public static final String FILTER = "Filter_";// OSS Attribute contain Filter_ as prefix.
  
  /**
   * These keys are lower camel case, unlike the capitalised, underscored keys above, so matching
   * must respect case.
   */
  public final static String LINE_LG_ID             = "lineLgId";
  public final static String TRUNK_LG_ID            = "trunkLgId";
  public final static String LINE_CARD_SLOT_Id      = "lineCardSlotId";
  
  public static final String NOTIFY_SUBJECT = "Subject"; // OSS Attribute contain Subject.
  
  /**
   * Most of these keys begin with a capital letter, with underscores between words where they have
   * more than one. FILTER_NAME, FILTER_GROUP and FILTER_ATTR are written out literally but equal
   * FILTER followed by "Name", "Group" and "Attr".
   */
  public static final String TRAP_SUBJECT="Trap_Event";
  public static final String RETRIEVE_ATTR="Retrieve_Attr";
  public static final String POLL_INTERVAL="Poll_Interval";
  public static final String FILTER_NAME="Filter_Name";
  public static final String FILTER_GROUP="Filter_Group";
  public static final String FILTER_ATTR="Filter_Attr";
  public static final String DIAG_DURATION="Duration";
  public static final String DIAG_REPETITION="Repetition";
  public static final String DIAG_TEST_TYPE="TestType";
  public static final String DIAG_SERVER_ID="ServerID";
  /**
   * These status words are lower case and may contain spaces, for example "not supported", unlike
   * SUCCESS and FAILURE further down.
   */
  public static final String PASS="pass";  
  public static final String NOT_SUPPORTED="not supported";
  public static final String UNABLE_TO_RUN="unable to run";  
  public static final String FAIL="fail";  
  public static final String IN_PROGRESS="in progress";  
  public static final String ROOT = "Root";  
  public static final String FILTER_TYPE="Filter_Type";  
  public static final String FILTER_CONDITION="Filter_Condition"; 
  public static final String FILTER_RETRIEVE="Filter_Retrieve";
  /**
   * IP_ADDRESS and DEVICE_IP are different keys, "IPAddress" and "deviceIP", so one cannot stand
   * in for the other.
   */
  public static final String IP_ADDRESS="IPAddress";
  public static final String DEVICE_IP="deviceIP";
  public static final String SESSION_ID="SessionID";
  public static final String OPER_NAME="operName";  
  public static final String REQUEST_MODE="RequestMode";
  public static final String REQUEST_TYPE="RequestType";  
  public static final String VERSION="Version";
  public static final String OBJECT="Object";   
  public static final String OVERWRITE="Overwrite";
  /**
   * Short reason words, and phrases such as "Invalid Request Element", written as they appear in
   * text.
   */
  public static final String NULL="Null";    
  public static final String MISSING="Missing";
  public static final String INVALID="Invalid";
  public static final String INVALID_ATTR="Invalid Attribute";
  public static final String INVALID_DATA="Invalid Data";  
  public static final String INVALID_REQUEST="Invalid Request";  
  public static final String INVALID_REQUEST_ELEM="Invalid Request Element";
  public static final String INVALID_ATTR_COMBINATION="Invalid Attribute Combination";  
  /**
   * The constant names and their values differ, for example ADS holds "AdsHome", so callers must
   * use the constant rather than the short name.
   */
  public static final String ADS="AdsHome";
  public static final String CS="CSHome";
  public static final String DS="DSHome";
  public static final String PS="PSHome";
  public static final String NWS="NWSHome";
  public static final String DGS="DGSHome";
  public static final String FS="FSHome";
  public static final String DRS="DRSHome";  
  public static final String LOGIN="loginName";
  public static final String PASSWORD="password";
  public static final String OPER_PASSWORD="OperatorPassword";   
  /**
   * OSSErrorException uses UNKNOWN_STATUS as the response element status when none was given.
   * PARTIAL_FAILURE here is "Partial Failure", which differs from OSSDescriptions.PARTIAL_FAILURE.
   */
  public static final String SUCCESS = "Success";
  public static final String FAILURE = "Failure";
  public static final String PARTIAL_FAILURE = "Partial Failure";
  public static final String UNKNOWN_STATUS = "Unknown status";
  public static final String DEFAULT_FILTER_TYPE = "Unknown";
  public static final String UNKNOWN_ERROR="Unknown Error";  
  /**
   * The numeric constant in this class sets the number of request elements to 1.
   */
  public static final int MAX_REQUEST_ELEMENTS = 1;
  
  /**
   * Each value is exactly the same text as its constant name.
   */
  public static final String BulkElcpAal2ToV52PstnSubVoiceConnTemplate = "BulkElcpAal2ToV52PstnSubVoiceConnTemplate";
  public static final String BulkElcpAal2ToV52IsdnSubVoiceConnTemplate = "BulkElcpAal2ToV52IsdnSubVoiceConnTemplate";
  
  /**
   * These two keys are lower camel case, like the ones near LINE_LG_ID.
   */
  public static final String PROVIDER_ID = "providerId";
  public static final String LG_ID = "lgId";
  
  /**
   *  OSSRequest and OSSResponse Attributes for ADS object
   */
  
  public static final String ADDR1 = "addr1";
  public static final String ADDR2 = "addr2";
  public static final String CITY = "city";
  public static final String STATE = "state";
  public static final String ZIP = "zip";
  public static final String CONTACT_PHONE = "contactPhone";
  public static final String ADDRESS = "address";
  
  /**
   *  OSSRequest and OSSResponse Attributes for DS object
   */
  
  public static final String IGNAME = "igName";
  public static final String ISDNDS_CPATHID = "isdnDsCPathId";
  public static final String ELCP_RANGE = "elcpRange";
  public static final String ADMINSTATUS = "adminStatus";
  
  /**
   *  OSSRequest and OSSResponse Attributes for PS object
   */
  
  public static final String VPI = "vpi";
  public static final String VCI = "vci";
  public static final String RXTD = "rxTrafficDescrIndex" ;
  public static final String TXTD ="txTrafficDescrIndex";
    
  /**
   *  OSSRequest and OSSResponse Attributes for Image File Operations
   */
    
  public static final String FILENAME = "filename";
  public static final String SAVEASFILENAME = "saveAsFilename";    
}
