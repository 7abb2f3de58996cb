/*
 * Brings up config sync when run: it creates the admin service handle, uses it to get an ADS
 * session, then creates the fault, config, network, data and config sync service handles through
 * ZMSUtils.createEJB, and finally clears the stored CSS data. The session and the six service
 * handles are public static fields, so other code reads them once run has set them, and each stays
 * null until its own step succeeds. Loading the class also builds the static hierarchy vector: the
 * names from orderedRecords that the CSSProcessedRecords bundle marks true, kept in array order.
 */
package com.dorvovan.zms.css.CssOper;

import com.dorvovan.zms.ads.AdsBean.AdminService;
import com.dorvovan.zms.ads.AdsData.LoginData;
import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.css.CssBean.ConfigSyncService;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.CSSExceptionHandler;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSSEntityAdapter;
import com.dorvovan.zms.fm.fs.FsBean.FaultService;
import com.dorvovan.zms.nws.NwsBean.NetworkService;

import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * This class performs the config sync service startup: it logs in to the
 * ADS and initializes the services used by CSS.
 */
public class CSSStartup implements Runnable { 

	/**
	 * Basic constructor.
	 */
    public CSSStartup() {
        Debug.trace("ConfigSyncService", 3, "In CSSStartup constructor");
    }
    

    /**
     * Initializes the CSS services and then cleans up all existing CSS data.
     */
	public void run() {
		Debug.trace("ConfigSyncService", 3, "In CSSStartup.run");

		// The steps run in sequence and a CSSException from any of them skips every later step, so
		// the table cleanup happens only when all six service handles have been created. Runtime
		// exceptions are not caught here and leave run.
		try {
			// Get a session id so that each CSS request doesn't have
			// to make a call out to the login control
			loginADS();
			// Init the FaultService
			initFaultService();
			// Init the ConfigService interface
			initConfigService();
			// Init the NWS
			initNetworkService();
			// Init the DataService
			initDataService();
			// Init the ConfigSyncService
			initConfigSyncService();
			
			// Clears all existing CSS data in the table on startup
			CSSEntityAdapter.cleanupCSSData();

		} catch (CSSException ce) {
			// A failed startup step is logged with its error name and handed to
			// CSSExceptionHandler, which is not done for a failed cleanup.
			Debug.trace("ConfigSyncService", 1, "CSS exception starting up " + ce.getErrorName());
			CSSExceptionHandler.handle(ce);
		} catch (SQLException sql) {
			// A cleanup failure is only traced, not rethrown. Startup still counts as finished,
			// and the old CSS rows stay in the table.
			Debug.trace("ConfigSyncService", 1, "Failed to cleanup CSS data");
		}
	}


	/**
	 * Initializes the admin service and uses it to authenticate
	 */

	private void loginADS() throws CSSException {
		// Order matters: setSession calls authenticate on adm, which only exists after this call.
		// If this step throws, no login is tried.
		initAdminService();
		setSession();
	}

   /**
	* Sets the static session information associated with this running
	* instance of the application.
	*/
	private void setSession() throws CSSException {
		CommonResponse auth = null;
		LoginData ldata = new LoginData("css_user", "<PASSWORD>");
		// The request carries the current static session. It is null on the first login, because
		// the field is only assigned below after a successful authenticate.
		CommonRequest req = new CommonRequest(ZMSRequestTypes.ADS_AUTHENTICATE, session);
		CommonRequestElement element1 = new CommonRequestElement(ldata);
		req.addCommonRequestElement(element1);
		// Marks the request as coming from ConfigSyncService.
		req.setRequestingServiceType("ConfigSyncService");
		try {
			auth = (CommonResponse)adm.authenticate(req);
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Exception getting session id for ADS login");
			// Only the error code goes into the CSSException, so the cause is recorded only by
			// this katch log.
			Debug.katch("ConfigSyncService", e );
			throw new CSSException("CSS_AUTHENTICATE_ERROR");
		}

		// The session is read from element 1 of the response. Its status must be SUCCESS before
		// the data is cast to SessionData.
		CommonResponseElement elem1 = auth.getCommonResponseElement(1);
		// a refused login answers with element 0 only: that too is a failed login
		if (elem1 != null && elem1.getStatus().getStatus() == OperationStatus.SUCCESS) {
			// Replaces the shared static session that the rest of CSS uses, so later requests need
			// no login call of their own.
			session = (SessionData)elem1.getData();
			Debug.trace("ConfigSyncService", 3, "CSS---Retrieved session");
		} else {
			Debug.trace("ConfigSyncService", 1, "Could not get session");
			throw new CSSException("CSS_AUTHENTICATE_ERROR");
		}

	}


