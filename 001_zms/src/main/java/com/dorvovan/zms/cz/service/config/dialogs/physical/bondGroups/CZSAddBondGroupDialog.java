/*
 * Adds a new bond group under the node selected in the dialog context. Building the data object
 * starts in createHandle, which finds the owning card and picks a handle subclass from the bond
 * type chosen in the panel. createDataObject then reads the handle's type string to pick the
 * matching data class. The panel is stored in a field that both createHandle and extractData read,
 * so createPanel must run before the bond type can choose the handle. extractData copies the name
 * and append-default-name choice from the panel onto the data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.BondGroupPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GBondPhysicalHandle;
import com.dorvovan.zms.common.handles.LinkAggPhysicalHandle;
import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.common.handles.VdslGBondPhysicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEFMBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLinkAggPhysicalData;
import com.dorvovan.zms.cs.CsData.CSN2NBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVdslGBondPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.model.CZFW1UProduct;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZBaseConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSimpleConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.physical.bondGroups.panels.CZSAddBondGroupPanel;

import java.awt.Point;
import java.util.Map;

import javax.swing.JFrame;

public class CZSAddBondGroupDialog extends CZSimpleConfigDialog {

	/**
	 * Layout preferences for this dialog
	 */
	protected static final CZBaseConfigDialog.Preferences DIALOG_PREFERENCES = 
			new CZBaseConfigDialog.Preferences(false, false, false, true, false, false);
	
	
	/**
	 * Opens the base dialog in ADD mode with the properties.bondGroup key, and asks it to close
	 * once an add has been made.
	 */
	public CZSAddBondGroupDialog(CZFWContext context,JFrame parent) {
		super(context,parent,CZFWBaseDialog.ADD,"properties.bondGroup", DIALOG_PREFERENCES);
		setCloseAfterAdd(true);
	}

	/**
	 * Goes through createDataObject, so each call also builds a new handle and records it with
	 * setHandle.
	 */
	public BaseData createFakeData() {
		return createDataObject();
	}
	
	/**
	 * The panel is kept in addBondGroupPanel because createHandle reads the chosen bond type from
	 * it and extractData reads the name attributes from it.
	 */
	protected CZFWBasePanel createPanel(Map attrList) {
		addBondGroupPanel = new CZSAddBondGroupPanel(attrList,this, getContext());
		return addBondGroupPanel;
	}
	
	protected void addWasChosen() {
		super.addWasChosen();
		// After the base add handling, the dialog is moved one pixel to the right of where it
		// stands.
		Point p = getLocation();
		setLocation(p.x + 1, p.y);
	}

	protected String getDialogTitleKey() {
		return "BondGroup";
	}

	/**
	 * The data class follows the handle's type string. If none of the five names match, the
	 * fallback is CSBondGroupPhysicalData with 0, for example when no panel existed yet and
	 * createHandle returned a plain BondGroupPhysicalHandle.
	 */
	protected BaseData createDataObject() {
		BaseHandle handle = createHandle();

		if (handle.getTypeAsString().equals("EFMBond_Physical")) {
			return new CSEFMBondPhysicalData((EFMBondPhysicalHandle)handle);
		}

		if (handle.getTypeAsString().equals("N2NBond_Physical")) {
			return new CSN2NBondPhysicalData((N2NBondPhysicalHandle)handle);
		}
		
		if (handle.getTypeAsString().equals("LinkAgg_Physical")) {
			return new CSLinkAggPhysicalData((LinkAggPhysicalHandle)handle);
		}		

		if (handle.getTypeAsString().equals("GBond_Physical")) {
			return new CSGBondPhysicalData((GBondPhysicalHandle)handle);
		}	
		
		if (handle.getTypeAsString().equals("VdslGBond_Physical")) {
			return new CSVdslGBondPhysicalData((VdslGBondPhysicalHandle)handle);
		}	
		
		return new CSBondGroupPhysicalData((BondGroupPhysicalHandle)handle, 0);
	}

	protected BaseHandle createHandle() {

		CardHandle cardH = null;
		
		// The card is found from the first object in the context, and there are three ways to
		// reach it.
		EntityHandle parentH = 
			(EntityHandle) getContext().getFirst().getData().getHandle();
		// If the selected node is itself a Card, its handle is the card handle.
		if (parentH.getSuperType().equals("Card")) {
			// handle sub cards hierarchy
			cardH = (CardHandle) parentH;
		} else {
			// Standard hierarchy
			CZFWBaseObject dev = getContext().getFirst().getParentInstance("Device");
			
			// A 1U product carries its card data directly.
			if(dev instanceof CZFW1UProduct){
				CSCardData cardData = ((CZFW1UProduct)dev).getCardData();
				cardH = (CardHandle)cardData.getHandle();
				
			}
			else{
									
				// Otherwise the card is taken from the handle of a Physical child inside the
				// device's Physical container.
				CZFWBaseObject phyContainer = dev.getChildOfType("Physical");
				CZFWBaseObject anyPhysical  = phyContainer.getChild("Physical");		
			
				EntityHandle phyH = 
					(EntityHandle) anyPhysical.getData().getHandle();
			
				cardH = (CardHandle)phyH.getHandle("Card");
			}
			
		}
		// Every handle here is built from the card, the card's group and 0. This plain handle is
		// only kept while the panel is still null.
		BondGroupPhysicalHandle bgHandle = new BondGroupPhysicalHandle(cardH, cardH.getGroup(), 0);
		if(addBondGroupPanel != null){
			// bond group type chosen in the panel selects the handle class
			int type = addBondGroupPanel.getBondGroupType();
			// For example, type 22 gives EFMBond, 20 gives N2NBond, and 31 gives VdslGBond on a
			// card that TypeUtils reports as VDSL, or GBond on any other card. Every other value
			// gives LinkAgg.
			if(type == 22){
				bgHandle = new EFMBondPhysicalHandle(cardH, cardH.getGroup(), 0);		
			}else if(type == 20){
				bgHandle = new N2NBondPhysicalHandle(cardH, cardH.getGroup(), 0);
			}else if(type == 31){
				if ( TypeUtils.isVDSLCard(cardH.getTypeAsString()) ) {
					bgHandle = new VdslGBondPhysicalHandle(cardH, cardH.getGroup(), 0);
				} else {
					bgHandle = new GBondPhysicalHandle(cardH, cardH.getGroup(), 0);
				}
			}else{
				bgHandle = new LinkAggPhysicalHandle(cardH, cardH.getGroup(), 0);
			}
		}
		// Each call replaces the handle held by the dialog with the one just built.
		setHandle(bgHandle);
		return bgHandle;
	}

	protected void extractData() {
		super.extractData();
		// Runs after the base extraction and is skipped when no data object exists. The flag is
		// true only for the exact string "true", so "TRUE" or an empty value gives false.
		if (data != null) {
			((CSPhysicalData)data).setName(addBondGroupPanel.getAttribute("name").getValue());
			String appendDefaultName = addBondGroupPanel.getAttribute("appendDefaultName").getValue();
			((CSPhysicalData)data).setAppendDefaultName(appendDefaultName.equals("true"));
		}
	}
	
	/**
	 * This field is null until createPanel runs.
	 */
	CZSAddBondGroupPanel addBondGroupPanel;	
}
