package com.dorvovan.zms.cz.map.chassis;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.graphics.base.CZFWGDelegate;
import com.dorvovan.zms.cz.framework.graphics.card.CZFWCardGDelegate;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.map.chassis.components.CZMDeviceSystemReadinessPanel;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMAbstractView;
import com.dorvovan.zms.cz.map.view.CZMPopupMenuProvider;
import com.dorvovan.zms.cz.map.view.CZMViewFeedbackListener;
import com.dorvovan.zms.cz.map.view.CZMViewSelectionListener;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.user.CZUser;

import ilog.tgo.model.IltCard;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltShelfItem;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * View used to represent the physical layout of a bank of shelves.
 */
public abstract class CZMChassisView
	extends Box
	implements CZMViewable {


	public CZMChassisView() {
		super(BoxLayout.X_AXIS);

		// For NetVision users the tabs are stacked under a readiness panel. For everyone else
		// readinessPanel stays null.
		if (CZUser.instance.isNetVisionUser() ) {
			JPanel panel = new JPanel() ;
			panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );
			readinessPanel = new CZMDeviceSystemReadinessPanel(); 
			panel.add(readinessPanel);
			panel.add(tabs) ;
			add(panel);
		} else {
			add(tabs);
		}
		// This calls the overridable setPanelViews and getChassisDescriptor from the super
		// constructor, so subclass fields are not yet initialised at this point.
		setPanelViews();
	}

	/**
	 * Specific chassis's can extend this and add the correct
	 * leds to the front panel. The controller calls this whenever
	 * the shelf is (re)populated. Does nothing by default.
	 */
	public void addLeds() {
	}

	/**
	 * Leds ON/OFF
	 */
	public void processLeds(ZBitSet leds) {
		// Only bits 0 to 5 are read, and bit i drives LED i+1. The chassis must have at least six
		// LEDs, or getLed may not find one.
		for (int i = 0; i < 6; i++) {
			if (leds.getCurrentValueBit(i)) {
				turnOnLed(i + 1);
			}
			else {
				turnOffLed(i + 1);
			}
		}
	}

	public void turnOnLed(int number) {
		// Front panels that are not CZMFrontPanelView hold no LEDs, so the call is skipped.
		if (getFrontPanel() instanceof CZMFrontPanelView) {
			((CZMFrontPanelView)getFrontPanel()).getLed(number).turnOn();
		}
	}
		
	public void turnOffLed(int number) {
		if (getFrontPanel() instanceof CZMFrontPanelView) {
			((CZMFrontPanelView)getFrontPanel()).getLed(number).turnOff();
		}
	}
		

	/**
	 * Set Active ON when view is activated for Card editing.
	 */
	public void setActive(boolean active) {
		((CZMAbstractView)getFrontPanel()).setActive(active);
		((CZMAbstractView)getBackPanel()).setActive(active);
	}

	/**
	 * @see CZMViewable#close
	 */
	public void close() {
		((CZMAbstractView)getFrontPanel()).close();
		((CZMAbstractView)getBackPanel()).close();
	}

	public JTabbedPane getTabbedPane() {
		return tabs ;
	}

	/**
	 * @see CZMViewable#select
	 */
	public void select(CZFWGDelegate object, boolean select) {
		if (object instanceof CZFWCardGDelegate) {
			CZFWCardGDelegate cardObject = (CZFWCardGDelegate)object;
			// The result of this call is discarded.
			cardObject.getBaseObject().getParentInstance("Device");
			// The linear slot number is split into grid coordinates for the card panel.
			int xSlot = getChassisDescriptor().getXSlotNumber(cardObject.getSlot());
			int ySlot = getChassisDescriptor().getYSlotNumber(cardObject.getSlot());
			getCardPanel().select(xSlot, ySlot, select);
		}
		else {
			((CZMAbstractView)getFrontPanel()).select(object, select);
			((CZMAbstractView)getBackPanel()).select(object, select);
		}
	}

	/**
	 * Is card with the slot number current selected?
	 */
	public boolean isSelected(CZFWGDelegate object) {
		if (object instanceof CZFWCardGDelegate) {
			// Card selection is checked only on the card panel. For other objects only the front
			// panel is asked.
			return getCardPanel().isSelected(
				((CZFWCardGDelegate)object).getSlot());
		} else {
			return ((CZMAbstractView)getFrontPanel()).isSelected(object);
		}
	}

	/**
	 * @see CZMViewable#clearAll
	 */
	public void clearAll() {
		((CZMAbstractView)getFrontPanel()).clearAll();
		((CZMAbstractView)getBackPanel()).clearAll();
	}

	/**
	 * @see CZMViewable#getComponent
	 */
	public Component getComponent() {
		return this;
	}

	/**
	 * @see CZMAbstractView#setPopupMenuProvider
	 */
	public void setPopupMenuProvider(CZMPopupMenuProvider pmp) {
		((CZMAbstractView)getFrontPanel()).setPopupMenuProvider(pmp);
		((CZMAbstractView)getBackPanel()).setPopupMenuProvider(pmp);
	}

	/**
	 * @see CZMAbstractView#addViewSelectionListener
	 */
	public void addViewSelectionListener(CZMViewSelectionListener l) {
		((CZMAbstractView)getFrontPanel()).addViewSelectionListener(l);
		((CZMAbstractView)getBackPanel()).addViewSelectionListener(l);
	}

	/**
	 * @see CZMAbstractView#removeViewSelectionListener
	 */
	public void removeViewSelectionListener(CZMViewSelectionListener l) {
		((CZMAbstractView)getFrontPanel()).removeViewSelectionListener(l);
		((CZMAbstractView)getBackPanel()).removeViewSelectionListener(l);
	}

	/**
	 * @see CZMAbstractView#setFeedbackListener
	 */
	public void setFeedbackListener(CZMViewFeedbackListener l) {
		((CZMAbstractView)getFrontPanel()).setFeedbackListener(l);
		((CZMAbstractView)getBackPanel()).setFeedbackListener(l);
	}

	/**
	 * @see CZMViewable#setShelf
	 */
	public void setShelf(CZFWShelfGDelegate shelf) {
		// Both panels share the same shelf delegate. Each one picks its own face through
		// getTgoShelf.
		getFrontPanel().setShelf(shelf);
		getBackPanel().setShelf(shelf);
	}

	/**
	 * @see CZMViewable#createController
	 */
	public CZMAbstractController createController() {
		return new CZMChassisViewController(this);
	}

	/**
	 * Get the actual singleton graphic descriptor instance for the
	 * particular chassis view type instantiated.
	 */
	protected abstract CZFWChassisGDescriptor getChassisDescriptor();

	//
	//------------------------------------------------------------//
	//======================== PANEL VIEWS =======================//
	//------------------------------------------------------------//
	//

	private static final String FRONT =
		CZRResBundle.getString("properties.framework", "Front_Panel");

	private static final String FRONT_TIP =
		CZRResBundle.getString("properties.framework", "View_Front_Panel");

	private static final String BACK =
		CZRResBundle.getString("properties.framework", "Back_Panel");

	private static final String BACK_TIP =
		CZRResBundle.getString("properties.framework", "View_Back_Panel");

	//
	// Tabs holding the front and back panels.
	//
	private JTabbedPane tabs = new JTabbedPane(JTabbedPane.BOTTOM);

	//
	// Hold onto the panel that faces the front of the chassis.
	//
	private CZMPanelView frontPanel;

	//
	// Hold onto the panel that faces the back of the chassis.
	//
	private CZMPanelView backPanel;

	//
	// Set the panel that faces the front of the chassis.
	//
	protected void setFrontPanel(CZMPanelView frontPanel) {
		this.frontPanel = frontPanel;

		// Tab order follows call order, so the front tab comes first when set first.
		tabs.addTab(FRONT, null, frontPanel, FRONT_TIP);
		// Mirroring listeners are added only once both panels exist, so they are added exactly
		// once whichever setter runs last. Calling a setter again would add another pair.
		if (getBackPanel() != null) {
			addSelectionListeners();
		}
	}

	//
	// Get the panel that faces the front of the chassis.
	//
	protected CZMPanelView getFrontPanel() {
		return frontPanel;
	}

	//
	// Set the panel that faces the back of the chassis.
	//
	protected void setBackPanel(CZMPanelView backPanel) {
		this.backPanel = backPanel;

		tabs.addTab(BACK, null, backPanel, BACK_TIP);
		if (getFrontPanel() != null) {
			addSelectionListeners();
		}
	}

	//
	// Get the panel that faces the back of the chassis.
	//
	protected CZMPanelView getBackPanel() {
		return backPanel;
	}

	//
	// Select the tab for the specified panel.
	//
	protected void select(CZMPanelView panel) {
		tabs.setSelectedComponent(panel);
	}

	/**
	 * @return the panel that contains cards. The front panel by default.
	 */
	protected CZMPanelView getCardPanel() {
		return getFrontPanel();
	}

	/**
	 * Constructs and sets the chassis panels. Override to change the panels.
	 */
	protected void setPanelViews() {
		// default - create front and back panel views

		setFrontPanel(new CZMFrontPanelView(getChassisDescriptor()));
		// The back panel is set second, and this is what triggers addSelectionListeners.
		setBackPanel(new CZMBackPanelView(getChassisDescriptor()));
	}

	protected abstract boolean mimicFrontBackSelections() ;
	protected abstract boolean invertFrontBackSelections() ;

	//
	// Add selection listeners to each panel so selection of cards in one
	// will be reflected in the other.
	//
	private void addSelectionListeners() {
		// When mimicking is off, the panels select independently.
		if (!mimicFrontBackSelections())
			return ;

		((CZMAbstractView)getFrontPanel()).addViewSelectionListener(
			new SelectionListener(getBackPanel(), invertFrontBackSelections()));

		((CZMAbstractView)getBackPanel()).addViewSelectionListener(
			new SelectionListener(getFrontPanel(), invertFrontBackSelections()));
	}

	//
	// Mirrors card selections from one panel onto the other panel.
	//
	private class SelectionListener
		implements CZMViewSelectionListener {
		public SelectionListener(CZMPanelView panel, boolean invert) {
			this.panel = panel;
			this.invert = invert;
		}
		public void selectionChanged(IltObject object, boolean isSelected) {
			//
			// If a card is selected or deselected, select/deselect the
			// corresponding card in the other panel.
			//
			if (object instanceof IltCard) {
				// This is the card's position in its container, and it may be mirrored. It is not
				// the card delegate's slot.
				int otherSlot = getOtherSlot((IltCard)object);
				int xSlot = getChassisDescriptor().getXSlotNumber(otherSlot);
				int ySlot = getChassisDescriptor().getYSlotNumber(otherSlot);
				// The other panel may be mirroring back. That loop presumably ends because select
				// does not re-fire the listener, but that is not visible here.
				panel.select(xSlot, ySlot, isSelected);
			}
		}
		public void selectionUpdated() {
		}
		public void objectExpanded(IltObject object) {
		}

		/**
		 * For chassis types that have a mirrored slot number system on
		 * each view, we need to invert the other slot to get its slot
		 * number (the one it points to).
		 */
		private int getOtherSlot(IltCard card) {
			int slot = ((IltShelfItem)card).getContainer().findItem(card);
			if (invert) {
				// The slot is mirrored within 0..slotCount-1, so the first and last slots swap.
				return (((IltShelfItem)card).getContainer().getSlotCount() - 1)
					- slot;
			} else {
				return slot;
			}
		}

		private CZMPanelView panel;
		private boolean invert;
	}

	private CZMDeviceSystemReadinessPanel readinessPanel ;
	
	/**
	 * Returns null unless the user is a NetVision user.
	 */
	public CZMDeviceSystemReadinessPanel getReadinessPanel() {
		return readinessPanel ;
	}

	public abstract CZMViewType getType();

}
