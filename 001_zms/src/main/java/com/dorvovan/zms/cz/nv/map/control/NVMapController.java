package com.dorvovan.zms.cz.nv.map.control;

import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWPopupMenu;
import com.dorvovan.zms.cz.framework.components.tree.CZTTree;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeNode;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListener;
import com.dorvovan.zms.cz.framework.components.tree.event.CZFWTreeMouseListenerIfc;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.context.event.CZFWContextEvent;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.utils.CZFWUtils;
import com.dorvovan.zms.cz.map.chassis.CZMChassisView;
import com.dorvovan.zms.cz.map.chassis.CZMChassisViewController;
import com.dorvovan.zms.cz.map.chassis.components.CZMDeviceSystemReadinessPanel;
import com.dorvovan.zms.cz.map.control.CZMMapController;
import com.dorvovan.zms.cz.map.control.CZMViewStack;
import com.dorvovan.zms.cz.nv.views.card.NVCardMainController;
import com.dorvovan.zms.cz.nv.views.managedDevice.NVManagedDeviceMainController;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.awt.event.MouseEvent;

import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

/**
 * Map controller for a managed device: shows the chassis view with a card tree tab and drills down
 * into a card controller when a card is opened.
 */
public class NVMapController extends CZMMapController implements CZFWTreeMouseListenerIfc {

	public NVMapController(NVManagedDeviceMainController mainCtrlr, CZAViewContainer container) {
		super(container);
		this.mainCtrlr = mainCtrlr;
	}

	/**
	 * Only card contexts are tracked; any other selection leaves clickedCard holding the previous
	 * card.
	 */
	public void contextChanged(CZFWContextEvent e) {
		if (e.getNewContext().getFirst() instanceof CZFWCard) {
			clickedCard = (CZFWCard) e.getNewContext().getFirst();
		}
	}

	/**
	 * Returns true and informs the user when the clicked card is a profile only card.
	 */
	private  boolean isThereAProfile(){
		// Profiles are only checked when the app is not in DB-only mode; in DB-only mode this
		// always returns false and shows no dialog.
		boolean profile = false;
		
		//If we are looking for profiles
		if(!CZAAppController.IS_DB_ONLY ){
		if(clickedCard.isProfileOnlyCard())
		{
			profile = true;
			String status = CZRResBundle.getString("properties.framework",
					"CardHasProfile");
			CZFWOptionDialog.showInfo(mainCtrlr.getAppFrame(), status);
		}
		}
		return profile;
	}
	private void changeToCardView() {
		// The state check runs first, so a rebooting or unreachable device shows its own message
		// and the profile dialog is never reached.
		if (OkToInvokeCard()&& !isThereAProfile()) {
			// Whenever we select a card go expand it in our model
			clickedCard.expand();

			// make sure we are drilling down from the "Physical" child of the card.
			CZFWBaseObject physicalContainer = clickedCard.getChild("Physical");

			// The context holds the card's "Physical" child, so changeView takes its
			// physical-container branch and builds the card controller.
			CZFWContext context = new CZFWContext(physicalContainer);
			changeView(context);
		}
	}

	/** 
	 * Handle the case where we use the action bar actions to drill down.
	 */
	public boolean handleAction(String action) {
		if (action.equals("CardForwardAction")) {
			changeToCardView();

			// we handled the action
			return true;
		} else if (action.equals("BackAction")) {
			// when they drill back up we need to tear down the contained cardController
			if (cardCtrlr != null) {
				// Tearing down the card controller on Back lets the next drill down build a fresh
				// one; returning false lets the menu bar also run its own back handling.
				cardCtrlr.dispose();
				cardCtrlr = null;
				// we did not handle the action so the menu bar will also handle the action
				return false;
			}
		} else if (action.equals("StartLEDPolling")) {
			((CZMChassisViewController) ((CZMViewStack) getView()).getCurrentController()).startPolling();
			// Both polling actions assume the current controller of the view stack is a chassis
			// view controller.
			return true;
		} else if (action.equals("StopLEDPolling")) {
			((CZMChassisViewController) ((CZMViewStack) getView()).getCurrentController()).stopPolling();
			return true;
		}
		// Unknown actions, and Back with no card controller, are left for the menu bar to handle.
		return false;
	}
	
	
	

