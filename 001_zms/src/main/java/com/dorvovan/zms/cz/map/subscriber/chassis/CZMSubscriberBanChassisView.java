package com.dorvovan.zms.cz.map.subscriber.chassis;

import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWBanChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.chassis.CZFWChassisGDescriptor;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWAccessTerminationDeviceGDelegate;
import com.dorvovan.zms.cz.framework.graphics.link.CZFWLinkGDelegate;
import com.dorvovan.zms.cz.framework.graphics.shelf.CZFWShelfGDelegate;
import com.dorvovan.zms.cz.map.chassis.CZMChassisView;
import com.dorvovan.zms.cz.map.chassis.CZMPanelView;
import com.dorvovan.zms.cz.map.view.CZMAbstractController;
import com.dorvovan.zms.cz.map.view.CZMViewType;

/**
 * A cz subscriber chassis view.  Shelves and access termination devices are laid out side by side
 * on both the front and the back panel; links are shown on the back panel only.
 * <p>
 * 
 */
public class CZMSubscriberBanChassisView extends CZMChassisView
{
	// ---------------------------- CONSTRUCTORS -------------------------------

	/**
	 * Constructs a new, empty subscriber chassis view.
	 */
	public CZMSubscriberBanChassisView()
	{
		// Create the front/back panels.
		setFrontPanel(new CZMSubscriberFrontPanelView(CZFWBanChassisGDescriptor.instance(), CHASSIS_SEPARATION, false));
		// Only the back panel shows links. Each panel has its own delegate and locator, so the
		// front and back layouts move forward on their own.
		setBackPanel(new CZMSubscriberBackPanelView(CZFWBanChassisGDescriptor.instance(), CHASSIS_SEPARATION, true));
		
		// Select the back panel.
		select(getBackPanel());
	}

	// ---------------------------- PUBLIC METHODS -----------------------------

	/**
	 * Adds the given shelf, and it's current descendants, to this view.
	 * @param shelf The shelf to add to this view.
	 */
	public void add(CZFWShelfGDelegate shelf)
	{
		// Each shelf goes to both panels in the same order, which keeps the two independent
		// locators in step so front and back positions match.
		getSubscriberFrontPanelView().add(shelf);
		getSubscriberBackPanelView().add(shelf);
	}

	/**
	 * Returns the descriptor of the chassis this view controls.
	 * @return The descriptor of the chassis this view controls.
	 */
	protected CZFWChassisGDescriptor getChassisDescriptor()
	{
		// This has to match the descriptor passed to both panels in the constructor.
		return CZFWBanChassisGDescriptor.instance();
	}

	/**
	 * Adds the top-level device.
	 * @param device The device to add.
	 */
	public void add(CZFWAccessTerminationDeviceGDelegate device)
	{
		// As with shelves, devices go to both panels so the two layouts stay aligned.
		getSubscriberFrontPanelView().add(device);
		getSubscriberBackPanelView().add(device);
	}

	/**
	 * Adds the top-level link.
	 * @param link The link to add.
	 */
	public void add(CZFWLinkGDelegate link)
	{
		// Links go to the back panel only, because the front panel was built with links hidden.
		getSubscriberBackPanelView().add(link);
	}

	/**
	 * Creates a controller.
	 * @return The controller.
	 */
	public CZMAbstractController createController()
	{
		// Each call makes a new controller bound to this view.
		return new CZMSubscriberChassisViewController(this);
	}

	/**
	 * Returns the type of this view.
	 * @return The subscriber chassis view type.
	 */
	public CZMViewType getType()
	{
		// The view factory compares against this shared TYPE by reference.
		return TYPE;
	}

	/**
	 * Returns the panel used to display the actual cards and ports (ie. front panel).
	 * @return The panel used to display the actual cards and ports (ie. front panel).
	 */
	protected CZMPanelView getCardPanel()
	{
		return getFrontPanel();
	}

	/**
	 * Return true to select the front panel whenever the back panel is selected, and vice-versa.
	 * 
	 * @return True to mimic the front panel selections.
	 */
	protected boolean mimicFrontBackSelections()
	{
		// Front and back panels hold the same items at matching positions, so selections can be
		// mirrored.
		return true;
	}

	/**
	 * Returns true if the front/back panels should be inverted (back panel is above front panel).
	 * @return True if the front/back panels should be inverted (back panel is above front panel).
	 */
	protected boolean invertFrontBackSelections()
	{
		// Stack front panel below back panel rather than back panel below front panel.
		return true;
	}

	// ---------------------------- PRIVATE METHODS ----------------------------

	/**
	 * Returns the front panel view.
	 * @return The front panel view.
	 */
	private CZMSubscriberFrontPanelView getSubscriberFrontPanelView()
	{
		// This cast holds only because the constructor installs this panel type.
		return (CZMSubscriberFrontPanelView) getFrontPanel();
	}

	/**
	 * Returns the back panel view.
	 * @return The back panel view.
	 */
	private CZMSubscriberBackPanelView getSubscriberBackPanelView()
	{
		// This cast holds only because the constructor installs this panel type.
		return (CZMSubscriberBackPanelView) getBackPanel();
	}

	// ---------------------------- PUBLIC CLASS VARIABLES ---------------------------

	/**
	 * The subscriber chassis view type.
	 */
	public static final CZMViewType TYPE = new CZMViewType("subscriber chassis");

	// ---------------------------- CLASS VARIABLES ----------------------------

	/**
	 * The horizontal separation (in pixels) between the shelves.
	 */
	private static final int CHASSIS_SEPARATION = 40;
}
