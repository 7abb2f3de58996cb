package com.dorvovan.zms.cz.nv.views.common;

import com.dorvovan.zms.cz.app.view.CZAViewContainer;
import com.dorvovan.zms.cz.app.view.CZAbstractView;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

public abstract class NVView extends CZAbstractView
{
    public NVView( CZAViewContainer container )
    {
        super( container );
    }

    /**
     * This method handles Actions that are sent to the view.
     * The Directive is as follows:
     * <li>
     * <ul>If the Action is handled, then this method should
     * return true.</ul>
     * <ul>If the action is not recognized then this method
     * should return false..</ul>
     * </li>
     */
    public boolean handleAction( String action )
    {
        if( action.equals( "Device-Unreachable" ) )
        {
            ( (NVViewAppFrame) CZSConfigService.instance().getFrame() ).getAppController().revalidateActions();
            return true;
        }
        else if( action.equals( "Device-Reachable" ) )
        {
            ( (NVViewAppFrame) CZSConfigService.instance().getFrame() ).getAppController().revalidateActions();
            ( (NVViewAppFrame) CZSConfigService.instance().getFrame() ).setWaitCursor( false );
            return true;
        }
        else if( action.equals( "Reboot-Device-Started" ) )
        {
            ( (NVViewAppFrame) CZSConfigService.instance().getFrame() ).getAppController().revalidateActions();
            ( (NVViewAppFrame) CZSConfigService.instance().getFrame() ).setWaitCursor( true );
            return true;
        }
        else if ( action.equals("Full-Update-Started") )
        {
            ( (NVViewAppFrame) CZSConfigService.instance().getFrame() ).getAppController().revalidateActions();
            ( (NVViewAppFrame) CZSConfigService.instance().getFrame() ).setWaitCursor( true );
            return true;
        }
        else
        {
            return super.handleAction( action );
        }
    }

    /**
     * Sets the CZFWContext on the left and right controllers.
     */
    public void setRootContext( CZFWContext context )
    {
        // An empty context is ignored, so the controllers keep their previous root context.
        if( context.isEmpty() )
        {
            return;
        }

        if( getLeftController() != null )
        {
            getLeftController().setRootContext( context );
        }

        if( getRightController() != null )
        {
            getRightController().setRootContext( context );
        }
    }
}
