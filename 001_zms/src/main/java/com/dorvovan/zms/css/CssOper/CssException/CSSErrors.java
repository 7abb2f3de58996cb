/*
 * Holds the string error names that CSS code passes to CSSException, which hands them to its
 * ZMSException base, where they can be read back through getErrorName, as
 * CSSExceptionHandler.handle does when tracing. The constants are compile-time String constants,
 * so Java inlines their values into each class that reads them, and changing a value means
 * recompiling those users. In this group, CSSEventReceiver.register throws REGISTER_FOR_FS_TRAPS,
 * CSSSyntaxException falls back to FILE_SYNTAX_ERROR, and DeviceLockException always carries
 * UPDATE_IN_PROGRESS.
 */
package com.dorvovan.zms.css.CssOper.CssException;

/**
 * This class contains all of the CSS system error names that are utilized
 * by each CSS class.  The error names defined within this class are those that
 * will be inserted into the exceptions thrown by the CSS.
 */ 
public class CSSErrors 
{
    /**
     * Its text is CSS_SYSTEM rather than a CSS_ form of the constant name, so a trace reading
     * "CSSError: CSS_SYSTEM" leads back to this constant.
     */
    public static final String UNKNOWN_ERROR                      = "CSS_SYSTEM";    
    /**
     * Most values are the constant name with a CSS_ prefix, e.g. DEVICE_NOT_FOUND gives
     * CSS_DEVICE_NOT_FOUND; the cases that differ are noted where they occur. No two values in the
     * class are equal, so a logged name identifies a single constant.
     */
    public static final String DEVICE_NOT_FOUND                   = "CSS_DEVICE_NOT_FOUND";
    /**
     * The text drops the _ERROR suffix and reads CSS_TRANSLATION; VALIDATION_ERROR on the next
     * line gives CSS_VALIDATION in the same way.
     */
    public static final String TRANSLATION_ERROR                  = "CSS_TRANSLATION";       
    public static final String VALIDATION_ERROR                   = "CSS_VALIDATION";        
    public static final String NO_RECORDS                         = "CSS_NO_RECORDS";        
    public static final String UNKNOWN_ACTION                     = "CSS_UNKNOWN_ACTION";
    public static final String UNKNOWN_UPDATED_DEVICE_TYPE        = "CSS_UNKNOWN_UPDATED_DEVICE_TYPE";    
    public static final String NOT_IMPLEMENTED                    = "CSS_NOT_IMPLEMENTED";   
    public static final String CREATE_CLASS_OBJECT 				  = "CSS_CREATE_CLASS_OBJECT"; 
    public static final String NO_TRANS_SUPPORT                   = "CSS_NO_TRANS_SUPPORT";   
    public static final String INVALID_IF_TYPE                    = "CSS_INVALID_IF_TYPE"; 
    public static final String UNKNOWN_REQUEST                    = "CSS_UNKNOWN_REQUEST";    
    /**
     * The value is CSS_UNKNOWN_RECORD, without the _NAME part of the constant name.
     */
    public static final String UNKNOWN_RECORD_NAME                = "CSS_UNKNOWN_RECORD";
    public static final String UNKNOWN_CARD_TYPE                  = "CSS_UNKNOWN_CARD_TYPE";    
    public static final String UNKNOWN_INTERFACE_TYPE             = "CSS_UNKNOWN_INTERFACE_TYPE";    
    public static final String UNKNOWN_CPE_DEVICE                 = "CSS_UNKNOWN_CPE_DEVICE";
    /**
     * The value spells the word out as CSS_GENERATE_ALARM.
     */
    public static final String GEN_ALARM                          = "CSS_GENERATE_ALARM";
    /**
     * Every DeviceLockException carries this name whatever message it is given, so a caller
     * comparing error names sees this value for all of them.
     */
    public static final String UPDATE_IN_PROGRESS                 = "CSS_UPDATE_IN_PROGRESS";
    public static final String ADD_DNS_RESOLVER_NOT_ALLOWED       = "CSS_ADD_DNS_RESOLVER_NOT_ALLOWED";
    /**
     * CSSSyntaxException uses this name only when its message is null; a non-null message becomes
     * the error name itself, so such an exception may carry free text instead of a constant from
     * this class.
     */
    public static final String FILE_SYNTAX_ERROR                  = "CSS_FILE_SYNTAX_ERROR";
    public static final String IF_TYPE_ATTR_NOT_FOUND             = "CSS_IF_TYPE_ATTR_NOT_FOUND";
    public static final String IF_TYPE_EXT_ATTR_NOT_FOUND         = "CSS_IF_TYPE_EXT_ATTR_NOT_FOUND";
    public static final String IF_STACK_RECORDS_NOT_FOUND         = "CSS_IF_STACK_RECORDS_NOT_FOUND";
    public static final String IF_TRANSLATE_RECORDS_NOT_FOUND     = "CSS_IF_TRANSLATE_RECORDS_NOT_FOUND";
    public static final String IF_TYPE_NOT_SUPPORTED              = "CSS_IF_TYPE_NOT_SUPPORTED";
    public static final String FETCH_IF_INDEX_FROM_IF_TRANSLATE   = "CSS_FETCH_IF_INDEX_FROM_IF_TRANSLATE";
    public static final String LOCATE_IF_TRANSLATE_RECORD_FAILURE = "CSS_LOCATE_IF_TRANSLATE_RECORD_FAILURE";
    public static final String LOCATE_IF_STACK_RECORD_FAILURE     = "CSS_LOCATE_IF_STACK_RECORD_FAILURE";
    public static final String MAP_OBJECT_TO_RECORD_FAILURE       = "CSS_MAP_OBJECT_TO_RECORD_FAILURE";
    public static final String IF_INDEX_ATTR_NOT_FOUND            = "CSS_IF_INDEX_ATTR_NOT_FOUND";
    public static final String MULTIPLE_STACK_ENTRIES_FOUND       = "CSS_MULTIPLE_STACK_ENTRIES_FOUND";
    public static final String ATTRIBUTE_NOT_FOUND                = "CSS_ATTRIBUTE_NOT_FOUND";
    public static final String UNSUPPORTED_DS1_LINE_TYPE          = "CSS_UNSUPPORTED_DS1_LINE_TYPE";
    public static final String OUTSTANDING_UPDATE_NOT_FOUND       = "CSS_OUTSTANDING_UPDATE_NOT_FOUND";
    public static final String IP_LOGICAL_VPI_VCI_NOT_FOUND       = "CSS_IP_LOGICAL_VPI_VCI_NOT_FOUND";
    public static final String IP_LOGICAL_LOWER_LAYER_NOT_FOUND   = "CSS_IP_LOGICAL_LOWER_LAYER_NOT_FOUND";
    public static final String UNKNOWN_TYPE_EXTENSION             = "CSS_UNKNOWN_TYPE_EXTENSION";
    public static final String DESCRIPTION_PROFILE_RECORDS_NOT_FOUND = "CSS_DESCRIPTION_PROFILE_RECORDS_NOT_FOUND";
    public static final String HANDLE_NOT_FOUND                   = "CSS_HANDLE_NOT_FOUND";
    public static final String AUTO_ADDED_OBJ_HANDLE_NOT_FOUND    = "CSS_AUTO_ADDED_OBJ_HANDLE_NOT_FOUND";
    public static final String DATA_NOT_FOUND                     = "CSS_DATA_NOT_FOUND";
    public static final String PARENT_HANDLE_NOT_FOUND            = "CSS_PARENT_HANDLE_NOT_FOUND";
    public static final String EMPTY_BASE_DATA                    = "CSS_EMPTY_BASE_DATA";
    public static final String GET_HANDLE_CONSTRUCTOR             = "CSS_GET_HANDLE_CONSTRUCTOR";
    public static final String CREATE_PHYSICAL_FAILURE            = "CSS_CREATE_PHYSICAL_FAILURE";    
    public static final String CREATE_PVC_FAILURE                 = "CSS_CREATE_PVC_FAILURE";
    public static final String CREATE_LOGICAL_FAILURE			  = "CSS_CREATE_LOGICAL_FAILURE";
    public static final String INVALID_CPE_TRAP_DATA              = "CSS_INVALID_CPE_TRAP_DATA";
    public static final String INVALID_RECORD                     = "CSS_INVALID_RECORD";
    public static final String ADD_ACCESS_LIST                    = "CSS_ADD_ACCESS_LIST";
    public static final String FILTER_NOT_UNIQUE                  = "CSS_FILTER_NOT_UNIQUE";
    public static final String DEVICE_LOCK_NOT_FOUND              = "CSS_DEVICE_LOCK_NOT_FOUND";
    public static final String PHYSICAL_NOT_FOUND                 = "CSS_PHYSICAL_NOT_FOUND";
    public static final String INTERFACE_NOT_FOUND                = "CSS_INTERFACE_NOT_FOUND";    
    public static final String DSL_PROFILE_NOT_FOUND              = "CSS_DSL_PROFILE_NOT_FOUND";
    public static final String ADSL_PROFILE_NOT_FOUND             = "CSS_ADSL_PROFILE_NOT_FOUND";
    public static final String ISDN_ALARM_PROFILE_NOT_FOUND       = "CSS_ISDN_ALARM_PROFILE_NOT_FOUND";       
    public static final String IF_TYPE_NOT_FOUND                  = "CSS_IF_TYPE_NOT_FOUND";
    public static final String POTS_CONFIG_DATA_NOT_FOUND         = "CSS_POTS_CONFIG_DATA_NOT_FOUND";
    public static final String IMA_PHYSICAL_GROUP_NOT_FOUND       ="CSS_IMA_PHYSICAL_GROUP_NOT_FOUND";
    /**
     * The constant name lacks NOT, but the text is CSS_PPP_NCP_NOT_FOUND, and PPP_LCP_FOUND on the
     * next line follows the same pattern, so a log search must use the text, not the constant
     * name.
     */
    public static final String PPP_NCP_FOUND                      ="CSS_PPP_NCP_NOT_FOUND";
    public static final String PPP_LCP_FOUND                      ="CSS_PPP_LCP_NOT_FOUND";
    public static final String PPP_LOGICAL_NOT_FOUND              ="CSS_PPP_LOGICAL_NOT_FOUND";
    public static final String PPP_AUTH_NOT_FOUND                 ="CSS_PPP_AUTH_NOT_FOUND";
    public static final String VASP_DEFAULT_CONFIG_NOT_FOUND      ="CSS_VASP_DEFAULT_CONFIG_NOT_FOUND";    
    public static final String VDSL_PROFILE_NOT_FOUND             ="CSS_VDSL_PROFILE_NOT_FOUND";    
    public static final String ATM_LOGICAL_NOT_FOUND              ="CSS_ATM_LOGICAL_NOT_FOUND";    
    public static final String MTAC_NOT_FOUND =                    "CSS_MTAC_NOT_FOUND";
    public static final String DUPLICATE_OBJECTS_IN_CACHE         = "CSS_DUPLICATE_OBJECTS_IN_CACHE";
    public static final String PARSE_INSTANCE_ID                  = "CSS_PARSE_INSTANCE_ID";
    public static final String PARSE_SSPS                         = "CSS_PARSE_SSPS";    
    public static final String UPDATE_FILE_NOT_FOUND              = "CSS_UPDATE_FILE_NOT_FOUND";
    public static final String INVALID_UPDATED_ATTR_DATA          = "CSS_INVALID_UPDATED_ATTR_DATA";
    public static final String READ_FILE_DATA                     = "CSS_READ_FILE_DATA";    
    public static final String READ_DELIMITERS                    = "CSS_READ_DELIMITERS";    
    public static final String READ_RECORD_DATA                   = "CSS_READ_RECORD_DATA";    
    public static final String CLOSE_UPDATE_FILE                  = "CSS_CLOSE_UPDATE_FILE";
    /**
     * The logged text is CSS_POLL_UPDATE_STATUS, which adds UPDATE to the constant name.
     */
    public static final String POLL_STATUS                        = "CSS_POLL_UPDATE_STATUS";        
    public static final String SYNC_ERROR                         = "CSS_SYNC_ERROR";    
    public static final String SYNC_STATUS_TIMEOUT                = "CSS_SYNC_STATUS_TIMEOUT";        
    public static final String FILE_TRANSFER_TIMEOUT              = "CSS_FILE_TRANSFER_TIMEOUT";    
    public static final String LINE_TYPE_ATTR_NOT_FOUND           = "CSS_LINE_TYPE_ATTR_NOT_FOUND";
    public static final String UNKNOWN_DS3_INTERFACE_TYPE         = "CSS_UNKNOWN_DS3_INTERFACE_TYPE";
    public static final String DS3_LINE_TYPE_NOT_FOUND            = "CSS_DS3_LINE_TYPE_NOT_FOUND";
    public static final String INVALID_ZMS_CARD_INTERFACE_TYPE    = "CSS_INVALID_ZMS_CARD_INTERFACE_TYPE";
    public static final String CARD_TYPE_NOT_IN_TRAP              = "CSS_CARD_TYPE_NOT_IN_TRAP";
    public static final String POTS_INTERFACE_TYPE_NOT_FOUND      = "CSS_POTS_INTERFACE_TYPE_NOT_FOUND";
    public static final String TOKENIZE_RECORD_DATA               = "CSS_TOKENIZE_RECORD_DATA";
    public static final String TOKENIZE_ATTRIBUTE_DATA            = "CSS_TOKENIZE_ATTRIBUTE_DATA";    
    public static final String TOKENIZE_RECORD_INFO               = "CSS_TOKENIZE_RECORD_INFO";
    /**
     * The INIT_ names, AUTHENTICATE_ERROR and, below, TRANSACTION_ROLLBACK_ERROR keep their full
     * names in the text, unlike TRANSLATION_ERROR and VALIDATION_ERROR, which drop the _ERROR
     * suffix.
     */
    public static final String INIT_CS_SERVICE                    = "CSS_INIT_CS_SERVICE";
    public static final String INIT_CSS                           = "CSS_INIT_CSS";    
    public static final String INIT_ADS                           = "CSS_INIT_ADS";    
    public static final String INIT_DS                            = "CSS_INIT_DS";    
    public static final String INIT_FS                            = "CSS_INIT_FS";    
    public static final String INIT_NWS                           = "CSS_INIT_NWS";    
    public static final String AUTHENTICATE_ERROR                 = "CSS_AUTHENTICATE_ERROR";    
    public static final String CREATE_REQUEST                     = "CSS_CREATE_REQUEST";        
    public static final String REMOTE_EXCEPTION                   = "CSS_REMOTE_EXCEPTION";        
    public static final String SUBMIT_REQUEST                     = "CSS_SUBMIT_REQUEST";        
    public static final String GET_ACTIVE_UPDATES                 = "CSS_GET_ACTIVE_UPDATES";    
    public static final String CS_MODIFY                          = "CSS_CS_MODIFY";    
    public static final String CS_DELETE                          = "CSS_CS_DELETE";        
    public static final String CS_ADD                             = "CSS_CS_ADD";        
    public static final String PROCESS_UPDATE                     = "CSS_PROCESS_UPDATE";        
    public static final String UPDATE_REQUEST                     = "CSS_UPDATE_REQUEST";        
    public static final String DS_QUERY                           = "CSS_DS_QUERY";            
    public static final String UNIQUE_DEVICE_NOT_FOUND            = "CSS_UNIQUE_DEVICE_NOT_FOUND";    
    public static final String EMPTY_SERVICE_RESPONSE             = "CSS_EMPTY_SERVICE_RESPONSE";        
    public static final String INVALID_REQUEST                    = "CSS_INVALID_REQUEST";            
    public static final String NULL_MD_INSTANCE_ATTRS             = "CSS_NULL_MD_INSTANCE_ATTRS";    
    public static final String TRANSACTION_ROLLBACK_ERROR         = "CSS_TRANSACTION_ROLLBACK_ERROR";    
    public static final String BEGIN_TRANSACTION                  = "CSS_BEGIN_TRANSACTION";        
    public static final String DS_ADD                             = "CSS_DS_ADD";
    public static final String DS_DELETE                          = "CSS_DS_DELETE";
    public static final String WRONG_ZMS_IP_ADDR                  = "CSS_WRONG_ZMS_IP_ADDR";
    public static final String ERROR_ON_ZMSIP_GET                 = "CSS_ERROR_ON_ZMSIP_GET";
    public static final String GET_METADATA                       = "CSS_GET_METADATA";
    public static final String METADATA_INSTANCE_ID_MISMATCH      = "CSS_METADATA_INSTANCE_ID_MISMATCH";
    public static final String MD_ATTRNAME_NOT_FOUND              = "CSS_MD_ATTRNAME_NOT_FOUND";
    public static final String GET_MD_INSTANCE_ATTR               = "CSS_GET_MD_INSTANCE_ATTR";
    /**
     * CSSEventReceiver.register throws this when creating its subscriber or adding itself as
     * listener fails; the original exception goes only to the log, so this name is all a caller of
     * register receives.
     */
    public static final String REGISTER_FOR_FS_TRAPS          	  = "CSS_REGISTER_FOR_FS_TRAPS";
    public static final String TRAP_NAME_NOT_FOUND          	  = "CSS_TRAP_NAME_NOT_FOUND";
    public static final String CARD_STATUS_TRAP_CONTENTS          = "CSS_CARD_STATUS_TRAP_CONTENTS";
    public static final String TRAP_DATA_NOT_FOUND				  = "CSS_TRAP_DATA_NOT_FOUND";
    public static final String GET_TRAP_OID_FAILURE				  = "CSS_GET_TRAP_OID_FAILURE";
    public static final String PERSIST_ACTIVE_UPDATE			  = "CSS_PERSIST_ACTIVE_UPDATE";
    /**
     * The javadoc-documented constants after this one keep the CSS_ prefix, though
     * NULL_SESSION_DATA's text is CSS_INVALID_SESSION rather than a form of its own name.
     */
    public static final String PERSIST_COMPLETED_UPDATE           ="CSS_PERSIST_COMPLETED_UPDATE";
    
    
    