   /**
	* Initializes the AdminService that will be used to login to the
	* ADS
	*/
	private void initAdminService() throws CSSException {
		try {
			// Any failure to create the bean, including a failed cast, becomes CSS_INIT_ADS. This
			// aborts the whole startup through run.
			adm = (AdminService)ZMSUtils.createEJB("AdminService");
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Could not initialize admin service in CSS");
			Debug.katch("ConfigSyncService", e );
			throw new CSSException("CSS_INIT_ADS");
		}
	}


   /**
	* Initializes the FaultService.
	*/
	private void initFaultService() throws CSSException {
		try {
			// Fails with CSS_INIT_FS. Like the admin step, it logs the cause with katch before
			// throwing.
			fs = (FaultService)ZMSUtils.createEJB("FaultService");
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Could not initialize fault service in CSS");
			Debug.katch("ConfigSyncService", e );
			throw new CSSException("CSS_INIT_FS");
		}
	}


   /**
	* Initializes the NetworkService.
	*/
	private void initNetworkService() throws CSSException {
		Debug.trace("ConfigSyncService", 3, " In CSSStartup.initNetworkService");
		
		try {
			// Fails with CSS_INIT_NWS. Only the trace line records the failure here, because the
			// caught exception is not passed to Debug.katch.
			nws = (NetworkService)ZMSUtils.createEJB("NetworkService");
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Could not initialize NWS in CSSStartup");
			throw new CSSException("CSS_INIT_NWS");
		}
	}


   /**
	* Initializes the ConfigSyncService.
	*/
	private void initConfigSyncService() throws CSSException {
		Debug.trace("ConfigSyncService", 3, " In CSSStartup.initConfigSyncService");
		
		try {
			// Fails with CSS_INIT_CSS, the last step before cleanup. When it throws, the stored
			// CSS data is not cleared.
			css = (ConfigSyncService)ZMSUtils.createEJB("ConfigSyncService");
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Could not initialize CSS in CSSStartup");
			throw new CSSException("CSS_INIT_CSS");
		}
	}


   /**
	* Initializes the ConfigService interface.
	*/
	private void initConfigService() throws CSSException {
		Debug.trace("ConfigSyncService", 3, " In CSSNotificationProcessor.initConfigSyncService");

		try {
			// Fails with CSS_INIT_CS_SERVICE and logs only the trace line, not the cause.
			cs = (ConfigService)ZMSUtils.createEJB("ConfigService");
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Could not initialize CS in CSSStartup");
			throw new CSSException("CSS_INIT_CS_SERVICE");
		}
	}


  /**
   * Initializes the DataService interface.
   */
	private void initDataService() throws CSSException {
		Debug.trace("ConfigSyncService", 3, " In CSSNotificationProcessor.initDataSyncService");

		try {
			// Fails with CSS_INIT_DS. At this point the fault, config and network handles are
			// already set and stay set.
			ds = (DataService)ZMSUtils.createEJB("DataService");
		} catch (Exception e) {
			Debug.trace("ConfigSyncService", 1, "Could not initialize DS in CSSStartup");
			throw new CSSException("CSS_INIT_DS");
		}
	}

