/*
 * Builds the DS1 ATM port cell scramble panel, using the CellScramble panel key and the
 * properties.ds1AtmPort resource prefix. addAttributes adds two radio-button attributes,
 * cellScramble and cosetPolynomial, which offer the same two choices, True and False.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWRadioButtonGroupAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/**
 * This class implements the DS1 ATM Port CellScramble panel.
 *
 */
public class CZSDS1AtmPortCellScramblePanel extends CZConfigPanel {
	private static final String PANEL_NAME_KEY = "CellScramble";

	/**
	 * Primary constructor.
	 * 
	 * @param applicability
	 * @param op
	 * @param container
	 */
	public CZSDS1AtmPortCellScramblePanel(Map applicability, int op,
			CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.ds1AtmPort", applicability, op, container);
	}

	/**
	 * Adds Panel attributes like Cell Scramble and Coset Polynomial.
	 */
	@Override
	protected void addAttributes()
	{
		// One map, 1 to True and 2 to False, supplies both radio groups, but each attribute gets
		// its own group component; addingComplete is called only after both attributes are
		// registered.
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1), getString("True"));
		ht.put(new Integer(2), getString("False"));
		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(ht);
		addAttribute(new CZFWRadioButtonGroupAttribute(new ZInteger("cellScramble"),
				rb, getPanelName(), getString("CellScrambleAttr")));
		rb = new CZFWRadioButtonGroup(ht);
		addAttribute(new CZFWRadioButtonGroupAttribute(new ZInteger("cosetPolynomial"),
				rb, getPanelName(), getString("CosetPolynomial")));
		addingComplete();
	}
}
