package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestDataModel;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.framework.notification.CZFWSubscriber;
import com.dorvovan.zms.cz.framework.utils.CZFWInstanceFactory;
import com.dorvovan.zms.cz.service.fault.notification.CZFSAlarmSubscriber;
import com.dorvovan.zms.cz.service.fault.notification.CZFSBaseAlarmStateChangeHandler;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * CZFWInstance - Base class for all object instance classes of the model
 * classes. CZFWInstance objects correspond with instances of the objects on the
 * ZMS system. These are also the nodes that contain names, either an entity
 * name, or keys, i.e. Physical_5 (Physical with entity_id = 5).
 * 
 */
public abstract class CZFWInstance extends CZFWBaseObject
{
    /** Handler for the configurable object alarm. */
    private CZFSBaseAlarmStateChangeHandler alarmStateHandler;

    /**
     * Instance name. This field will allow derivative classes to cache names
     * provided by the <code>createName</code> method.
     */
    private String  name;

    /**
     * Constructor. Initialize with the BaseData and related data objects.
     * 
     * @param data CSBaseData BaseData
     * @param parent Object parent instance.
     */
    public CZFWInstance(BaseData data, CZFWBaseObject parent)
    {
        super(data, parent);
    }

    public CZFWInstance()
    {
    }


    /**
     * The permission key comes from the parent. An instance with no parent gets a fixed string
     * that matches no real key.
     */
    public String getPermissionKey()
    {
        if( getParent() != null )
        {
            return( getParent().getPermissionKey() );
        }
        return( "No Permissions allowed for this object" ); //$NON-NLS-0$   
    }
    
