package com.dorvovan.zms.cs.CsOper;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.ps.PsData.PSData;
import java.util.Hashtable;
import java.util.Iterator;

public abstract class CSBLOper {

	protected boolean offline = false;

    // cached software version of the device
    public String devVers = null;
	
	CommonNWSOper nwsOper; // lazily initialized

	/** This method's main purpose is to return the Card which has the associated version
	 *  that represents the version of the Device so in this case
	 *  it will be the Master Card. Throws a ZMSException if unable to obtain the device data
	 * 
	 * @param data the CSEntityData of the object having the associated Card or Device (if Card then it's what is returned)
	 * @return handle of the Card with the associated version number or null if not found
	 * @throws ZMSException if unable to obtain the device data
	 */
	protected CardHandle getHandleOfCardWithVersion(CSEntityData data)
	throws ZMSException {

		CardHandle rv = null;
		Debug.trace("ConfigService", 3, "CSBLOper.getHandleOfCardWithVersion(): begin");

		if (data != null) {
			EntityHandle eh = data.getEntityHandle();
			if (eh != null) {

				// Entities whose type string contains "Logical" reach their Card through
				// getAssociatedCardHandle; every other type uses its own Card handle, falling back
				// to the master agent Card of its Device.
				if (eh.getTypeString().indexOf("Logical") >= 0){
						
						Debug.trace("ConfigService", 3, "looking up Card for Logical...");
						rv = getAssociatedCardHandle(data);
						if (rv != null) {
							Debug.trace("ConfigService", 3, "getHandleOfCardWithVersion(): found the Card");
						} else {
							if (Debug.debugEnabled("ConfigService", 1)){
								Debug.trace("ConfigService", 1, "getHandleOfCardWithVersion(): cannot find Card associated with this Logical: " + eh.getTypeString());
						}
					}
					
				} else{
					// A Card entity, or one that holds a Card handle directly, is answered without
					// a device lookup.
					rv = (CardHandle) eh.getHandle("Card");
					if (rv == null) {
						// otherwise look up the master agent Card of the Device
						eh = eh.getHandle("Device");
						if (eh != null) {
							CSDeviceData  deviceData = null;
							Debug.trace("ConfigService", 3, "looking up Card for Device...");
							try {
								deviceData = (CSDeviceData) ZMSDataFactory.createDataByHandle(eh);
							}
							catch (Exception ex) {
							}
							finally {
								// The finally block is the only check on the factory call: any
								// exception it throws is swallowed and surfaces as
								// CS_DEV_DATA_NULL, so callers never see the original cause.
								if (deviceData == null) {
									Debug.trace("ConfigService", 1,
											"createDataByHandle() failed for getHandleOfCardWithVersion()");
									throw new ZMSException("CS_DEV_DATA_NULL");
								}
							}
							// The device BL is given this instance's setup and offline flag before
							// use, so the master Card lookup runs in the same mode as the caller.
							CSDeviceBL deviceBl = (CSDeviceBL) CSEntityDataUtil.createBL(deviceData);
							this.initBL(deviceBl);
                            deviceBl.setOffline(this.offline);
							rv = deviceBl.getMasterAgentCardHandle(deviceData);
							if (rv != null) {
								Debug.trace("ConfigService", 3, "getHandleOfCardWithVersion(): found the Card");
							} else {
								if (Debug.debugEnabled("ConfigService", 1)){
									Debug.trace("ConfigService", 1, "getHandleOfCardWithVersion(): cannot find Card associated with this Device: " + eh.getTypeString());
								}
							}
						}
					}
				}
			}
		}
		Debug.trace("ConfigService", 3, "CSBLOper.getHandleOfCardWithVersion(): end");
		return rv;

	}
	
	
    
