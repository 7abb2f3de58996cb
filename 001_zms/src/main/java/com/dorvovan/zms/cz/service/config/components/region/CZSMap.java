/*
 * Offers map backgrounds in a combo box. There are four built-in file names with labels from the
 * resource bundle, plus any extra files that MapFilenameFilter accepts in the "maps/" folder under
 * the configured mapsBaseDir. Extra files use their own file name as their label. The list is
 * static and built on first construction, so later instances reuse it and do not see files added
 * afterwards. getDefault asks the map factory for its default map.
 */
package com.dorvovan.zms.cz.service.config.components.region;

import com.dorvovan.zms.common.utils.CalendarUtil;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWMapFactory;
import com.dorvovan.zms.cz.map.custom.MapFilenameFilter;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The combo box for maps
 */
public class CZSMap extends CZFWComboBox {

	/**
	 * Shared by every instance once the first constructor has filled it.
	 */
	private static Map itemMap;

	/**
	 * Constructor.
	 */
	public CZSMap() {

		// getItems is static, so the list is ready before the superclass constructor receives it.
		super(getItems());
	} // end Constructor.

	// --------------------------------------------------------------------------------------------------

	/**
	 * Gets the default map.
	 *
	 * @return the default map
	 */
	public static String getDefault() {

		return CZFWMapFactory.instance().getDefaultMap();
	} // end getDefault().

	// ----------------------------------------------------------------------------------------------------

	/**
	 * Gets the items.
	 *
	 * @return the Map containing the selectable items
	 */
	private static Map getItems() {

		if (itemMap != null) {
			return itemMap;
		}
		itemMap = new HashMap();

		itemMap.put(
			"namap.ivl",
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "North_America"));

		itemMap.put(
			"europe.ivl",
			CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Europe"));

		itemMap.put("world.ivl",
				CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "World"));

		itemMap.put("blank.jpg",
				CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.components", "Blank"));

		StringBuffer mapsBaseDir = new StringBuffer(CZRResBundle.getString("com.dorvovan.zms.", "properties.NetHorizhon",
				"mapsBaseDir"));
		// Adds a trailing slash so the folder is nested correctly; "/opt/x" becomes
		// "/opt/x/maps/".
		if (!mapsBaseDir.toString().endsWith("/"))
			mapsBaseDir.append("/");

		File file = new File(mapsBaseDir.append("maps/").toString());

		MapFilenameFilter filter = new MapFilenameFilter();

		// File.list returns null when the folder is missing or cannot be read; the check below
		// covers that case.
		String[] files = file.list(filter);

		if ((files != null) && (files.length > 0)) {

			// load more maps if they exist
			files = CalendarUtil.sortFilenamesByDate(files);

			int numFiles = files.length;

			for (int i = 0; i < numFiles; i++) {
				// Skips the four built-in names so their bundle labels are not replaced by the raw
				// file name.
				if (files[i].equals("namap.ivl"))
					continue;
				else if (files[i].equals("europe.ivl"))
					continue;
				else if (files[i].equals("world.ivl"))
					continue;
				else if (files[i].equals("blank.jpg"))
					continue;

				itemMap.put(files[i], files[i]);
			}
		}

		return itemMap;

	} // end getItems()
} // end class CZSMap.