    /**
     * Get the child container whose model factory type matches the input type.
     * 
     * @param modelFactoryType The model factory type.
     * @return CZFWContainer child container object.
     */
    public CZFWContainer getChildContainer(String modelFactoryType)
    {
        // Every child is cast to CZFWContainer, so a child that is not a container raises a
        // ClassCastException. Null is returned when no child matches.
        CZFWContainer container = null;
        Vector vec = getChildren();
        for( int i=0 ; i < vec.size() ; i++ )
        {
            if( ((CZFWContainer) vec.get( i ) ).getModelFactoryType().equals(
                    modelFactoryType) )
            {
                container = (CZFWContainer) vec.get( i );
                break;
            }
        }
        return (container);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initSmallIcon()
     */
    protected ImageIcon initSmallIcon()
    {
        return (null);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.dorvovan.zms.cz.framework.model.CZFWNode#initLargeIcon()
     */
    protected ImageIcon initLargeIcon()
    {
        return (null);
    }

    /**
     * Get the ZMS service this object belongs to.
     * 
     * @return service type.
     */
    public String getServiceType()
    {
        return ("Config");
    }

    /**
     * Get the model name for this instance.
     * 
     * @return String the instance name.
     */
    public String getName()
    {
        // When no name has been cached with setName, createName is called again on every call and
        // its result is not stored.
        if (name == null)
        {
            return (createName());
        }
        return (name);
    }

    /**
     * Set the model name for this instance.
     * 
     * @param objName new name for the object.
     */
    public void setName(String objName)
    {
        name = objName;
    }

    /**
     * clone
     * 
     * @return a new node of the same class sharing this node's data and parent.
     */
    public CZFWBaseObject cloneObject()
    {
        // The copy is created by class name through the factory, which relies on the no-argument
        // constructor. The data and the parent are shared with the original, not copied.
        String name = getClass().getName();
        CZFWBaseObject node = (CZFWBaseObject) CZFWInstanceFactory
                .instantiate(name);
        node.setData(getData());
        node.setParent(getParent());
        node.setGrahicsEnabled(isGrahicsEnabled());
        return node;
    }

    /**
     * refreshSubtree
     */
    public void refreshSubtree()
    {
        super.refreshSubtree();
        BaseData data = getData();
        // The alarm state is set up again only when data is present, after the superclass has
        // refreshed the subtree.
        if (data != null)
        {
            initializeAlarmState();
        }
    }

    /**
     * Get the String use for initializing and updating the alarm state for this
     * model object.
     * 
     * @return the alarm state string.
     */
    public String getAlarmStateString()
    {
        // This assumes a non-null parent and hands the decision to that parent.
        return (getParent().getAlarmStateString());
    }

    /**
     * Get the template type to use when modifying this object.
     * 
     * @return the template type.
     */
    public String getTemplateTypeForModify()
    {
        // The template type is the object type followed by "Template", for example "Ig" becomes
        // "IgTemplate".
        return (getType() + "Template");
    }

    /**
     * Determines if Notification and AlarmView is applicable or not.
     * 
     * @return true.
     */
    public boolean isNotificationServiceEnabled()
    {
        return (true);
    }

    /**
     * Determines if AlarmView is applicable or not.
     * 
     * @return true if this object is alarmable.
     */
    public boolean isAlarmViewApplicable()
    {
        return (isAlarmable());
    }

    /**
     * Determine if custom template is supported for this object.
     * 
     * @return boolean.
     */
    public boolean isCustomTemplateSupported()
    {
        // This expects the nearest non-instance ancestor to be a CZFWContainer.
        final CZFWContainer parent = (CZFWContainer) getNonInstance();
        return (parent.isCustomTemplateSupported());
    }

    /**
     * Determines if modifying this object instance is applicable.
     * 
     * @return true.
     */
    public boolean isModifyApplicable()
    {
        return (true);
    }

    /**
     * Determines if deleting this object instance is applicable.
     * 
     * @return true.
     */
    public boolean isDeleteApplicable()
    {
        return (true);
    }

    /**
     * Determines if viewing this object instance is applicable.
     * 
     * @return true.
     */
    public boolean isViewApplicable()
    {
        return (true);
    }

    /**
     * Determines if applying to fault polling events to this object instance
     * is applicable.
     * 
     * @return false.
     */
    public boolean areFaultsApplicable()
    {
        return (false);
    }

    /**
     * Determines if statistic polling is applicable to this object instance.
     * 
     * @return false.
     */
    public boolean areStatsApplicable()
    {
        return (false);
    }

    /**
     * Determines if the tree should have a context menu item for refreshing
     * this node.
     * 
     * @return true.
     */
    public boolean isRefreshSelfApplicable()
    {
        return( true );
    }

    /**
     * Requests a list manager to refresh this node in response to a user
     * request only.
     */
    public void refreshSelf()
    {
        refreshSelf( false );
    }

    /**
     * Requests a list manager to refresh this node in response to a user
     * request only.
     * 
     * @param popupError Determines whether an error should be displayed on
     *            failure.
     */
    public void refreshSelf( boolean popupError )
    {
        // When no list request manager is available, the refresh does nothing.
        CZFWListRequestMgr listMgr = getListRequestMgr();      
        if( listMgr != null )
        {           
            listMgr.refreshSelf( this, popupError );            
        }
    }

    /**
     * Determines if refresh tree applicable.
     * 
     * @return The node to refresh.
     */
    public CZFWBaseObject getNodeToRefresh()
    {
        return( this );
    }     
    
    /**
     * This method sets the data object for this model object instance. In
     * addition to setting the input data object it will also remove the model
     * object from the tree if the new data object is not valid for the parent
     * container.
     * 
     * @param newData The data to set.
     */
    public void setData(BaseData newData)
    {
        if( newData != null )
        {
            // If the model object is no longer valid based on the
            // new data then delete it from the tree and do not
            // add it back in.
            if( ( getParent() != null ) && !getParent().isInstance() )
            {
                CZFWContainer parentContainer = (CZFWContainer) getParent();
                if( !parentContainer.validate( newData ) )
                {
                    // Send the delete change event to the data model. This will initiate
                    // the firing of a tree structure change event that will remove the
                    // object node form the tree.
                    Vector delV = new Vector();
                    delV.add( this );
                    // Event code 6 is sent to mark the object for deletion, and the data model
                    // then removes the node from the tree.
                    CZFWModelChangeEvent evt = new CZFWModelChangeEvent( CZFWModelChangeEvent.INTERNAL_DELETE_REQUEST, delV );
                    
                    // The deletion is forwarded only when the list manager is a
                    // CZFWListRequestDataModel. In every case the data is still set below.
                    if( getListRequestMgr() instanceof CZFWListRequestDataModel )
                    {
                        CZFWListRequestDataModel dataModel = (CZFWListRequestDataModel) getListRequestMgr();
                        dataModel.updateModel( evt );
                    }
                }
            }
        }
        super.setData( newData );
    }

    public CZFWSubscriber registerForEventNotifications(EventListenerItf listener)
    {
        CZFWSubscriber result = null;
        // A subscription is made only when data is present, a parent exists, and that parent has
        // an event type. Otherwise null is returned. The parent must be a CZFWContainer.
        if(   (this.getData() != null)
           && (this.getParent() instanceof CZFWContainer)
           && (((CZFWContainer)this.getParent()).getEventTypeString() != null) )
        {
            CZFSAlarmSubscriber newSubscriber = new CZFSAlarmSubscriber();
            newSubscriber.subscribe( (EntityHandle)this.getHandle(),((CZFWContainer)this.getParent()).getEventTypeString(), listener);
            result = newSubscriber;
        }
        return result;
    }

    /**
     * Initialize the alarm state using the mechanism available from the list
     * context.
     */
    public void initializeAlarmState()
    {
        final CZFWListRequestMgr listMgr = getListRequestMgr();
        if( ( listMgr != null ) && listMgr.subscribeForFaultsAndEvents()
                && isAlarmable() )
        {
            // The handler is created once and reused by later calls, and dispose releases it.
            if( alarmStateHandler == null )
            {
                alarmStateHandler = new CZFSBaseAlarmStateChangeHandler( this );
            }
            alarmStateHandler.getIntialState( getAlarmStateString(), getHandle() );
        }
    }

    /**
     * Check the parent container for an alarm state indicator. If it exists
     * then the parent container is considered to be alarmable.
     * 
     * @return boolean indicating whether this object is alarmable
     */
    private boolean isAlarmable()
    {
        boolean alarmable = false;
        // Only objects whose direct parent is a container can be alarmable, and only when that
        // container supplies an alarm state string.
        if( ( getParent() != null ) && !getParent().isInstance() )
        {
            alarmable = ( getParent().getAlarmStateString() != null );
        }
        return (alarmable);
    }

    /**
     * contains 
     * 
     * @param array Object[]
     * @param objectToLookFor Object
     * @return boolean 
     */
    private boolean contains(Object[] array, Object objectToLookFor)
    {
        for (int i = 0; i < array.length; i++)
        {
            // Every element of the array must be non-null, or equals will throw a
            // NullPointerException.
            if (array[i].equals(objectToLookFor))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * dispose
     */
    public void dispose()
    {
        super.dispose();
        // The alarm handler is released after the superclass has been disposed.
        if (alarmStateHandler != null)
        {
            alarmStateHandler.dispose();
        }
    }    
}
