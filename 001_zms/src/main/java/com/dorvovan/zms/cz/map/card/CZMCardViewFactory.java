/*
 * Decides whether the card view applies to a map context, picks which card view type to build for
 * it, creates that view, and registers the action that expands a card's physical container into
 * it. The framework is expected to call displays, then getViewType with the same context, then
 * createView with the type returned; createView recognises only the types getViewType can produce.
 */
package com.dorvovan.zms.cz.map.card;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.map.view.CZMAbstractViewFactory;
import com.dorvovan.zms.cz.map.view.CZMViewType;
import com.dorvovan.zms.cz.map.view.CZMViewable;
import com.dorvovan.zms.cz.map.view.action.CZMActionMgr;
import com.dorvovan.zms.cz.map.view.action.CZMExpansionAction;

public class CZMCardViewFactory extends CZMAbstractViewFactory
{
    /**
     * Returns the single factory built when the class loads; the private constructor prevents any
     * other from being made.
     */
    public static CZMCardViewFactory instance()
    {
        return instance;
    }

    //------------------------------------------------------------------------
    public boolean displays(CZFWContext ctx)
    {
        CZFWBaseObject parentObj = ctx.getParentObject();
        
        // Because && binds tighter than ||, isParentCommon guards only the Physical branch: a
        // context holding only Port objects is shown whatever its parent, while a Physical-only
        // context needs both a matching parent (supertype Card, one of the listed graphics types
        // or types, or an Mx1U type) and a common parent.
        return (ctx.containsOnlyGraphicsTypes("Port") || 
                (ctx.containsOnlyGraphicsTypes("Physical") && 
                 (parentObj.getSuperType().equals("Card") || 
                  parentObj.getGraphicsType().equals("ZEdge_Device") ||
                  parentObj.getType().equals("Raptor100_Device") ||
                  parentObj.getType().equals("Raptor50_Device") ||
                  parentObj.getGraphicsType().equals("S100A_Device") ||
                  parentObj.getGraphicsType().equals("ZRG_Device") ||
                  parentObj.getGraphicsType().equals("EtherXtend_Device") ||
                  parentObj.getGraphicsType().equals("ZEdge6200_Device") ||
                  parentObj.getType().equals("MalcRaptorXP_Device") ||
                  TypeUtils.isMx1U(parentObj.getType())
                 )
                ) && ctx.isParentCommon()
               );
    }

    //------------------------------------------------------------------------
    public CZMViewType getViewType(CZFWContext ctx)
    {
        // Single-card Raptor devices get a view type per device subtype
        if(TypeUtils.isSingleCardRaptor(ctx.getParentObject().getType()))
        {
            // The parent's data is cast to CSDeviceData, so a single-card Raptor parent must carry
            // device data.
            CSDeviceData csDeviceData = (CSDeviceData)ctx.getParentObject().getData(); 
            String deviceSubType = csDeviceData.getDeviceSubType().getCurrentValue();
            // The returned type is cached per subtype, so repeated calls for one subtype give the
            // same object that createView later matches.
            return CZMRaptorSingleCardView.getViewType(deviceSubType);
        }
        else
        {
            return CZMCardView.TYPE;
        }
    }

    //------------------------------------------------------------------------
    public CZMViewable createView(CZMViewType viewType)
    {
        // Types are compared by identity, which works because CZMCardView.TYPE and the cached
        // per-subtype Raptor types are shared instances.
        if(viewType == CZMCardView.TYPE)
        {
            return new CZMCardView();
        }
        else
        {
            if(CZMRaptorSingleCardView.hasViewType(viewType))
            {
                return new CZMRaptorSingleCardView(viewType);
            }
            else
            {
                return null;
            }
        }
    }

    //------------------------------------------------------------------------
    public void createActions(CZMActionMgr actionMgr)
    {
        // One expansion action on the physical container opens the plain card view for objects of
        // supertype Card or of the four listed intermediate types.
        CZMExpansionAction action = new CZMExpansionAction("physical", CZFWPhysicalContainer.getContainerName());
        action.setView(CZMCardView.TYPE);
        action.addTargetObjectSupertype("Card");
        action.addTargetObjectIntermediateType("ZEdge_Device");
        action.addTargetObjectIntermediateType("S100A_Device");
        action.addTargetObjectIntermediateType("ZRG_Device");
        action.addTargetObjectIntermediateType("ZEdge6200_Device");
        actionMgr.addAction(action);
    }

    //------------------------------------------------------------------------
    public boolean isViewZoomable()
    {
        return false;
    }

    //------------------------------------------------------------------------
    public boolean isViewRepositionable()
    {
        return false;
    }

    //------------------------------------------------------------------------
    private CZMCardViewFactory()
    {
        super();
    }

    private static CZMCardViewFactory instance = new CZMCardViewFactory();
}
