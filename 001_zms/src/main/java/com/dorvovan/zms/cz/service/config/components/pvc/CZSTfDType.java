/*
 * Builds the choice list for a combo box of traffic descriptor types. Each key is a
 * semicolon-separated list of descriptor parameters, and each value is a name read from the
 * resource bundle. One entry is always offered. Eight more are added only when the card software
 * is 1.5 or later (or no version is given) and the handle is null or fails every device check. The
 * constructor builds the list once and hands it to setMap.
 */
package com.dorvovan.zms.cz.service.config.components.pvc;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The combo box for traffic params descriptors
 */
public class CZSTfDType extends CZFWComboBox {

	/**
	 * Held per instance, not statically, because its contents depend on the version and handle
	 * given to each combo box.
	 */
	private Map itemMap;

	/**
	 * Constructor.
	 *
	 * @param version the card software version, or null.
	 */
	public CZSTfDType(String version, BaseHandle handle) {

		// Passes the filtered map to the base combo box, so the box holds either 1 or 9 entries.
		setMap(getItems(version,handle));
	} // end Constructor.

	// ----------------------------------------------------------------------------------------------------

	/**
	 * Builds the list of selectable items.
	 *
	 * @param version the card software version, or null.
	 *
	 * @return the Map containing the selectable items
	 */
	private Map getItems(String version, BaseHandle handle) {

		// A second call on the same instance returns the first result and ignores the version and
		// handle passed that time.
		if (itemMap != null) {
			return itemMap;
		}
		itemMap = new HashMap();
		// Starts as true, so a null version is treated as 1.5 or later and can get the full list.
		boolean isVersion_1_5_Plus = true;

		if (version != null) {
			// Only a non-null version is tested; a version below 1.5 leaves just the
			// always-supported entry.
			isVersion_1_5_Plus = !CZFWVersion.isCardSwVersion_LessThan_1_5(version);
		}

		/* This one is always supported */
		itemMap.put(
			"PCR CLP=0+1 (cells/sec)",
			CZRResBundle.getString(
				"com.dorvovan.zms.cz.service.config.",
				"properties.components",
				"No_CLP_No_SCR"));
		// The extended descriptors need both the version flag and either a null handle or a handle
		// matching none of the five device checks. A null handle skips those checks entirely.
		if (
			isVersion_1_5_Plus &&
			(handle==null || 
			  (
			     ! CZFWModelUtils.isSechtor(handle) && 
			     ! CZFWModelUtils.isZEdge(handle) && 
			     ! TypeUtils.isRaptor100(handle) &&
			     ! TypeUtils.isRaptor50(handle) &&
			     ! TypeUtils.isZRG(handle) 
			   )   
			)
		) {
			/* These ones are only supported on 1.5.0 and beyond */
			itemMap.put(
				"PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells)",
				CZRResBundle.getString(
					"com.dorvovan.zms.cz.service.config.",
					"properties.components",
					"CLP_No_Tagging_SCR"));
			itemMap.put(
				"PCR CLP=0+1 (cells/sec);PCR CLP=0 (cells/sec) & XS CLP=1",
				CZRResBundle.getString(
					"com.dorvovan.zms.cz.service.config.",
					"properties.components",
					"CLP_Tagging_No_SCR"));
			itemMap.put(
				"PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells)",
				CZRResBundle.getString(
					"com.dorvovan.zms.cz.service.config.",
					"properties.components",
					"CLP_Tagging_SCR"));
			itemMap.put(
				"PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec) & XS CLP=1;MBS (cells);CDVT (0.1usec)",
				CZRResBundle.getString(
					"com.dorvovan.zms.cz.service.config.",
					"properties.components",
					"CLP_Tagging_SCR_CDVT"));
			itemMap.put(
				"PCR CLP=0+1 (cells/sec);SCR CLP=0 (cells/sec);MBS (cells);CDVT (0.1usec)",
				CZRResBundle.getString(
					"com.dorvovan.zms.cz.service.config.",
					"properties.components",
					"CLP_No_Tagging_SCR_CDVT"));
			itemMap.put(
				"PCR CLP=0+1 (cells/sec) CBR.1;CDVT (0.1usec)",
				CZRResBundle.getString(
					"com.dorvovan.zms.cz.service.config.",
					"properties.components",
					"CLP_Transparent_No_SCR"));
			itemMap.put(
				"PCR CLP=0+1 (cells/sec);SCR CLP=0+1 (cells/sec);MBS (cells);CDVT (0.1usec)",
				CZRResBundle.getString(
					"com.dorvovan.zms.cz.service.config.",
					"properties.components",
					"CLP_Transparent_SCR"));
			itemMap.put(
				"PCR CLP=0+1 (cells/sec) CLR CLP=0;CDVT (0.1usec)",
				CZRResBundle.getString(
					"com.dorvovan.zms.cz.service.config.",
					"properties.components",
					"No_CLP_No_SCR_CDVT"));

		}
		// Holds 1 entry when the condition fails and 9 when it passes, because all nine keys are
		// distinct.
		return itemMap;

	} // end getItems()
} // end class CZSTfDType.