    /**
     * The order of this array is the order of the hierarchy vector. It must be declared above the
     * static block, because static initializers run in text order and the block reads this array.
     */
    public static String[] orderedRecords = {
        "System_Profile",                           
        "ZhoneS100Env",                             
        "Description_Profile",                      
        "If_Translate_Record",                      
        "If_Stack_Record",                          
        "Atm_Traf_Descr_Entry_Store",               
        "Atm_Traf_Descr_Entry_View",                
        "OltTrafficContainer",                      
        "MCast_Control_List_Entry",                 
        "MCast_Control_List_Entry",                
        "Bridge_Config_Entry",                      
        "Trap_Destination",                         
        "DSCP_Profile",                             
        "Community_Profile",                        
        "Community_Access_Profile",                 
        "Port_Access",                              
        "Line_Group",                               
        "DHCP_Server_Options",                      
        "DHCP_Server_Host",                         
        "DHCP_Server_Group",                        
        "DHCP_Server_Subnet",                       
        "Resolv_Resource",                          
        "IPGlobal_Config_Resource",                 
        "V52_IG",                                   
        "V52_IG_Lapv",    
        "ModuleForType",     
        "NAT_Record",
        "Iua_Server_Entry",
        "GponTrafficProfile",
        "RemoteSwUpgradeProfile",
        "CpeConfigMgrProf",
        "CpeCfgMgrDwnldSrvrProf",
                                    
        "Card_Profile",
        "DslConfigProfile",
        "EtherProfile",                            
        "Ds3_Profile",                              
        "Ds1_Profile",
        "Adsl_Profile",
        "SONET_Profile",                            
        "IsdnCfg",                                  
        "If_Cfg",                                   
        "rs232_Profile",                            
        "Radio_Profile",                            
        "IMA_Group_Profile",
        "VdslConfigProfile",    
        
        "GponOltConfigProfile",
        "GponOltOnuConfigProfile",
        "GponPortConfigProfile",
        "GponAllocIdProfile",
        "GponOnuOmciMEProfile",
        "GponOnuOmciGenericProfile",
        "GponOnuOmciSpecificProfile",
        
        
                              
        "Subscriber_Profile",                       
        "Hdsl2ConfigProfile",
        "SdslConfigProfile",
        "ShdslConfigProfile",    
        "DslAlarmProfile",    
        "Adsl_Co_Profile",                          
        "Adsl_Cpe_Profile",                         
        "IsdnAlarmProfile",                         
        "EfmPort",  
        "PmeProfile",
                              
        "Fxo_Cfg",                                  
        "Fxs_Cfg",                                  
        "Fxs_Timing",          
                                   
        "VdslCoConfigProfile",
        "VdslCpeConfigProfile",

        "GR303_IG_Stats",                           
        "GR303_IG",                                 
        "GR303_IG_Control_Channel",                 
        "GR303_IG_CRV",                             
        "DS1_Line_Mapping",                         
                           
        "Atm_If_Cfg_View",                          
        "Atm_If_Cfg_Store",                      
        "Ces_Config",                              
        "Atm_Vpi_Profile",                         
        "Atm_Vpl_Entry_Store",                     
        "Aal2Vcl",                                 
        "Atm_Vcl_Entry_Store",                     
        "Atm_Vcl_Entry_View",  
        
        "Aal2Cid",   
        
        "Aal2ElcpPort",
                                       
                                    
        "IP_Interface_Record",                      
        "BRIDGE_Interface_Record",                  
        "Atm_Cc_Profile",                        
        "Atm_Vc_Cc_Profile", 
        "Atm_Vp_Cc_Profile", 
        "Subscriber_Data_Profile",                  
        "Subscriber_Voice_Profile",                 
        "Subscriber_Voice_AAL2_Profile",            
        "Subscriber_Voice_GR303_Profile",           
        "Subscriber_Voice_V52_Profile",             
        "Subscriber_Voice_Pots_Profile",            
        "Subscriber_Voice_Ebs_Profile",             
        "Subscriber_Voice_Isdn_Profile",            
        "Subscriber_Voice_Voip_Profile",            
        "V52_Link",                                 
        "V52_Link_Stats",                           
        "V52_CChannel",                             
        "V52_CPath",                                
        "V52_User_Port",                            
        "Static_Route",                             
        "RIP_Global_Config",                        
        "RIP_IfConfig",                             
        "DHCP_Server_Lease",                        
        "Hosts_Resource",                           
        "IPNetToMedia_Resource",                    
        "IP_Alias_Record",                          
        "DHCP_Client_Resource",                     
        "DHCP_Client_Lease_Resource",    
        "Mtac_Test",     
        "Num2Str_Profile",
        "Voice_DSP_Default_Profile",                       
                                 
        "IP_Filter_Spec",                           
        "IP_Filter_Statement",       
        "SystemClockProfile",   
        "PwStd_Config",
        "Atm_Vcl_Rate_Store",  
        "Aps_Group",   
        "Aps_Channel",
        "IP_Unnumbered_Record",
        "Ntp_Client_Config_Profile",
        "Bulk_Stats_Config_Profile",
        "Stp_Params",                              
        "Stp_Bind",  
        
        "Bulk_Stat_Profile", 
        "Ulc_Config_Profile",
        "Static_Bridge",
        
        "OnuConfigProfile",
        "Video_System_Profile", 
        "Atm_Vcl_To_Multicast_Map_Profile",
        "Video_Multicast_Source",
        "Video_Interface",                    
        // Rpr 
        "Rpr_Profile",        
        "Alarm_Config_Profile",
        "Ulc_Config_Profile",
                
        "PAT_Bind",                               
        
        //dorvovanCpe items
        "CpeConfigMgrMemberProf",
        "CpeIpServer",
        "CpeIp",
        "CpeVoipServer",
        "CpeSipDialPlan",
        "CpeVoipFeatures",
        "CpeVoipMedia",
        "CpeVoipSubscriber",
        "CpePweSubscriber",
        "CpeRfSubscriber",
        "CpeEthSubscriber",
        "CpePwe",
        "CpeTrafficManagement",
        
        "CpeVideo",
        "CpeVideoAccessControl",
        
        "CpeConnection",
        
    };


