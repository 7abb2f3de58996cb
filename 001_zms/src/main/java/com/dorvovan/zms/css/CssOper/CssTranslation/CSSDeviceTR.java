package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.util.Vector;

public class CSSDeviceTR extends CSSTROper {

	
	public CSSDeviceTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}
	
	/**
	 * Translates the data
	 */
	public void translate(Vector records) throws CSSException {
	    
		// The IP is saved before attributes are applied so that an update which changes it can be
		// undone just below.
		String deviceIp = this.deviceData.getDeviceIP().getCurrentValue();
		
		update.getCurrentRecordData().setData(deviceData);
		CSSTRUtils.setAttributes(update);
		
		// Keep the original device IP if the update changed it
		if(!this.deviceData.getDeviceIP().getCurrentValue().equals(deviceIp)){
		    deviceData.setDeviceIP(deviceIp);
		}
		
		// Action 92 is rejected, and 90 is rewritten to 91 so that later steps treat it as 91.
		byte action = update.getCurrentRecordData().getAction();
		
		if (action == ZMSRequestTypes.DELETE)
			throw new CSSException("CSS_NOT_IMPLEMENTED");
		else if(action == ZMSRequestTypes.ADD){
		    action = (byte) 91;
			update.getCurrentRecordData().setAction(action);
		}
	}
	
	/**
	 * We override this since this does not apply for device.
	 */
	protected void initIndexInfo() throws CSSException {
    }
	
	
	/**
	 * Not used
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		throw new CSSException("CSS_NO_TRANS_SUPPORT");
	}
	
	/**
	 * Sets the device data structure
	 * 
	 * @param sysOid
	 * @param deviceIP
	 * @throws CSSException
	 */
	public static CSDeviceData createDeviceData(String sysOid, String deviceIP) throws CSSException {
		
		BaseFilter filter = createFilter(sysOid, deviceIP);
		// Transaction id 0 is used because this overload has no update to take one from.
		BaseData data = CSSTRUtils.submitListRequest(new CSRootData(), filter, 0L);

		// Check to see if the data was found
		if(data == null) {
			throw new CSSException("CSS_DEVICE_NOT_FOUND");
		} else {
			return (CSDeviceData)data;
		}
		
	}
	
	/**
	 * Sets the device data structure
	 * 
	 * @param update
	 * @throws CSSException
	 */
	public static CSDeviceData createDeviceData(CSSActiveUpdateData update) throws CSSException {
		
		String sysOid = update.getSysOid().getCurrentValueAsString();
		String deviceIP = update.getDeviceIP().getCurrentValueAsString();
		
		BaseFilter filter = createFilter(sysOid, deviceIP);
		// Unlike the other overload, this lookup runs under the update's transaction id.
		BaseData data = CSSTRUtils.submitListRequest(new CSRootData(), filter, update.getTransactionId());

		// Check to see if the data was found
		if(data == null) {
			throw new CSSException("CSS_DEVICE_NOT_FOUND");
		} else {
			return (CSDeviceData)data;
		}
	}
	
	/**
	 * Creates the device filter
	 * 
	 * @param sysOid
	 * @param deviceIP
	 */
	private static BaseFilter createFilter(String sysOid, String deviceIP) throws CSSException {
		
		// Add the IP address to the query element
		Debug.trace("ConfigSyncService", 3, "Add query element " + 
				"deviceIP" + " = " + deviceIP);
		// Only the IP is put in the filter; sysOid appears in the trace but never narrows the
		// lookup.
		BaseFilter filter = new BaseFilter("Device");
		filter.setQueryElement("deviceIP", deviceIP);
		
		return filter;
	}
	
	/**
	 * Checks to see if the device is a BAN Device
	 */
	public static boolean isBANDevice(String sysOid) {
		// Matches the OID written either with or without a leading dot.
		return sysOid.equals(BAN_DEVICE_OID) || sysOid.equals("." + BAN_DEVICE_OID) ? true:false;
	}
	
	/**
	 * Checks to see if the device is a edge Device
	 */
	public static boolean isZEdgeDevice(String sysOid) {
		return (isZEdgeH2ADevice(sysOid) || isZEdgeBH2ADevice(sysOid))? true: false;
	}
	

	/**
	 * Checks to see if the device is a H2A edge Device
	 */
	public static boolean isZEdgeH2ADevice(String sysOid) {
		return sysOid.equals(ZEDGE_H2A_DEVICE_OID) || sysOid.equals("." + ZEDGE_H2A_DEVICE_OID) ? true:false;
	}	
	
	/**
	 * Checks to see if the device is a BH2A edge Device
	 */
	public static boolean isZEdgeBH2ADevice(String sysOid) {
		return sysOid.equals(ZEDGE_BH2A_DEVICE_OID) || sysOid.equals("." + ZEDGE_BH2A_DEVICE_OID) ? true:false;
	}
	
	/**
	 * Checks to see if the device is a S100 Device
	 */
	public static boolean isS100ADevice(String sysOid) {
		return (isS100AE1Device(sysOid) || isS100AT1Device(sysOid))? true: false;
	}

	/**
	 * Checks to see if the device is a S100AE1 Device
	 */
	public static boolean isS100AE1Device(String sysOid) {
		return sysOid.equals(S100AE1_OID) || sysOid.equals("." + S100AE1_OID) ? true:false;
	}

	/**
	 * Checks to see if the device is a S100AT1 Device
	 */
	public static boolean isS100AT1Device(String sysOid) {
		return sysOid.equals(S100AT1_OID) || sysOid.equals("." + S100AT1_OID) ? true:false;
	}

	
	/**
	 * Checks to see if the device is a MALC Device
	 */
	public static boolean isMALCDevice(String sysOid) {
		return (isMALC19Device(sysOid) || isMALC23Device(sysOid))? true: false;
	}
	
	/**
	 * Checks to see if the device is a MALC-19 Device
	 */
	public static boolean isMALC19Device(String sysOid) {
		return sysOid.equals(MALC_19_DEVICE_OID) || sysOid.equals("." + MALC_19_DEVICE_OID) ? true:false;
	}

	/**
	 * Checks to see if the device is a MALC-23 Device
	 */
	public static boolean isMALC23Device(String sysOid) {
		return sysOid.equals(MALC_23_DEVICE_OID) || sysOid.equals("." + MALC_23_DEVICE_OID) ? true:false;
	}
	
	/**
	 * Checks to see if the device is a MALC-319 Device
	 */
	public static boolean isMALC319Device(String sysOid) {
		return sysOid.equals(MALC_319_DEVICE_OID) || sysOid.equals("." + MALC_319_DEVICE_OID) ? true:false;
	}

	/**
	 * Checks to see if the device is a Raptor 723a Device
	 */
	public static boolean isRaptor723aDevice(String sysOid) {
		// The stored OID already has a leading dot, so the input is accepted either as written or
		// with a dot added in front.
		return sysOid.equals(".1.3.6.1.4.1.5504.1.6.8") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.8") ? true:false;
	}

	
	
	/**
	 * Checks to see if the device is a Raptor 719a Device
	 */
	public static boolean isRaptor719aDevice(String sysOid) {
		return sysOid.equals(".1.3.6.1.4.1.5504.1.6.6") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.6") ? true:false;
	}
	
	
	
	/**
	 * Checks to see if the device is a Raptor 319a Device
	 */
	public static boolean isRaptor319aDevice(String sysOid) {
		return sysOid.equals(".1.3.6.1.4.1.5504.1.6.4") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.4") ? true:false;
	}
	
	/**
	 * Checks to see if the device is a Raptor 723i Device
	 */
	public static boolean isRaptor723iDevice(String sysOid) {
		return sysOid.equals(".1.3.6.1.4.1.5504.1.6.9") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.9") ? true:false;
	}
	
	/**
	 * Checks to see if the device is a Raptor 719i Device
	 */
	public static boolean isRaptor719iDevice(String sysOid) {
		return sysOid.equals(".1.3.6.1.4.1.5504.1.6.7") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.7") ? true:false;
	}
	
	/**
	 * Checks to see if the device is a Raptor 319i Device
	 */
	public static boolean isRaptor319iDevice(String sysOid) {
		return sysOid.equals(".1.3.6.1.4.1.5504.1.6.5") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.5") ? true:false;
	}
	
	/**
	 * Checks to see if the device is a Raptor 100 Device
	 */
	public static boolean isRaptor100Device(String sysOid) {
		
		// Three OIDs count as Raptor 100, each accepted with or without a leading dot.
		return (sysOid.equals(".1.3.6.1.4.1.5504.1.6.10") || 
				 ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.10") ||
				 sysOid.equals(".1.3.6.1.4.1.5504.1.6.11") || 
				 ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.11") ||
				 sysOid.equals(".1.3.6.1.4.1.5504.1.6.12") || 
				 ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.6.12"))?
						true:false;
	}
	
	/**
	 * Checks to see if the device is a ZRG
	 */
	public static boolean isZRGDevice(String sysOid) {
		// Ten OIDs count as a ZRG, each accepted with or without a leading dot.
		return (sysOid.equals(".1.3.6.1.4.1.5504.1.2.3.1") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.3.1") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.3.2") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.3.2") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.4.1") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.4.1") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.4.2") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.4.2") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.6.1") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.6.1") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.6.2") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.6.2") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.5.1") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.5.1") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.5.2") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.5.2") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.7.1") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.7.1") ||
				sysOid.equals(".1.3.6.1.4.1.5504.1.2.7.2") || ("." + sysOid).equals(".1.3.6.1.4.1.5504.1.2.7.2")) ? true:false;
	}

	
	// Store these since they don't change
	private static String MALC_19_DEVICE_OID = NWSUtils.getNumberedOID("malc19");
	/**
	 * These are resolved once when the class loads; the checks above compare against them both
	 * bare and with a dot added in front.
	 */
	private static String MALC_23_DEVICE_OID = NWSUtils.getNumberedOID("malc23");
	private static String MALC_319_DEVICE_OID = NWSUtils.getNumberedOID("malc319");
	private static String BAN_DEVICE_OID = NWSUtils.getNumberedOID("ban-2000");
	private static String ZEDGE_H2A_DEVICE_OID = NWSUtils.getNumberedOID("zedge64-SHDSL-FXS");
	private static String ZEDGE_BH2A_DEVICE_OID = NWSUtils.getNumberedOID("zedge64-SHDSL-BRI");
	private static String S100AE1_OID = NWSUtils.getNumberedOID("s100-ATM-SM-16E1");
   	private static String S100AT1_OID = NWSUtils.getNumberedOID("s100-ATM-SM-16T1");

	
}