    /**
     * Gets an ATM Logical interface
     * @param phy the physical under which the ATM Logical will be found
     * @return The ATMLogical associated with the given physical
     * @throws ZMSException
     */
    public CSATMLogicalData getATMLogical(CSPhysicalData phy) throws ZMSException {
        CSATMLogicalData atm = null;
        
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("lineGroupKey", phy.getLineGroupKey().getCurrentValueAsString());
        
        // Children are listed under an empty device data built from the physical and filtered by
        // its lineGroupKey; only the first matching element is used.
        CommonResponse resp = listChildren(createEmptyDeviceData(phy), filter);
        // A failed listing throws CS_MISSING_ATMLOGICAL through genMissingATMError. The error
        // message logs the ifIndex here, but the lineGroupId on a null element.
        if(!CSBLOperUtil.isOk(resp)){
        	this.genMissingATMError(phy.getIfIndex().getCurrentValue());
        }
        Iterator iter = resp.getKeys();
        // An OK response with no elements returns null instead of throwing.
        if(iter.hasNext()){
            Integer next = (Integer)iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            atm = (CSATMLogicalData) respElem.getData();
            if(atm == null){
            	this.genMissingATMError(phy.getLineGroupId().getCurrentValue());
            }
        }
        
        return atm;
    } 
    
    /**
     * Always throws; it returns normally in no case.
     */
    public void genMissingATMError(int ifIndex) throws ZMSException{
    	Debug.trace("ConfigService", 1, "Could not locate ATMLogical from ifIndex: " + ifIndex);
        throw new ZMSException("CS_MISSING_ATMLOGICAL");
    }
    
    /**
     * Always throws CS_MISSING_LGID after logging the id.
     */
    public void genNonexistantLineGroupIdError(int lineGroupId) throws ZMSException{
    	Debug.trace("ConfigService", 1, "Could not locate lineGroupId: " + lineGroupId);
        throw new ZMSException("CS_MISSING_LGID");
    }

	
	/**
	 * use AppLogic to get version of Card
	 * 
	 * Requests the running software version of the Card associated with the
	 * given data.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return the ZString object which underlying value contains the version,
	 *         or null if it could not be obtained
	 * @throws Exception
	 */

	protected ZString getCardVersion(CSEntityData data) throws Exception {

		Debug.trace("ConfigService", 3, "CSBLOper.getCardVersion(): begin");

		ZString mcCardSWVer = null; // Master Card

		CardHandle cardHandle = getHandleOfCardWithVersion(data);

		if (cardHandle != null) {
			
			// Only the "swRunningVers" attribute is requested, so the get request reads just that
			// one value from the card.
			Hashtable ht = new Hashtable(1);
			ht.put("swRunningVers", new ZString("swRunningVers"));
			PSData psData = new PSData(cardHandle, ht);
			// The NWS operation is created on first use and then kept for the life of this
			// instance.
			if (nwsOper == null) {
				nwsOper = new CommonNWSOper();
			}
			
			NWSRequest nwsReq = nwsOper.makeNWSGetReq(psData);
			CommonResponse nwsRsp = nwsOper.sendToNWS(nwsReq);

			// A version is read only when the overall status is 1 and a first response element
			// exists; any other response gives null instead of an exception.
			if (nwsRsp != null && nwsRsp.getOverallStatus().getStatus() == 1 && nwsRsp.getResponseElement(0) != null) {
				psData = (PSData) nwsRsp.getCommonResponseElement(0).getData();
				if (psData != null) {
					ht = psData.makeAttrList();
					mcCardSWVer = (ZString) ht.get("swRunningVers");
				}
			}

			// verify that have version before returning it
			if (mcCardSWVer != null) {
				if (Debug.debugEnabled("ConfigService", 3)) {
					String ver = mcCardSWVer.getCurrentValue();
					Debug.trace("ConfigService", 3, "version: " + ((ver != null) ? ver : "??"));
				}
			} else if (Debug.debugEnabled("ConfigService", 1)) {
                Debug.trace("ConfigService", 1,
						"getCardVersion() could not obtain version for " + data.getHandle().getTypeString());
            }
		}
		Debug.trace("ConfigService", 3, "CSBLOper.getCardVersion(): end");		
		return mcCardSWVer;
		
	}

    /**
     * Reads the version from the stored Card data rather than the live device. Exceptions while
     * reading are logged and give null; a failure to find the device data still throws from
     * getHandleOfCardWithVersion.
     */
    protected String getCardVersionFromDB(CSEntityData data) throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBLOper.getCardVersionFromDB(): begin");        
        
