package com.dorvovan.zms.cz.nv.views.card;

import com.dorvovan.zms.cz.framework.components.CZFWMenuBar;
import com.dorvovan.zms.cz.framework.components.CZFWToolBar;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.nv.views.card.components.NVCardViewMenuBar;
import com.dorvovan.zms.cz.nv.views.card.components.NVCardViewToolBar;
import com.dorvovan.zms.cz.nv.views.common.NVViewAppFrame;

/**
 * NVCardViewAppFrame is derived from CZAAppFrame and is responsible for creating
 * instance of view object. This is the top node of the multiview structure. In
 * our application we will need an instance of the frame for each new device which
 * is opened up the devices which were previously opened will remain open and
 * will not get closed.
 * 
 */
public class NVCardViewAppFrame extends NVViewAppFrame {

	/**
	 * Constructor
	 * 
	 * @param obj
	 *            ClientData for the frame, at higher level frame could be
	 *            associated with the device or card etc.
	 */
	public NVCardViewAppFrame(Object obj) {
		super(obj);
	}

	/**
	 * The view frame needs to be resized.
	 */
	protected void sizeFrame() {
		// Fixed window size of 720 by 745.
		setSize(720, 745);
	}

	/** No Help for Card view now. */
	protected void initializeHelp() {
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.app.CZAAppFrame#createToolbar()
	 */
	protected CZFWToolBar createToolbar() {
		// The toolbar gets this frame as its owner.
		return new NVCardViewToolBar(this);
	}

	/*
	 * (non Javadoc)
	 * 
	 * @see com.dorvovan.zms.cz.app.CZAAppFrame#createMenubar()
	 */
	protected CZFWMenuBar createMenubar() {
		return new NVCardViewMenuBar(this);

	}

	/**
	 * This method is responsible for setting the title of the frame.
	 */
	public void setTheTitle() {
		CZFWBaseObject physContainer = (CZFWBaseObject) getClientData();
		// The title uses the parent of the client data, which is the card itself.
		setTitle(" ZMS LT - Managing Card " + physContainer.getParent().getName());
	}
}
