package com.dorvovan.zms.cz.map.regional;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWDefaultHierarchy;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.map.global.CZMGlobalView;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;
import com.dorvovan.zms.cz.map.view.action.CZMAddLinkFromDeviceAction;
import com.dorvovan.zms.cz.map.view.action.CZMAddLinksAction;
import com.dorvovan.zms.cz.map.view.action.CZMExpansionAction;
import com.dorvovan.zms.cz.map.view.action.CZMModifyViewDescriptionAction;
import com.dorvovan.zms.cz.map.view.action.CZMRepositionObjectsAction;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * This class produces the Regional Map View. 
 */
public class CZMRegionalViewFactory 
    extends CZMAbstractViewFactory 
{   
    
    // =======================================================================
    // Constants
    // =======================================================================
        
    /** The localized string for "Devices". */
    private static final String DEVICES = CZRResBundle.getString("properties.framework", "Devices");

    // =======================================================================
    // Constructors
    // =======================================================================

    /**
     * Constructor.
     */
    private CZMRegionalViewFactory()
    {
    }

    // =======================================================================
    // Public methods
    // =======================================================================

    /**
     * Instance method.
     */
    public static CZMRegionalViewFactory instance()
    {
        return instance;
    }

    /**
     * Indicates whether or not the Regional View can be displayed from the 
     * items contained within the context.
     */
    public boolean displays(CZFWContext context)
    {
        String type = context.getSelection(0).getObjectType();
		// Only the type of the first selection is checked. A null type would throw here. The view
		// is also offered only when all selections share a common parent.
		return (type.equals("Device") || CZFWModelUtils.isBAN(type)
                || CZFWModelUtils.isMALC(type) || CZFWModelUtils.isZEdge(type) || CZFWModelUtils.isSechtor(type)
                || TypeUtils.isZRG(type) || TypeUtils.isFMOnlyDevice(type) || TypeUtils.isGigaMuxDevice(type)
                || TypeUtils.isGM6400Device(type) || TypeUtils.isZEdge6200(type) || TypeUtils.isEtherXtend(type)
                || TypeUtils.isMx1U(type) || type.startsWith("SubRegion")) 
                && context.isParentCommon();
    }

    /**
     * Indicates that this factory displays the Regional View.
     */
    public CZMViewType getViewType(CZFWContext context)
    {
        return CZMRegionalView.TYPE;
    }

    /**
     * Creates the Regional View.
     */
    public CZMViewable createView(CZMViewType type)
    {
        // The type is compared by reference, so only the constant CZMRegionalView.TYPE itself
        // produces a view. Any other type gives null.
        if (type == CZMRegionalView.TYPE)
        {
            return new CZMRegionalView();
        }
        return null;
    }

    /**
     * Creates all the actions in use by the RegionalView.
     */
    public void createActions(CZMActionMgr actionMgr)
    {
        // get the default child type of the parent
        CZFWDefaultHierarchy hier = new CZFWDefaultHierarchy();
        // The expansion action below targets this default child type of "Region". If the hierarchy
        // defines none, the type passed on is null.
        String selectType = hier.getDefaultChildTypeToSelect("Region");

        // Create the Add Links action
        CZMAddLinksAction addLinksAction = new CZMAddLinksAction();
        addLinksAction.setView(CZMRegionalView.TYPE);
        actionMgr.addAction(addLinksAction);

        // Create the Modify Description action
        CZMModifyViewDescriptionAction descAction = new CZMModifyViewDescriptionAction();
        // This action is bound to the global view type, not the regional one, unlike the other
        // actions created here.
        descAction.setView(CZMGlobalView.TYPE);
        actionMgr.addAction(descAction);

        // Create the Devices Expansion action
        CZMExpansionAction expAction = new CZMExpansionAction(selectType, DEVICES);
        expAction.setView(CZMRegionalView.TYPE);
        // The expansion applies only to objects whose supertype is "Region".
        expAction.addTargetObjectSupertype("Region");
        actionMgr.addAction(expAction);

        // Create the Reposition Devices action
        CZMRepositionObjectsAction roAction = new CZMRepositionObjectsAction();
        roAction.setView(CZMRegionalView.TYPE);
        actionMgr.addAction(roAction);

        // Create Add Link From Single Object on View action
        CZMAddLinkFromDeviceAction addLinkFromDevAction = new CZMAddLinkFromDeviceAction();
        addLinkFromDevAction.setView(CZMRegionalView.TYPE);
        actionMgr.addAction(addLinkFromDevAction);
    }

    /**
     * Indicates whether views produced by this factory support zooming.
     * Returns true. Overide if desired.
     */
    public boolean isViewZoomable()
    {
        return true;
    }

    /**
     * Indicates whether views produced by this factory support repositioning objects.
     * Returns true. Override if desired.
     */
    public boolean isViewRepositionable()
    {
        return true;
    }

    /**
     * Indicates whether the Add Link action can be used on the View created by this factory.
     * Returns true. Override to change.
     */
    public boolean isAddLinkApplicableOnView()
    {
        return true;
    }

    // =======================================================================
    // Private data
    // =======================================================================

    /** 
     * The instance (this is a singleton). 
     */
    private static CZMRegionalViewFactory instance = new CZMRegionalViewFactory();
}