        String version = null; // Master Card
        CardHandle cardHandle = getHandleOfCardWithVersion(data);

        if (cardHandle != null) {
          try {
            CSCardData cardData = (CSCardData)this.getCSEntityFromDs(cardHandle);
            if (cardData != null) {
              version = cardData.getSwRunningVersion().getCurrentValue();
            }
            
            if (version != null) {
              if (Debug.debugEnabled("ConfigService", 3))
                Debug.trace("ConfigService", 3, "version: " + version);
            } else if (Debug.debugEnabled("ConfigService", 1)) {
              Debug.trace("ConfigService", 1, "getCardVersionFromDB() could not obtain version for " + data.getHandle().getTypeString());
          }
          } catch (Exception ex) {
            Debug.katch("ConfigService", ex);
          }
      }
        Debug.trace("ConfigService", 3, "CSBLOper.getCardVersionFromDB(): end");        
        
        return version;
    }


	


	/**
	 * Method versionGreaterThan_1_11.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.11
	 */
	public boolean versionGreaterThan_1_11(CSEntityData data) {
		boolean rv = false;
		String cardVersion = null;

        try
        {
            // devVers is filled once per instance from the database and reused by every version
            // check after that; an exception leaves it null, so the next call queries again. Calls
            // that pass data for a different device still use the version already cached.
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 

        // cardVersion is still null at this point, so this trace always prints null.
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_11() cardVersion=" + cardVersion);
        
        if (devVers!= null && (!devVers.equals("")) ) {
            // The raw running version is reduced to its numeric form before the comparison.
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_11.toString());
		}
		return rv;
	}
	
	/**
	 * Method versionGreaterThan_1_12.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.12
	 */
	public boolean versionGreaterThan_1_12(CSEntityData data) {
		boolean rv = false;
		String cardVersion = null;
	        
        try
        {
            // Same cache rule as versionGreaterThan_1_11: a set devVers is reused whatever data is
            // passed, and a ZMSException is swallowed so the check simply returns false.
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_12() cardVersion=" + cardVersion);

        if (devVers!= null && (!devVers.equals("")) ) { 
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_12.toString());
		}
		return rv;
	}
	
	
	/**
	 * Method versionGreaterThan_1_12_1_113.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.12.1.114
	 */
	public boolean versionGreaterThan_1_12_1_113(CSEntityData data) {
		boolean rv = false;
		String cardVersion = null;
        
        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_12_1_113() cardVersion=" + cardVersion);

        if (devVers!= null && (!devVers.equals("")) ) { 
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_12_1_114.toString());
		}
		return rv;
	}
	
	/**
	 * Method versionGreaterThan_1_13.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.13
	 */
	public boolean versionGreaterThan_1_13(CSEntityData data) {
		boolean rv = false;
		String cardVersion = null;
		
        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_13() cardVersion=" + cardVersion);

        if (devVers!= null && (!devVers.equals("")) ) {
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_13.toString());
		}
		return rv;
	}
    
	/**
	 * Method versionGreaterThan_1_13_0_139.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.13.0.139
	 */
	public boolean versionGreaterThan_1_13_0_139(CSEntityData data) {
		boolean rv = false;
		String cardVersion = null;

		try
		{
		    if(devVers == null || devVers.length() == 0){

		        DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
		        devVers = getDeviceVersionFromDB(dh);    

		    }
		} catch (ZMSException px) {

		} 

		Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_13_0_139() cardVersion=" + cardVersion);

		if (devVers!= null && (!devVers.equals("")) ) {
			cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
			rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_13_0_139.toString());
		}
		return rv;
	}

    
	/**
	 * Method versionGreaterThan_1_14.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.14
	 */
	public boolean versionGreaterThan_1_14(CSEntityData data) {
		boolean rv = false;
		String cardVersion = null;

        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_14() cardVersion=" + cardVersion);
		if (devVers != null && (!devVers.equals(""))) {
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_14.toString());
		}
		return rv;
	}

    /**
     * Method versionNotLessThan_1_14_2.  Returns true if version >= 1.14.2
     * 
     * @param data
     *            the CSEntityData of the object having the associated Card
     * @return true if the version is greater than, or equal to version 1.14.2
     */
    public boolean versionNotLessThan_1_14_2(CSEntityData data) {
        boolean rv = false;
        String cardVersion = null;

        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        Debug.trace("ConfigService", 3,
                "CSBLOper.versionNotLessThan_1_14_2() cardVersion=" + cardVersion);
        if (devVers != null && (!devVers.equals(""))) {
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_14_2.toString());
        }
        return rv;
    }
    
     /**
      * Shared body of the later version checks. It returns true only when a non-empty device
      * version is known and its numeric form is >= deviceVersion; an unknown version always gives
      * false, so the versionLessThan_* wrappers that negate it give true for an unknown version.
      */
     private boolean versionGreaterThan_version(CSEntityData data, VersionString deviceVersion) {
        boolean rv = false;
        String cardVersion = null;
       
        try
        {
            // The device version is loaded lazily from the database through the master agent Card
            // of the entity's Device, and cached in devVers for later checks on this instance.
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_" + deviceVersion + ":" + "deviceVersion=" + devVers);

        // An empty string is treated like null, meaning no version is known.
        if (devVers!= null && (!devVers.equals("")) ) {

            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, deviceVersion.toString());
        }
        return rv;
    }
    
    /**
	 * Method versionGreaterThan_1_15.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.15
	 */    
    public boolean versionGreaterThan_1_15(CSEntityData data) {
        return versionGreaterThan_version(data,ZMSDeviceVersions.VERSION_1_15);
       
    }
    
    
    /**
	 * Method versionGreaterThan_1_16.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.16
	 */
     public boolean versionGreaterThan_1_16(CSEntityData data) {
       return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16);
    }

    /**
     * Method versionGreaterThan_1_16_1_310.
     * 
     * @param data
     *            the CSEntityData of the object having the associated Card
     * @return true if the version is greater or equal to version 1.16.1.310
     */
     public boolean versionGreaterThan_1_16_1_310(CSEntityData data) {
       return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_1_310);
    }

     /**
      * Method versionGreaterThan_1_16_2.
      * 
      * @param data
      *            the CSEntityData of the object having the associated Card
      * @return true if the version is greater or equal to version 1.16.2
      */
      public boolean versionGreaterThan_1_16_2(CSEntityData data) {
        return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_2);
     }

      /**
       * Method versionGreaterThan_1_16_3.
       * 
       * @param data
       *            the CSEntityData of the object having the associated Card
       * @return true if the version is greater or equal to version 1.16.3
       */
       public boolean versionGreaterThan_1_16_3(CSEntityData data) {
          return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_3);
       }

       /**
        * Method versionGreaterThan_1_16_3_120.
        * 
        * @param data
        *            the CSEntityData of the object having the associated Card
        * @return true if the version is greater or equal to version 1.16.3.120
        */
        public boolean versionGreaterThan_1_16_3_120(CSEntityData data) {
          return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_3_120);
       }
        
        /**
        * Method versionGE_1_16_4_204.
        * 
        * @param data
        *            the CSEntityData of the object having the associated Card
        * @return true if the version is greater or equal to version 1.16.4.204
        */
        public boolean versionGE_1_16_4_204(CSEntityData data) {
         return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_4_204);
      }        
     
     /**
     * Method versionGreaterThan_2_0.
     * 
     * @param data
     *            the CSEntityData of the object having the associated Card
     * @return true if the version is greater or equal to version 2.0
     */
    public boolean versionGreaterThan_2_0(CSEntityData data) {
        return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_0);
    }  

    public boolean versionGreaterThan_2_2_1_400(CSEntityData data) {
        return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_2_1_400);
    }

    /**
     * True when the version is below 2.1, and also when no version could be read, since this
     * negates a check that is false for an unknown version.
     */
    public boolean versionLessThan_2_1(CSEntityData data) {
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_1);
    }

    public boolean versionLessThan_2_1_214(CSEntityData data) {
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_1_214);
    }

    public boolean versionLessThan_2_1_3(CSEntityData data) {
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_1_3);
    }

    public boolean versionLessThan_2_2(CSEntityData data) {
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_2);
    }

    public boolean versionLessThan_2_2_1_203(CSEntityData data) {
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_2_1_203);
    }

    public boolean versionLessThan_2_2_1_310(CSEntityData data) {
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_2_1_310);
    }

    /**
     * Check if Line redundancy is supported on the device.
     * Line redundancy is supported on:
     * - MxK devices with release version 2.0 and above
     * 
     * @return true if line redundancy is supported
     */
    public boolean isLineRedundancySupported()
    {
        try
        {
            CSDeviceData device = this.getDeviceData();
            
            if (TypeUtils.isMxK(device) && this.versionGreaterThan_2_0(device)) {
                return true;
            }
        } catch (Exception ex) {
            Debug.katch("ConfigService", ex);
        }
        
        return false;
    }

    /**
     * Check if Line redundancy is supported on the given physical.
     * Line redundancy is supported on:
     * - MxK devices with release version 2.0 and above
     * - GPON ports
     * 
     * @param phy
     * @return true if line redundancy is supported
     */
    public boolean isLineRedundancySupported(CSPhysicalData phy)
    {
        if (phy == null || phy.getHandle() == null) {
            return false;
        }

        if (this.isLineRedundancySupported() && phy.getTypeAsString().equals("GponPort_Physical")) {
            return true;
        }
        
        return false;
    }



    /**
     * 		Method getDeviceVersionFromDB --- based on DeviceHandle.
     * 
     * @param devHandle
     *            the handle of the Device
     * @return version of device
     */
    public String getDeviceVersionFromDB(DeviceHandle devHandle) throws ZMSException {
        if (devHandle == null) {
        	throw new ZMSException("COMMON_INVALID_HANDLE");
        }
        
        String version = null;
        CSCardData card = getMasterCardFromDB(devHandle);
        if (card != null) {
            version = card.getSwRunningVersion().getCurrentValue();
        }
        return version;
    }

    /**
     * 		Method getDeviceVersion from DB
     * 
     * @param data
     *            the CSEntityData of the object having the associated Card
     * @return version of device
     */
   public String getDeviceVersion(CSEntityData data) {

            try {
                if(devVers == null || devVers.length() == 0){

                    DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");
                    devVers = getDeviceVersionFromDB(dh);
                }
            } catch (ZMSException px) {
                Debug.katch("ConfigService", px);
            }

        return devVers;
    }

    /**
     * Method getMasterCardFromDB --- based on DeviceHandle.
     * 
     * @param devHandle
     * @return CSCardData of Master Card
     * @throws ZMSException
     */
    public CSCardData getMasterCardFromDB(DeviceHandle devHandle) throws ZMSException {

        CSDeviceData deviceData = null;
        Debug.trace("ConfigService", 3, "looking up Card for Device...");
        try {
            deviceData = (CSDeviceData) ZMSDataFactory.createDataByHandle(devHandle);
        } catch (Exception ex) {
            Debug.katch("ConfigService", ex);
        } 
        
        if (deviceData == null) {
            Debug.trace("ConfigService", 1,
                    "createDataByHandle() failed for getDeviceVersionFromDB()");
            throw new ZMSException("CS_DEV_DATA_NULL");
        }
        
        return this.getMasterCardFromDB(deviceData);
    }

    /**
     * Method getMasterCardFromDB --- based on CSDeviceData.
     * 
     * @param deviceData
     * @return CSCardData of Master Card
     * @throws ZMSException
     */
    public CSCardData getMasterCardFromDB(CSDeviceData deviceData) throws ZMSException {
        CSDeviceBL deviceBl = null;
        CSCardData card = null;
        Debug.trace("ConfigService", 3, "looking up Card for Device...");
        
        deviceBl = (CSDeviceBL) CSEntityDataUtil.createBL(deviceData);
        this.initBL(deviceBl);
        deviceBl.setOffline(this.offline);
        card = deviceBl.getMasterAgentCard(deviceData);
        
        return card;
    }
 
}
