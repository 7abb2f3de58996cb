package com.dorvovan.zms.cz.nv.views.card;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAViewController;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.nv.framework.components.NVFWTabbedPane;
import com.dorvovan.zms.cz.nv.framework.panels.NVFWTabPanel;
import com.dorvovan.zms.cz.nv.views.common.NVViewAppFrame;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.util.Vector;

import javax.swing.JComponent;

/**
 * NVCardViewController class implements the controls on the right side of the
 * mainView (CardView). It takes the relvant info about the selected card from
 * the context and passes that context to the NVCardViewPanelFactory to get the
 * relevant configuration panels for this card. These panels are then displayed
 * on a tabbed pane.
 * 
 */

public class NVCardViewController extends CZAViewController {
	/**
	 * Created anew on every getView call; dispose assumes getView was called first, otherwise view
	 * is null.
	 */
	private NVFWTabbedPane view;
	private CZFWContext context; // Context for main card view

	/**
	 * Constructor for NVCardViewController. This is called by
	 * NVCardView.createRightSideController() to create a instance of
	 * NVCardViewController with the specified view container.
	 * 
	 * @param container
	 *            The view container of this controller.
	 */
	public NVCardViewController(CZAViewContainer container) {
		super(container);
	}

	/**
	 * Implements CZViewController. This isn't used by the card view right side. (Our
	 * children will handle actions that affect the entire window - save and close -
	 * while seperate panels on this tabbed pane will handle their own actions.)
	 * 
	 * @param command
	 *            The id of the button that was clicked.
	 * @return boolean - true if the action was handled by the controller, false
	 *         otherwise.
	 */

	public boolean handleAction(String command) {
		return false;
	}

	/**
	 * Implements CZViewController. This is used to create and initialize all the
	 * instances of the view components on the right-side. For the NVCardViewController the
	 * right side is a tabbed pane and each tab represents a panel for this device.
	 * 
	 * @return JComponent The tabbed pane of the "right-side" panels.
	 */

	public JComponent getView() {
		view = new NVFWTabbedPane();

		// Build a context which has the selected card in it.
		// This will get the panels relevant to just this card.
		CZFWContext cardContext = new CZFWContext();
		// setRootContext must be called before getView. The root selection is the card's
		// container, so its parent is the card the panel factory expects.
		cardContext.addSelection(context.getSelection(0).getParent());

		// Get a list of the panels relevant to this card.
		Vector panels = NVCardViewPanelFactory.getPanels(cardContext,
				((NVViewAppFrame) CZSConfigService.instance().getFrame()).getFrameOpType());

		// For each of the returned panels add it as a tab on the tabbed pane.
		for (int i = 0; i < panels.size(); i++) {
			NVFWTabPanel tabPanel = (NVFWTabPanel) panels.get(i);
			view.addTab(tabPanel.getTitle(), tabPanel);
		}

		// Do any end processing on the tabbed pane.
		view.addingTabsComplete();

		return view;

	}

	/**
	 * Implements CZViewController. Called by the Selection Manager whenever the
	 * context changes so that the controller can update its view accordingly.
	 */

	public void contextChanged(CZFWContextEvent e) {
		// no implementation
	}

	/**
	 * set the current context for the View Controller.
	 * 
	 * @param context
	 *            The context for the main card view.
	 */
	public void setRootContext(CZFWContext context) {
		this.context = context;
	}

	/**
	 * This essentially destroys the instance members and marks them as available for
	 * garbage collection.
	 */
	public void dispose() {
		// Assumes getView has already run; the view is disposed before the context is cleared.
		view.dispose();
		context = null;
		super.dispose();
	}

}