    /** Represents that a client request contains (or has) a null session data. */
    public static final String NULL_SESSION_DATA = "CSS_INVALID_SESSION";
    
    /** Represents that an internal procedure is passed an null CSDeviceData. */
    public static final String NULL_DEVICE_DATA = "CSS_NULL_DEVICE_DATA";    
    
    /** Represents a null sysOId within CSDeviceData */
    public static final String NULL_SYS_OID = "CSS_NULL_SYS_OID";
    
    /** Represents that an internal procedure is passed an null CSBaseData. */    
    public static final String NULL_BASE_DATA = "CSS_NULL_BASE_DATA";
    
    /** Represents that an internal procedure is passed an null RootHandle (i.e. device handle) */
    public static final String NULL_DEVICE_HANDLE = "CSS_NULL_DEVICE_HANDLE";
    
    /** Represents that an internal procedure is passed an null group id */
    public static final String NULL_GROUP_ID = "CSS_NULL_GROUP_ID";
    
    /** Represents that an internal procedure is passed an null record name */
    public static final String NULL_RECORD_NAME = "CSS_NULL_RECORD_NAME";
    
    /** Represents that an internal procedure is passed an null object type */
    public static final String NULL_OBJECT_TYPE = "CSS_NULL_OBJECT_TYPE";
    