	// by default shows a popup when the card cannot be invoked
	private boolean OkToInvokeCard() {
		return OkToInvokeCard(true);
	}

	/**
	 * Device state is checked before the card, so a device-level message takes priority;
	 * clickedCard must be set before this is called with a device in a normal state.
	 */
	private boolean OkToInvokeCard(boolean popup) {
		String state = device.getDeviceState();
		String status = null;
		boolean ok = false;
		if (state.equals("Rebooting")) {
			status = CZRResBundle.getString("properties.framework",
					"DeviceIsRebooting");
		} else if (state.equals("Unreachable")) {
			status = CZRResBundle.getString("properties.framework",
					"DeviceIsUnreachable");
		} else if (state.equals("Updating")) {
			status = CZRResBundle.getString("properties.framework",
					"FullUpdateIsInProgress");
		} else if (clickedCard.isCardRebooting()) {
			status = CZRResBundle.getString("properties.framework",
					"CardIsRebooting");
		} else {
			ok = true;
		}

		// status is non-null whenever ok is false, since every failing branch sets it.
		if (!ok && popup) {
			CZFWOptionDialog.showInfo(mainCtrlr.getAppFrame(), status);
		}
		return ok;
	}

	/**
	 * Invoked upon the first card find or card drill down.
	 */
	public void changeView(CZFWContext newContext) {

		if (newContext.getFirst() instanceof CZFWPhysicalContainer) {
			// this is a card drill down; change our appframe to the one contained
			// in the cardCtrlr.

			// the clickedCard is used to check the card state

			if (!OkToInvokeCard()) {
				return;
			}

			// Build the view
			mainCtrlr.getAppFrame().setWaitCursor(true);
			// The card controller is reused only when it already holds this same physical
			// container, compared by identity; otherwise the old one is disposed before a new one
			// replaces it.
			if (cardCtrlr != null	&& newContext.getFirst() != cardCtrlr.getClientData()) {
				cardCtrlr.dispose();
				cardCtrlr = new NVCardMainController(mainCtrlr,	(CZFWPhysicalContainer) newContext.getFirst());
			} else if (cardCtrlr == null) {
				cardCtrlr = new NVCardMainController(mainCtrlr,	(CZFWPhysicalContainer) newContext.getFirst());
			}
			// The wait cursor is cleared before the frames are swapped, and stays on if building
			// the controller throws.
			mainCtrlr.getAppFrame().setWaitCursor(false);

			// Swap in the Card View.
			CZFWUtils.swapFrames(mainCtrlr.getAppFrame(),	cardCtrlr.getAppFrame());
		} else if (newContext.getFirst() instanceof CZFWCardContainer) {
			// The base view is built first, so the chassis view exists before the tree tab and
			// readiness panel are attached to it.
			super.changeView(newContext);

			// Add the card tree
			addTree(newContext.getFirst());

			CZMChassisView chassis = (CZMChassisView) ((CZMViewStack) getView())
					.getCurrentController().getViewable().getComponent();

			// Need to reset the device for the status bar panel
			readinessPanel = chassis.getReadinessPanel();
			// The card container's parent is the device whose readiness is shown.
			readinessPanel.setDevice((CZFWBaseDevice) newContext.getFirst()
					.getParent());
		}
	}

	/**
	 * Builds the card tree for the container and puts it in the second tab of the chassis view.
	 */
	private void addTree(CZFWBaseObject cardContainer) {
		CZMChassisView chassis = (CZMChassisView) ((CZMViewStack) getView())
				.getCurrentController().getViewable().getComponent();

		// Add tree to panel
		CZFWModelHierarchy hier = new CZFWModelHierarchy(new CZFWModelFactory());
		// The tree shows only cards beneath the device, not ports or other children.
		hier.addChildContainer("Device", "card");
		
		
		model = new CZFWListRequestDataModel(hier);
		// Subscribing keeps the tree's fault and event state current; dispose releases the model.
		model.subscribeForFaultsAndEvents(true);

		tree = new CZTTree(cardContainer, model);

		// Add mouse listener to tree
		CZFWTreeMouseListener mouseListener = new CZFWTreeMouseListener(this,
				tree.getTree());
		tree.addMouseListener(mouseListener);

		tree.getRootNode().expand();
		tree.getTree().setRootVisible(false);
		tree.setBorder(new EmptyBorder(10, 10, 10, 10));

		chassis.getTabbedPane().setTabPlacement(JTabbedPane.TOP);
		chassis.getTabbedPane().setTitleAt(0,
				CZRResBundle.getString("properties.framework", "DVShelfTab"));
		// Assumes the tabbed pane has at least two tabs; the old second tab is removed before the
		// card tree tab is added in its place.
		chassis.getTabbedPane().remove(1); // Remove the second panel first

		// Add the tabs
		chassis.getTabbedPane().addTab(
				CZRResBundle.getString("properties.framework", "DVCardTab"),
				tree);
	}

