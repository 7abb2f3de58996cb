package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BridgeLogicalHandle;
import com.dorvovan.zms.common.handles.StpBindConfigHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSStpBindConfigData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Iterator;

/**
 * This class handles add, delete, or modify an StpBindConfig from active record.
 * 
 * @see CSSTROper
 */
public class CSSStpBindConfigTR extends CSSTROper {
	/**
	 * Constructor
	 * 
	 * @param update the update element of this active record.
	 */
	protected CSSStpBindConfigTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
		objectType = "StpBindConfig";
	}

	/**
	 * The bind config is a child of a bridge of the same line group
	 * 
	 * @return the parent handle.
	 */
	protected BaseHandle createParentHandle() throws CSSException {
		BaseFilter bridgeFilter = new BaseFilter("Bridge_Logical");
		// Set filter to look for bridges on same line group
		bridgeFilter.setQueryElement("lineGroupId", recordData.getLgId());
		CommonResponse dsRsp = CSSTRUtils.list(deviceData, bridgeFilter, update.getTransactionId(), "DS");

		// Only the first bridge found on the line group becomes the parent; a failed list or an
		// empty result aborts the add.
		if (dsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && dsRsp.size() > 0) {
			return dsRsp.getCommonResponseElement(0).getHandle();
		} else {
			throw new CSSException("no bridges exist on the same line group as the STP_BIND_CONFIG profile.");
		}
	}

	/**
	 * Create data bases on parent handle.
	 * 
	 * @param parentHandle the parent handle.
	 * @return the data to create.
	 */
	protected BaseData createDataToAdd(BaseHandle parentHandle) throws CSSException {
		// The parent must be a BridgeLogicalHandle, which createParentHandle supplies; the
		// instance index is always 0.
		BaseData data = new CSStpBindConfigData(new StpBindConfigHandle((BridgeLogicalHandle) parentHandle, groupId, 0));
		initData(data);
		return data;
	}

	/**
	 * Not applicable
	 */
	public boolean isCacheSupported() {
		// Caching is off, so lookups for this object always go to the query built in
		// addQueryElements.
		return false;
	}

	/**
	 * Not applicable
	 */
	protected void initIndexInfo() throws CSSException {
	}

	/**
	 * Set instanceId = 0, lineGroupId
	 */
	protected void setDataInstanceAttrs() throws CSSException {
		CSStpBindConfigData bindData = (CSStpBindConfigData) recordData.getData();

		// StpBindConfigHandle uses instanceId = 0
		bindData.setInstanceId(0);

		// lineGroupId = active record lgId
		bindData.setLineGroupId(Integer.parseInt(recordData.getLgId()));
	}

	protected void addQueryElements(BaseFilter filter) throws CSSException {
		// Query on both table indexes: line group and instance
		filter.setQueryElement("lineGroupId", recordData.getLgId());
		// Instance 0 matches the fixed index set in setDataInstanceAttrs and createDataToAdd.
		filter.setQueryElement("instanceId", "0");
		addDeviceQueryElements(filter);
	}

	//Translate any opers
	protected void processAction(BaseData data) throws CSSException
	{
		// Base handling runs first; the RSTP update on the bridges is an extra step for two action
		// codes.
		super.processAction(data);
		byte action = recordData.getAction();
		switch (action)
		{
			// Action 90 sets rstpEnable to 1 on every bridge of the line group; action 92 sets it
			// to 2. Other actions leave bridges unchanged.
			case ZMSRequestTypes.ADD:
			updateBridgeRstpEnabled(1);
			break;
			case ZMSRequestTypes.DELETE:
			updateBridgeRstpEnabled(2);
			break;
			
			default:
			break;
		}
	}
	
	@SuppressWarnings("unchecked")
	private void updateBridgeRstpEnabled(int enableValue)
	{
		try {
			BaseFilter bridgeFilter = new BaseFilter("Bridge_Logical");
			// Set filter to look for bridges on same line group
			bridgeFilter.setQueryElement("lineGroupId", recordData.getLgId());
			CommonResponse dsRsp = CSSTRUtils.list(deviceData, bridgeFilter, update.getTransactionId(), "DS");

			// Unlike createParentHandle, every bridge on the line group is modified, and finding
			// none is not an error.
			if (dsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && dsRsp.size() > 0) {
				Iterator iter = dsRsp.getKeys();
				while (iter.hasNext()) {
					Integer key = (Integer) iter.next();
					CommonResponseElement rspElem = dsRsp.getCommonResponseElement(key);
					CSBridgeLogicalData bridgeData = (CSBridgeLogicalData) rspElem.getData();
					bridgeData.setRstpEnable(enableValue);
					CSSBaseOper.submitCSModifyRequest(bridgeData, update);
				}
			} 
		} catch (CSSException e) {
			Debug.katch("t3://localhost:7001", e);
		}
	}

}