  /**
   * Stores a Vector that contains CS records that will be used. This
   * vector is retrieved from the CSSProcessedRecords.properties file.
   * The values of these names are considered to be true if the record
   * is to be processed by CS.
   */
	public static Vector hierarchy = null;
	static {

		// A key missing from the bundle makes getString throw, and so does a missing bundle. This
		// is caught below and stops the loop, so hierarchy keeps only the names added before that
		// key. If getBundle itself fails, hierarchy stays null.
		try {

			// Get the resource bundle
			ResourceBundle resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties.CSSProcessedRecords");
			hierarchy = new Vector();
			// The loop looks up each name in orderedRecords as a bundle key.
			if (resBundle != null) {

				String value;
				for (int i = 0; i < orderedRecords.length; i++) {

					// Retrieve the value for the key
					value = resBundle.getString(orderedRecords[i]);

					// If it is true, we process it
					if (value.equals("true")) {
						Debug.trace("ConfigSyncService", 3, 
                            "Add " + orderedRecords[i] + " to CSS hierarchy");
						// Only the exact string "true" adds a name, so "TRUE" or "yes" leaves it
						// out. Example: System_Profile=true, ZhoneS100Env=false and
						// Description_Profile=true give hierarchy [System_Profile,
						// Description_Profile].
						hierarchy.addElement(orderedRecords[i]);
					}
				}
			}

		} catch (Exception e) {
			// The failure is printed and not rethrown, so the class still loads with a partial or
			// null hierarchy.
			e.printStackTrace();
		}

	}

    /**
     * A shared login session for this running instance, written by setSession and sent with the
     * authenticate request.
     */
    public static SessionData session = null;


	/**
	 * Set by initAdminService. It is used only to authenticate in setSession.
	 */
	public static AdminService adm = null;
	/**
	 * Set by initFaultService. Like the handles below, it stays null if run never reaches its
	 * step.
	 */
	public static FaultService fs = null;
	/**
	 * Set by initDataService, which runs after the network service step.
	 */
	public static DataService ds = null;
	/**
	 * Set by initNetworkService, the third service created after login.
	 */
	public static NetworkService nws = null;
	/**
	 * Set by initConfigService, which runs right after the fault service step.
	 */
	public static ConfigService cs = null;
	/**
	 * Set by initConfigSyncService, the last handle created, just before the stored CSS data is
	 * cleared.
	 */
	public static ConfigSyncService css = null;

}
