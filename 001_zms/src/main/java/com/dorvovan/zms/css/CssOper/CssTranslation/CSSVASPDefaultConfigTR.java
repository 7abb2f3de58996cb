/*
 * Translates VASP Default Config records only for BAN devices and marks records for all other
 * devices as not ZMS-applicable. getData fetches the existing record with a device-scoped list
 * request. A missing record is never built, because createDataToAdd always throws.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

import java.util.Vector;

/**
 * This is the translation agent for VASP Default Config records.
 * 
 * 
 */
public class CSSVASPDefaultConfigTR extends CSSTROper

{
	protected CSSVASPDefaultConfigTR(CSSActiveUpdateData auData)
			throws CSSException
	{
		super(auData);
	}

	// Override the parent method because VASP Default Config MO can only be used by BAN
	public void translate(Vector zmsUnapplicableRecords)
			throws CSSException
	{

		// For any other device type, the record is only flagged, and nothing is added to
		// zmsUnapplicableRecords here.
		if(deviceData instanceof CSBANDeviceData)
		{
		
			super.translate(zmsUnapplicableRecords);
		}
		else
		{
			recordData.setZMSApplicable(false);
		}

	}

	// get the VASP Config Data
	protected BaseData getData() throws CSSException
	{

		BaseData vaspDefaultConfig;
		BaseData vaspDefaultConfigResponse;

		BaseFilter f = new BaseFilter("VASPDefaultConfig");
		addDeviceQueryElements(f);

		vaspDefaultConfig = new CSRootData();
		// A fresh CSRootData is passed with the filter and the update's transaction id, and the
		// response is returned unchanged.
		vaspDefaultConfigResponse = CSSTRUtils.submitListRequest(vaspDefaultConfig, f,
				update.getTransactionId());

		return vaspDefaultConfigResponse;
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
			throws CSSException
	{
		throw new CSSException("CSS_VASP_DEFAULT_CONFIG_NOT_FOUND");
	}


	/**
	 * Empty override, so this type sets no instance attributes.
	 */
	protected void setDataInstanceAttrs()
	throws CSSException
	{

	}

}
