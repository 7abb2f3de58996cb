package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.AtmVpCrossConnHandle;
import com.dorvovan.zms.common.handles.CellRelayProxyPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSATMVpVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSDatabaseOper;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * This class implements the adapter for an ATMVpVcCrossConn access object.  Basically
 * this class provides special implementation needed by the CS objects in place of that
 * implemented by the generic handlers in AccessOper.
 */
public class CSATMVpVcCrossConnAdapter extends CSATMVcCrossConnAdapter {
	
	/**
	 * Constructor.  Does nothing other than calling the super class constructor.
	 */
	public CSATMVpVcCrossConnAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("ATMVpVcCrossConn"));
	}
	
	/**
	 * Constructor.  Does nothing other than calling the super class constructor.
	 */
	public CSATMVpVcCrossConnAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * <p>Checks the existence of the given VC in the ATM_VP_VC_CROSS_CONN table
	 * of the db.</p>
	 * 
	 * @param vpVc the ATM VC for which to check existence in the ATM_VP_VC_CROSS_CONN db table
	 * @param devData the device data for the device to which the given VCC exists 
	 * @param transId the transaction id associated with the current operation
	 * 
	 * @return a true/false indication as to whether or not the given VCC exists on the device
	 */
	public static boolean isVcOnVp(CSATMVcCrossConnData vpVc, CSDeviceData devData, long transId) {
		// Starts true, so any exception, including a failed connection, reports the VC as
		// existing.
		boolean vcExists = true;
		
		StringBuffer sqlstr = new StringBuffer(200);
		try {
			Connection conn = DSDatabaseOper.initDbConnection(transId);
			int devId = vpVc.getEntityHandle().getHandle("Device").getHandleId();
			int regionId = vpVc.getEntityHandle().getHandle("Region").getHandleId();
			int highLgId = vpVc.getHiLgid().getCurrentValue();
			int highVpi = vpVc.getHiVpi().getCurrentValue();
			int lowLgId = vpVc.getLowLgid().getCurrentValue();
			int lowVpi = vpVc.getLowVpi().getCurrentValue();
			
			sqlstr.append("select count(*) from atm_vp_vc_cross_conn where ");
			sqlstr.append("device_id = ").append(devId);
			sqlstr.append(" AND region_id = ").append(regionId);
			// Matches a row if either its high line group and VPI or its low line group and VPI
			// equal this connection's values.
			sqlstr.append(" AND (((high_lgid = ").append(highLgId);
			sqlstr.append(") and (high_vpi = ").append(highVpi);
			sqlstr.append(")) OR ((low_lgid = ").append(lowLgId);
			sqlstr.append(" and low_vpi = ").append(lowVpi).append(")))");
			
			int count = BaseAdapter.executeCountQuery(conn, sqlstr.toString());
			// A count of zero or less means no matching VP row, so the VC is reported as absent.
			if (count <= 0) {
				vcExists = false;
			}
			
		} catch (Exception e) {
			Debug.trace("DataService", 1, new StringBuffer()
				.append(e).append(" occurred executing SQL statement:\n\t").append(sqlstr).toString());
		}
		
		return vcExists;
	}

	/**
	 * List ATMVpVcCrossConn CS objects based on the filter, handle.  For each
	 * entry the cell relay proxy side is replaced with the uplink information
	 * of the matching VP cross connection.  Returns null if no cell relay
	 * proxy is found for an entry.
	 * 
	 * @param conn the connection to the db manager
	 * @param filter the filter for the list
	 * @param queryHandle the handle of the object to list ATMVpVcCrossConns from
	 * @return a CommonResponse object with the list of cross connections
	 */
	public CommonResponse list (Connection conn, BaseFilter filter, BaseHandle queryHandle) throws SQLException {
		CommonResponse response = super.list(conn, filter, queryHandle);
		
		for (int i = 0; i < response.size(); ++i) {
			try {
				// Get the VpVcCrossConn
				CSATMVpVcCrossConnData vpVcData = (CSATMVpVcCrossConnData) response.getCommonResponseElement(i).getData();
				// Based on the VP/VC get the proxy that owns this cross connection
				CSPhysicalData proxyData = getCellRelayProxy(conn, vpVcData, queryHandle);

				// One entry with no cell relay proxy makes the whole list return null, discarding
				// entries already updated.
				if (proxyData == null) {
					return null;
				}
				
				String proxyLgId = proxyData.getLineGroupId().getCurrentValueAsString();
				// Based on the cell relay proxy get the VP that this VC rides
				String proxyVpi = getCellRelayProxyVpi(vpVcData, proxyLgId);
				// Using the above info, find the uplink cross connection
				try {
					BaseFilter vpFilter = new BaseFilter("AtmVpCrossConn");
					vpFilter.setQueryElement("lowLgid", proxyLgId);
					vpFilter.setQueryElement("lowVpi", proxyVpi);
					
					BaseAdapter vpAdapter = DSMetaOper.getAdapter(
							new StringBuffer().append(new AtmVpCrossConnHandle().getObjectName()).append("Adapter").toString());
					CommonResponse rsp = vpAdapter.list(conn, vpFilter, queryHandle);

					// Only the first matching VP connection is used; its high side supplies the
					// uplink for a proxy on the low side.
					if (rsp != null && rsp.size() > 0) {
						CSAtmVpCrossConnData vpConn = (CSAtmVpCrossConnData)
								rsp.getCommonResponseElement(0).getData();

						updateVpVcUplinkInfo(vpVcData, proxyLgId, vpConn.getHiLgid().getCurrentValue(), 
								vpConn.getHiVpi().getCurrentValue(), vpConn.getHiIfIndex().getCurrentValue());
					} 
					
					// The second search uses the other side of the VP connection; if both match,
					// this result overwrites the first.
					vpFilter = new BaseFilter("AtmVpCrossConn");
					vpFilter.setQueryElement("hiLgid", proxyLgId);
					// The query element names differ between sides ("lowVpi" and "highVpi"); each
					// must match what the VP adapter's filter expects.
					vpFilter.setQueryElement("highVpi", proxyVpi);

					rsp = vpAdapter.list(conn, vpFilter, queryHandle);
	
					if (rsp != null && rsp.size() > 0) {
						CSAtmVpCrossConnData vpConn = (CSAtmVpCrossConnData)
								rsp.getCommonResponseElement(0).getData();

						updateVpVcUplinkInfo(vpVcData, proxyLgId, vpConn.getLowLgid().getCurrentValue(), 
								vpConn.getLowVpi().getCurrentValue(), vpConn.getLowIfIndex().getCurrentValue());
					} 
	
				} catch (Exception e) {
					// A failed VP lookup is logged and skipped, leaving this entry's proxy side
					// unchanged.
					Debug.trace("ConfigService", 1, new StringBuffer()
						.append(e).append(" occurred locating VP proxy connection for ")
						.append(proxyData.getName().getCurrentValue()).toString());
				}
			
			} catch (Exception e) {
				Debug.katch("DataService", e);
			}
		}
		
		return response;
	}
	
	/**
	 * Updates the uplink information in the VP/VC connection data for the high/low
	 * line group side based on the proxy line id.
	 * 
	 * @param vpVcData the VP/VC data to update
	 * @param proxyLgId the line group id of the proxy 
	 * @param uplinkLgId the uplink's line group id
	 * @param uplinkVpi the uplink VPI value
	 * @param uplinkIfIndex the uplink's interface id value
	 */
	private void updateVpVcUplinkInfo(CSATMVpVcCrossConnData vpVcData, String proxyLgId, int uplinkLgId, int uplinkVpi, int uplinkIfIndex) {
		// Any line group not equal to the high one is treated as the low side.
		if (vpVcData.getHiLgid().getCurrentValueAsString().equals(proxyLgId)) {
			// Now set the values for the high end of the VP/VC conn			
			vpVcData.setHiLgid(uplinkLgId);
			vpVcData.setHiVpi(uplinkVpi);
			vpVcData.setHiIfIndex(uplinkIfIndex);
			
		} else {
			// Now set the values for the low end of the VP/VC conn			
			vpVcData.setLowLgid(uplinkLgId);
			vpVcData.setLowVpi(uplinkVpi);
			vpVcData.setLowIfIndex(uplinkIfIndex);
		}
	}
	
	/**
	 * Locates the cell relay proxy based on the VP/VC cross connection.
	 * 
	 * @param conn the connection to the DS
	 * @param vpVc the VP/VC cross connect object
	 * @param queryHandle the connection to a device to proxy if necessary
	 * @return the CSPhysicalData representing the proxy
	 */
	private CSPhysicalData getCellRelayProxy(Connection conn, CSATMVcCrossConnData vpVc, BaseHandle queryHandle) throws Exception {
		BaseFilter filter = new BaseFilter("CellRelayProxy_Physical");
		// The high line group is tried first; the low one is used only when no proxy matches the
		// high side.
		filter.setQueryElement("lineGroupId", vpVc.getHiLgid().getCurrentValueAsString());
		
		CellRelayProxyPhysicalHandle proxyH = new CellRelayProxyPhysicalHandle();
		BaseAdapter proxyAdapter = DSMetaOper.getAdapter(
				new StringBuffer().append(proxyH.getObjectName()).append("Adapter").toString());

		CommonResponse rsp = proxyAdapter.list(conn, filter, queryHandle);
	
		if (rsp != null && rsp.size() > 0) {
			return (CSPhysicalData) rsp.getCommonResponseElement(0).getData();
		} else {
			filter = new BaseFilter("CellRelayProxy_Physical");
			filter.setQueryElement("lineGroupId", vpVc.getLowLgid().getCurrentValueAsString());
			
			rsp = proxyAdapter.list(conn, filter, queryHandle);
	
			if (rsp != null && rsp.size() > 0) {
				return (CSPhysicalData) rsp.getCommonResponseElement(0).getData();
			}
		}
		
		return null;
	}
	
	/**
	 * For the VP/VC connection data passed in, this method finds and returns the
	 * VP value for the side for the line group passed in.
	 * 
	 * @param vpVc the VP/VC cross connect data
	 * @param proxyLgId the line group of the desired VP side
	 * @return the VPI as a string
	 */
	private String getCellRelayProxyVpi(CSATMVcCrossConnData vpVc, String proxyLgId) {
		// Falls back to the low VPI whenever the high line group differs, even if the low one does
		// not match either.
		if (vpVc.getHiLgid().getCurrentValueAsString().equals(proxyLgId)) {
			return vpVc.getHiVpi().getCurrentValueAsString();
		}
		
		return vpVc.getLowVpi().getCurrentValueAsString();
	}
}
