/*
 * Builds the advanced search panel for ATM VC cross connects. The first column holds a name text
 * field and numeric fields for high VPI and high VCI. The second column holds an admin status
 * combo box and numeric fields for low VPI and low VCI. Each field is registered through the base
 * class addAttribute, which also lays it out. The base getFilter then turns every field with
 * entered text into a query element.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find.advancedPanels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSATMVcCrossConnFilterPanel extends CZSBaseAdvancedFilterPanel {

	/**
	 * Runs from the base class constructor, before any instance field of this class is
	 * initialized, so it relies only on static constants and the base class layout.
	 */
	protected void addAttributes() {

		// Add Name
		CZFWTextAttribute ta =
		    new CZFWTextAttribute(
		        new ZString(ATTR_VC_CROSS_CONN_NAME),
		        new CZFWTextField(15, 50),
		        "",
		        OBJ_NAME);
		addAttribute(ta);

		// Add High VPI
		CZFWNumericTextField ntf = new CZFWNumericTextField(MIN_ID_LENGTH, MAX_ID_LENGTH);
		ta =
		    new CZFWTextAttribute(
		        new ZInteger(ATTR_VC_CROSS_CONN_HIGH_VPI),
		        ntf,
		        "",
		        OBJ_HIGH_VPI);
		addAttribute(ta);
		// Clears the numeric field so it starts blank; getFilter skips blank fields, so an
		// untouched VPI does not constrain the search.
		ntf.setText("");

		// Add High VCI
		ntf = new CZFWNumericTextField(MIN_ID_LENGTH, MAX_ID_LENGTH);
		ta =
		    new CZFWTextAttribute(
		        new ZInteger(ATTR_VC_CROSS_CONN_HIGH_VCI),
		        ntf,
		        "",
		        OBJ_HIGH_VCI);
		addAttribute(ta);
		// Cleared for the same reason as the high VPI field.
		ntf.setText("");
		
		// Attributes added after this call go into the layout's next column, which separates the
		// admin status and low fields from the name and high fields.
		layout.nextColumn();
		
		//Add Admin Status
		CZFWHashtable status = new CZFWHashtable();
		// Key 0 with an empty label gives the combo box a blank choice alongside the up (1) and
		// down (2) status codes.
		status.put(new Integer(0), "");
		status.put(new Integer(ADMIN_STATUS_UP), OBJ_STATUS_UP);
		status.put(new Integer(ADMIN_STATUS_DOWN), OBJ_STATUS_DOWN);
		// The combo box maps each integer key to its label; the ZInteger type wraps the admin
		// status attribute name.
		CZFWComboBoxAttribute cbAttr = new CZFWComboBoxAttribute(
				new ZInteger(ATTR_VC_CROSS_CONN_ADMIN_STATUS),
				new CZFWComboBox(status),
				"",
				OBJ_ADMIN_STATUS);
		addAttribute(cbAttr);
		
		// Add Low VPI
		ntf = new CZFWNumericTextField(MIN_ID_LENGTH, MAX_ID_LENGTH);
		ta =
		    new CZFWTextAttribute(
		        new ZInteger(ATTR_VC_CROSS_CONN_LOW_VPI),
		        ntf,
		        "",
		        OBJ_LOW_VPI);
		addAttribute(ta);
		// Cleared so the low VPI starts blank and is left out of the filter unless the user types
		// a value.
		ntf.setText("");

		// Add Low VCI
		ntf = new CZFWNumericTextField(MIN_ID_LENGTH, MAX_ID_LENGTH);
		ta =
		    new CZFWTextAttribute(
		        new ZInteger(ATTR_VC_CROSS_CONN_LOW_VCI),
		        ntf,
		        "",
		        OBJ_LOW_VCI);
		addAttribute(ta);
		// Cleared for the same reason as the other numeric fields.
		ntf.setText("");
		
	}

	/**
	 * Attribute names wrapped as each attribute's type; getFilter keys its query elements by the
	 * type's attribute name.
	 */
	private static final String ATTR_VC_CROSS_CONN_NAME =
	    "name";
	private static final String ATTR_VC_CROSS_CONN_HIGH_VPI =
	    "vcCrossConnHighVpi";
	private static final String ATTR_VC_CROSS_CONN_HIGH_VCI =
	    "vcCrossConnHighVci";
	private static final String ATTR_VC_CROSS_CONN_LOW_VPI =
	    "vcCrossConnLowVpi";
	private static final String ATTR_VC_CROSS_CONN_LOW_VCI =
	    "vcCrossConnLowVci";
	private static final String ATTR_VC_CROSS_CONN_ADMIN_STATUS =
	    "vcCrossConnAdminStatus";

	/**
	 * Display labels are read from the resource bundle once, when the class is initialized.
	 */
	private static final String OBJ_NAME =
	    CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.",
	        "properties.atmVcCrossConn",
	        "Name");
	private static final String OBJ_HIGH_VPI =
	    CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.",
	        "properties.atmVcCrossConn",
	        "HighVPI");
	private static final String OBJ_LOW_VPI =
	    CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.",
	        "properties.atmVcCrossConn",
	        "LowVPI");
	private static final String OBJ_HIGH_VCI =
	    CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.",
	        "properties.atmVcCrossConn",
	        "HighVCI");
	private static final String OBJ_LOW_VCI =
	    CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.",
	        "properties.atmVcCrossConn",
	        "LowVCI");
	
	private static final String OBJ_ADMIN_STATUS =
	    CZRResBundle.getString(
	        "com.dorvovan.zms.cz.service.config.",
	        "properties.atmVcCrossConn",
	        "AdminStatus");
	
		private static final String OBJ_STATUS_UP =
	    	CZRResBundle.getString(
	        	"com.dorvovan.zms.cz.service.config.",
	        	"properties.atmVcCrossConn",
	        	"Up");

		private static final String OBJ_STATUS_DOWN =
	    	CZRResBundle.getString(
	        	"com.dorvovan.zms.cz.service.config.",
	        	"properties.atmVcCrossConn",
	        	"Down");

	/**
	 * Passed as the two size arguments of every numeric VPI/VCI field in this panel.
	 */
	private static final int MIN_ID_LENGTH = 5;
	private static final int MAX_ID_LENGTH = 10;
	
	/**
	 * Integer keys for the admin status combo box; 0 is reserved for the blank choice.
	 */
	private static final int ADMIN_STATUS_UP = 1;
	
	private static final int ADMIN_STATUS_DOWN = 2;

}