    /** Represents that an internal procedure is passed an null service response */
    public static final String NULL_SERVICE_RESPONSE = "CSS_NULL_SERVICE_RESPONSE";
    
    /** Represents that an internal procedure is passed an null service response status */
    public static final String NULL_SERVICE_RESPONSE_STATUS = "CSS_NULL_SERVICE_RESPONSE_STATUS";    
    
    /** Represents that an internal procedure is passed an null file data */
    public static final String NULL_FILE_DATA = "CSS_NULL_FILE_DATA";
    
    /** Represents that an internal procedure is passed an null attr name */
    public static final String NULL_ATTR_NAME = "CSS_NULL_ATTR_NAME";
    
    /** Represents that an internal procedure is passed an null parent handle */
    public static final String NULL_PARENT_HANDLE = "CSS_NULL_PARENT_HANDLE";
    
    /** Represents that an internal procedure is passed an null record data */
    public static final String NULL_RECORD_DATA = "CSS_NULL_RECORD_DATA";
    
    /** Represents that an internal procedure is passed an null attr data */
    public static final String NULL_ATTR_DATA = "CSS_NULL_ATTR_DATA";
    
    /** Represents that an internal procedure is passed an null List filter */
    public static final String NULL_LIST_FILTER = "CSS_NULL_LIST_FILTER";
    
    /** Represents that an internal procedure is passed an null CSActiveUpdate */
    public static final String NULL_ACTIVE_UPDATE = "CSS_NULL_ACTIVE_UPDATE";
    
    /** Represents that an internal procedure is passed an null Handle */
    public static final String NULL_HANDLE = "CSS_NULL_HANDLE";
    
}
