/*
 * Translates physical port description records and, on delete, detaches the description from
 * physicals before the base processing runs. New description data is created under an entity
 * handle. When a DELETE arrives with existing data, all physicals on the device whose
 * portDescriptionIndex equals the description's index are listed. Each one gets an empty
 * description and index 0, and a modify request is submitted for it. Only after that does the base
 * processAction handle the description itself.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalPortDescriptionHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalPortDescriptionData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class CSSPhysicalPortDescriptionTR extends CSSTROper {

	protected CSSPhysicalPortDescriptionTR(CSSActiveUpdateData update)
			throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
			throws CSSException {
		BaseData data = new CSPhysicalPortDescriptionData(
				new PhysicalPortDescriptionHandle(
						(EntityHandle) parentHandle, groupId, 0));
		initData(data);
		return data;
	}

	/**
	 * On delete, clears the port description of every physical that references
	 * this description index, then hands the data to the base processing.
	 */
	protected void processAction(BaseData data) throws CSSException {

		// ADD and other actions, and a delete with no existing data, go straight to the base
		// processing.
		if (this.recordData.getAction() == ZMSRequestTypes.DELETE
				&& data != null) {

			// find all physicals pointing to this description index and clear
			// their port description
			String index = data.getAttrValue("portDescriptionIndex");

			// With no index attribute there is nothing to match, so no physicals are touched.
			if (index != null) {
				BaseFilter filter = new BaseFilter("Physical");
				filter.setQueryElement("portDescriptionIndex", index);
				// A non-success list status skips the clearing, but the description is still
				// processed below.
				CommonResponse phyRsp = CSSTRUtils.list(update.getDeviceData(), filter, 0L , "CSS");
				if (phyRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
					for (int i = 0; i < phyRsp.size(); i++) {
						CSPhysicalData phyData = (CSPhysicalData) phyRsp
								.getCommonResponseElement(i).getData();
						// Index 0 together with an empty string leaves the physical pointing at no
						// description.
						phyData.setPortDesc("");
						phyData.setPortDescIdxAttr(0);
						CSSBaseOper.submitCSModifyRequest(phyData, update);
					}

				}
			}

		}
		// Called in every case, after any clearing, so the physicals are modified before the
		// description is deleted.
		super.processAction(data);
	}
}
