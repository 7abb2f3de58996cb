/*
 * Serves as the abstract base for GM6400 card dialogs, which are set to close after an add. Its
 * hierarchy has one panel under the root: the card add panel for a template, and otherwise the
 * general GM6400 configuration panel. Before the data is used, the selected card's slot ID is
 * copied into it. Text looked up through getString always comes from the gigaMux bundle.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.card.common.panels.CZSCardAddPanel;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400CardConfigurationPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class CZSGM6400CardConfigDialog extends CZConfigDialog {

	public CZSGM6400CardConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName) {
		super(context, parent, dialogType, resBundleName);
		// Both constructors that call the superclass set this, and the other two constructors
		// reach one of them through this(...), so every instance closes after an add.
		setCloseAfterAdd(true);
	}

	public CZSGM6400CardConfigDialog(CZFWContext context, JDialog parent, int dialogType, String resBundleName, Object data) {
		super(context, parent, dialogType, resBundleName, data);
		setCloseAfterAdd(true);
	}

	/**
	 * Supplies "properties.gigaMux" as the bundle name when the caller gives none.
	 */
	public CZSGM6400CardConfigDialog(CZFWContext context, JFrame parent, int dialogType) {
		this(context, parent, dialogType, "properties.gigaMux");
	}

	public CZSGM6400CardConfigDialog(CZFWContext context, JDialog parent, int dialogType, Object data) {
		this(context, parent, dialogType, "properties.gigaMux", data);
	}

	public String getCardType(){
		return createHandle().getTypeAsString();
	}

	/**
	 * Joins four looked-up strings with single spaces: the title prefix, the text for the dialog
	 * type key, the text for the handle's type, and CommonDialogTitle from this class's getString.
	 */
	protected String getTitleString() {
		return   new StringBuffer()
		.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework", "Dialog_Title_Prefix"))
		.append(" ")
		.append(CZRResBundle.getString("com.dorvovan.zms.cz.resources.", "properties.framework",getDialogTypeKey()))
		.append(" ")
		.append(CZRResBundle.getString("properties.framework", getHandle().getTypeAsString() ))
		.append(" ")
		.append(getString("CommonDialogTitle")).toString();
	}






	protected CZFWHierarchy getHierarchy(Map attrList){
		CZFWHierarchy h = new CZFWHierarchy();
		if(isTemplate()){
			h.addChild(CZFWHierarchy.root,
					new CZSCardAddPanel(attrList, dialogType, this, getContext()));
		}
		else{
			h.addChild(CZFWHierarchy.root,
					new CZSGM6400CardConfigurationPanel(attrList, dialogType, this, getContext()));
		}
		return h;
	}

	/**
	 * Overridden with an empty body, so calling it on these dialogs does nothing.
	 */
	protected void addToDataModel(){

	}


	protected void setSpecialAttributeValues(BaseData dataObject) {
		CSCardData cardData = (CSCardData) dataObject;
		// The selection at index 0 must be a CZFWCard or the cast throws; its slot ID becomes the
		// data's slot index.
		int slotId = ((CZFWCard) context.getSelection(0)).getSlotId();
		cardData.setSlotIndex(slotId);
	}


	/**
	 * Always reads from "properties.gigaMux" under the service config path, whatever bundle name
	 * the constructor received.
	 */
	public String getString(String key) {
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.gigaMux", key);
	}


}
