package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components.CZSCrossConnAtmEndPointSelectionField;

import javax.swing.JDialog;

/**
 * Selection field for VP cross connect end points; it only sets the end point container type and
 * leaves other behaviour to the super class.
 */
public class CZSVplSelectionField extends CZSCrossConnAtmEndPointSelectionField
{

	/**
	 * Constructor.
	 * 
	 * @param parent JDialog
	 * @param attrLength int
	 * @param attrMaxLength int
	 * @param descripLength int
	 * @param descripMaxLength int
	 * @param obj CZFWBaseObject
	 * @param title String
	 * @param listener CZFWNotifyListener
	 */
	public CZSVplSelectionField(JDialog parent, int attrLength,
			int attrMaxLength, int descripLength, int descripMaxLength,
			CZFWBaseObject obj, String title, CZFWNotifyListener listener) {

		// Passes the notify listener on to the super class.
		super(parent, attrLength, attrMaxLength, descripLength,
				descripMaxLength, obj, title, listener);
	}
    
    /**
	 * Constructor.
	 * 
	 * @param parent JDialog
	 * @param attrLength int
	 * @param attrMaxLength int
	 * @param descripLength int
	 * @param descripMaxLength int
	 * @param obj CZFWBaseObject
	 * @param title String
	 */
	public CZSVplSelectionField(JDialog parent, int attrLength,
			int attrMaxLength, int descripLength, int descripMaxLength,
			CZFWBaseObject obj, String title) {

		// Same as the other constructor but without a notify listener.
		super(parent, attrLength, attrMaxLength, descripLength,
				descripMaxLength, obj, title);
	}

	/**
	 *
	 * @return String
	 */
	protected String getAtmEndPointContainerType() {
		// Container type the super class uses when listing end points; other cross connect kinds
		// return their own type here.
		return "vpl";
	}
}
