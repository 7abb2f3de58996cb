package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.device.malc.CZSBERTDialog;

import java.awt.event.ActionEvent;

/**
 * BERT (bit error rate test) menu action for the T1/E1 bonded and pseudo-wire cards, and their
 * ports, whose ports the BERT dialog can test.
 */
public class CZSBERTAction extends CZFWAction {

	private static final String[] BERT_CARD_TYPES = { "MalcT1E1Bonded_Card", "MxT1E1Bonded_Card",
			"MalcT1E1Pwe24_Card", "MxT1E1Pwe24_Card" };

	public CZSBERTAction(String name, CZSService service) {
		super(name, service);
		setActionFactoryType("BERT");
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
	}

	protected void validate() {
		boolean valid = false;
		CZFWBaseObject obj = null;

		if (getContext().isSingleItem() && getContext().containsOnlyInstances()) {
			obj = getContext().getSelection(0);
			CZFWBaseObject card = obj.getSuperType().equals("Card") ? obj : obj.getParentInstance("Card");
			valid = (card != null) && isBertCard(card.getType());
		}

		// An unreachable card is shown grayed rather than enabled.
		setGrayOutPopup(false);
		setEnabled(false);
		if (valid) {
			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		}
	}

	private static boolean isBertCard(String cardType) {
		for (int i = 0; i < BERT_CARD_TYPES.length; i++) {
			if (BERT_CARD_TYPES[i].equals(cardType))
				return true;
		}
		return false;
	}

	protected void handleAction(ActionEvent e) {
		new CZSBERTDialog(getContext(), CZFWParentFrame.getFrame(), CZFWBaseDialog.MOD);
	}
}
