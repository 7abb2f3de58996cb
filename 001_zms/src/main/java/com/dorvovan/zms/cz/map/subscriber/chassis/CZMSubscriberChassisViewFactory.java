package com.dorvovan.zms.cz.map.subscriber.chassis;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;

/**
 * The subscriber chassis view factory.
 * <p>
 * 
 */
public class CZMSubscriberChassisViewFactory extends CZMAbstractViewFactory
{
	/**
     * Returns the single instance of this class.
     * @return The single instance of this class.
     */
    public static CZMSubscriberChassisViewFactory instance()
    {
        return instance;
    }
    
	// ---------------------------- EXTENDED CLASSES ---------------------------
	
	public boolean displays(CZFWContext context)
	{
		// The context must contain only these types, so a context holding any other graphics type
		// is not displayed by this factory.
		String[] graphicsTypes = {
			"Subscriber_Card",
			"Subscriber_Uplink",
			"Subscriber_Downlink",
		};
		// All the objects must also share one parent, which the controller uses as its container.
		return context.containsOnlyGraphicsTypes(graphicsTypes) && context.isParentCommon();
	}
	
	public CZMViewType getViewType(CZFWContext context)
	{
		return CZMSubscriberBanChassisView.TYPE;
	}
	
	public CZMViewable createView(CZMViewType viewType)
	{
		CZMViewable view = null;
		// The check is by reference against the single TYPE instance. Any other type returns null.
		if(viewType == CZMSubscriberBanChassisView.TYPE)
		{
			view = new CZMSubscriberBanChassisView();
		}
		return view;
	}

	public void createActions(CZMActionMgr actionMgr) {}

	// ---------------------------- EXTENDED ABSTRACT CLASSES ------------------------
	
	public boolean isViewZoomable()
	{
		// This view uses fixed pixel layout, so zooming is disabled.
		return false;
	}

	public boolean isViewRepositionable()
	{
		return false;
	}
	
	// ---------------------------- CONSTRUCTORS -------------------------------

	/**
     * Constructs a new subscriber chassis view factory.
     */
    private CZMSubscriberChassisViewFactory()
    {
    }

    // ---------------------------- PRIVATE CLASS VARIABLES -------------------------------

    /**
     * The single instance of this class.
     */
    private static CZMSubscriberChassisViewFactory instance = new CZMSubscriberChassisViewFactory();
}