	/**
	 * Jumps to the context for this mapCtrlr.
	 * 
	 * @param context
	 */
	public void setRootContext(CZFWContext context) {
		// device and cardContainer must be set before changeView, because OkToInvokeCard and
		// getCardFromModel read them.
		device = (CZFWBaseDevice) context.getFirst().getParent();
		cardContainer = (CZFWCardContainer) context.getFirst();
		changeView(context);
	}

	// Looks up the real card for a tree node and makes it the current context
	private CZFWCard getCardFromModel(Object node) {
		// Tree nodes hold card copies; the card with the same slot id is fetched from the live
		// container so state checks use current data.
		CZTTreeNode treeNode = (CZTTreeNode) node;
		CZFWCard obj = (CZFWCard) treeNode.getUserObject();
		CZFWCard realCard = cardContainer.getCardInSlot(obj.getSlotId());

		// Set the context to the card clicked on
		getContainer().getContextMgr().fireContextChanged(
				new CZFWContext(realCard), null);
		return realCard;
	}

	/**
	 * CZFWTreeMouseListenerIfc methods, for tree selection.
	 * A single click sets up the context and selects the card.
	 */

	public void singleClick(Object node) {
		clickedCard = getCardFromModel(node);
	}

	public void doubleClick(Object node) {

		clickedCard = getCardFromModel(node);
		
		//If OK, Check if card drill down
		if (OkToInvokeCard()) {
			// Only a present, fully provisioned card can be drilled into; empty, inserted-only and
			// profile-only cards handle the double click themselves.
			if (!clickedCard.isEmpty() && !clickedCard.isInsertedOnly() && !clickedCard.isProfileOnlyCard()) {
					changeToCardView();
			} else {// let the card handle the double click itself
				clickedCard.processDoubleClick();
			}
		}
	}

	public void rightMouseClick(Object node, MouseEvent evt, TreePath path) {
		clickedCard = getCardFromModel(node);

		// Set the context to the card clicked on
		getContainer()
				.getContextMgr()
				.fireContextRightSelected(new CZFWContext(clickedCard), null);

		// if there is something to show do so
		CZFWPopupMenu popup = getContainer().getMenuBar().getPopup();
		// The popup is filled by the menu bar in response to the right-select event fired above,
		// so it is only shown when that left it non-empty.
		if (popup.getComponentCount() > 0) {
			// Show the popup
			popup.show(evt.getComponent(), evt.getX(), evt.getY());
		}
	}

	public void dispose() {
		device = null;
		cardContainer = null;
		clickedCard = null;
		if (model != null) {
			model.dispose();
		}
		model = null;
		// Assumes addTree has run, since tree is not null-checked.
		tree.dispose();
		tree = null;
		if (cardCtrlr != null) {
			cardCtrlr.dispose();
			cardCtrlr = null;
		}

		// turn off polling when we leave the view
		((CZMChassisViewController) ((CZMViewStack) getView()).getCurrentController()).stopPolling();

		if (readinessPanel != null) {
			readinessPanel.dispose();
		}
		readinessPanel = null;

		super.dispose();
	}

	// the card view controller we drill down to from the map view.
	private NVCardMainController cardCtrlr = null;
	private CZFWCard clickedCard = null;

	private CZTTree tree;
	private CZFWListRequestDataModel model;
	private CZFWBaseDevice device;
	private CZFWCardContainer cardContainer;
	private NVManagedDeviceMainController mainCtrlr;
	private CZMDeviceSystemReadinessPanel readinessPanel;
}
