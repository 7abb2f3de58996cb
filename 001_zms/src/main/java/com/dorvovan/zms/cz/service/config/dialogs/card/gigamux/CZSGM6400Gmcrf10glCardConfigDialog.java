package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10glCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcrf10glCardData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels.CZSGM6400Gmcrf10glCardConfigurationPanel;

import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Configuration dialog for gmcrf10gl cards
 * 
 */
public class CZSGM6400Gmcrf10glCardConfigDialog extends CZSGM6400CardConfigDialog {

	/**
	 * constructor for this dialog
	 * 
	 * @param p_context
	 *            parent context for this card configuration dialog
	 * @param p_parent
	 *            parent JFrame object for the dialog
	 * @param p_dialogType
	 *            integer value identifying the type of dialog to be displayed
	 */
	public CZSGM6400Gmcrf10glCardConfigDialog(CZFWContext p_context,
			JFrame p_parent, int p_dialogType) {
		super(p_context, p_parent, p_dialogType);
	}

	/**
	 * constructor for this dialog
	 * 
	 * @param p_context
	 *            parent context for this card configuration dialog
	 * @param p_parent
	 *            parent JDialog object for the dialog
	 * @param p_dialogType
	 *            integer value identifying the type of dialog to be displayed
	 * @param p_resBundleName
	 *            name of the resource bundle
	 * @param p_config
	 *            data for the dialog
	 */
	public CZSGM6400Gmcrf10glCardConfigDialog(CZFWContext p_context,
			JDialog p_parent, int p_dialogType, String p_resBundleName, Object p_config) {
		super(p_context, p_parent, p_dialogType, p_resBundleName, p_config);
	}
	
	/**
	 * Convenience constructor that always uses the "properties.gigaMux" resource bundle and
	 * delegates to the five-argument constructor.
	 */
	public CZSGM6400Gmcrf10glCardConfigDialog(CZFWContext p_context,
    JDialog p_parent, int p_dialogType, Object p_config) {
	    this(p_context, p_parent, p_dialogType, "properties.gigaMux", p_config);
	}

	/**
	 * Builds a fresh handle on each call, so the result follows the current dialog type and
	 * selection.
	 */
	public String getCardType() {
        return createHandle().getTypeAsString();
    }
	
	/**
	 * Sets up the panels for the configuration dialog
	 * 
	 * @param p_data
	 *            Map of objects to create the panels from
	 * 
	 * @return CZFWHierarchy representing the panels to add to this dialog
	 */
	protected CZFWHierarchy getHierarchy(Map p_data) {

		CZFWHierarchy h = super.getHierarchy(p_data);
		
		// The card-specific panel is added under the root after the inherited panels, so it is
		// placed after them.
		h.addChild(CZFWHierarchy.root, new CZSGM6400Gmcrf10glCardConfigurationPanel(p_data, dialogType, this, getContext()));

		return h;
	}

    /**
     * Returns an empty data object that is not tied to any handle.
     */
    public BaseData createFakeData(){
        return new CSGM6400Gmcrf10glCardData();
    }

	protected BaseData createDataObject() {
		// Calls createHandle again rather than reusing an earlier handle; the cast holds because
		// createHandle only returns this card's handle type.
		return(new CSGM6400Gmcrf10glCardData((GM6400Gmcrf10glCardHandle) createHandle()));
	}
	
	 protected BaseHandle createHandle() {
		 GM6400Gmcrf10glCardHandle handle = null;
	        // A dialog type of 1 means the card does not exist yet, so a new handle is built from
	        // the selected slot; any other value reuses the handle of the existing selection.
	        if (dialogType == CZFWBaseDialog.ADD) {
	            // we are not dealing with an existing object
	            CZFWCard obj = (CZFWCard) context.getSelection(0);
	            // The group id is taken from the selected card's parent and is passed to both the
	            // shelf handle and the card handle, so both refer to the same group.
	            int groupId = obj.getParent().getGroupId();
	            // The shelf handle is built with a fixed shelf value of 1 and the parent's handle
	            // cast to DeviceHandle; a parent whose handle is not a DeviceHandle throws
	            // ClassCastException.
	            ShelfHandle shHandle = 
	                new ShelfHandle(groupId, 1, (DeviceHandle) obj.getParent().getHandle());
	            
	            // The new card handle is keyed by shelf, group and the selected slot id.
	            handle = new GM6400Gmcrf10glCardHandle(shHandle, groupId, obj.getSlotId());
	        } else {
	            // we are dealing with an existing gmcrf10gl card
	        	handle = (GM6400Gmcrf10glCardHandle) context.getSelection(0).getHandle();
	        }
	        return handle;
	 }
}
