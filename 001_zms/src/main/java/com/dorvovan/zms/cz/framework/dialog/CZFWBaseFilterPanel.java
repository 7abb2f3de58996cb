package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWUtils;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSFilterButtonListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Collects filter attributes and turns their entered values into a BaseFilter when the Find button
 * is pressed.
 */
public class CZFWBaseFilterPanel extends CZFWBasePanel implements ActionListener {

	public CZFWBaseFilterPanel(String requestType, CZSFilterButtonListener listener) {
		super();
		this.requestType = requestType;
		this.listener = listener;

		// set the filter button text
		filterButton = new JButton(getString("Find"));
		filterButton.addActionListener(this);

	}

	/**
	 * A simple method to get a localized string using the
	 * name of the var in the props file.
	 * @param key The var in the props file
	 * @returns A localized string
	 */
	protected String getString(String key) {
		return CZRResBundle.getString("properties.framework", key);
	}

	public void actionPerformed(ActionEvent e) {
		applyFilter();
	}

	public void applyFilter() {
		BaseFilter filter = new BaseFilter();
		filter.setType(requestType);

		// for each attribute, create a query element
		for (int i = 0; i < attrs.size(); i++){
			CZFWBaseAttribute attr = (CZFWBaseAttribute)attrs.get(i);
			// if the value isn't empty, add to filter
			if (!attr.getComponentText().equals("")) {
				// Values containing * are sent as SQL LIKE patterns with % in place of *, plus an
				// extra operator argument; other values are sent as plain matches.
				if (attr.getComponentText().indexOf("*") > -1) {
					// need to convert * to SQL % symbol:
					String currVal = attr.getValue();
					String newStr = currVal.replace('*', '\u0025');
					filter.setQueryElement(attr.getType().getAttrName(),
						newStr,
						"\u0010");
				} else {
					filter.setQueryElement(attr.getType().getAttrName(), attr.getValue());
				}

				StringBuffer buf = new StringBuffer(80);
				buf.append(" in CZFWBaseFilterPanel... Filter query element = ");
				buf.append(attr.getType().getAttrName()).append(" ");
				buf.append(attr.getValue());
				CZFWLog.level3Trace(buf.toString());
			}
		}

		// notify the filter listener
		if (listener != null) {
			listener.applyFilter(filter);
		}
	}

	/**
	 * Returns false at the first attribute whose value does not wildcard-match the data;
	 * attributes absent from the data, or left empty, do not exclude it.
	 */
	public boolean validateAgainstFilter(BaseData data) {
		boolean inFilter = true;
		Hashtable ht = data.makeAttrList();

		for (int i = 0; i < attrs.size(); i++) {
			CZFWBaseAttribute attr = (CZFWBaseAttribute)attrs.get(i);
			// get the name of this attribute
			String attrName = attr.getType().getAttrName();
			if (ht.containsKey(attrName)) {
				ZAnyType dataValue = (ZAnyType)ht.get(attrName);
				// This runs before the null check below, so a null value in the attribute table
				// throws here.
				String strValue = dataValue.getCurrentValueAsString();

				if (dataValue != null &&
					!(attr.getValue().equals("") ||
					attr.getComponentText().equals(""))) {
					if (!(CZFWUtils.wildCardEquals(attr.getValue(), strValue))) {
						return false;
					}
				}
			}
		}
		return inFilter;
	}

	/**
	 * Text attributes must accept * as input, or users could not type wildcards in either the
	 * table or the panel field.
	 */
	public void addFilterAttribute(CZFWBaseAttribute attr) {

		// must clean the \* action in order to perform a wildcard search
		// must remove \* only from filter attributes that are type Text
		if (attr instanceof CZFWTextAttribute) {
			CZFWTextField ttf = (CZFWTextField)attr.getTableComponent();
			ttf.removeFromInvalidString("*");
			CZFWTextField ptf = (CZFWTextField)attr.getPanelComponent();
			ptf.removeFromInvalidString("*");
		}

		attrs.add(attr);
		// Re-applies the current value after the attribute joins the filter list.
		attr.setValue(attr.getValue());
	}

	public Vector getFilterAttribute() {
		return attrs;
	}

	public JButton getFilterButton() {
		return filterButton;
	}

	public JPanel getMainPanel() {
		return mainPanel;
	}

	// Instance variables.
	private String requestType;
	private JPanel mainPanel;
	private CZSFilterButtonListener listener;

	private Vector attrs = new Vector();	// attributes for this filter
	private JButton filterButton;

	public static String filterTitle = CZRResBundle.getString("properties.framework", "FilterCriteria");
};
