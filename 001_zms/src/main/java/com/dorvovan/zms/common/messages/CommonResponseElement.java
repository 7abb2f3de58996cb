package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;

import java.util.HashMap;
import java.util.Vector;

/**
 *
 * This is the base generic request/response class that extends
 * the BaseResponseElement used for adding more methods and specific
 * functionality to the base elements.
 * This class will define the concrete base message structure that will be passed on the wire.
 *
 *
 */
public class CommonResponseElement extends BaseResponseElement
{

    static final long serialVersionUID = -7775526181813715476L;

    //**************************************************************************************
    //Constructors
    //**************************************************************************************
       /**
     * Creates an instance with no data and an initial "COMMON_INITIAL" status.
     */
    public CommonResponseElement()   {
        // Each constructor that takes no map gets a fresh error-attribute map with room for 10, so
        // instances never share one.
        super(null, new HashMap(10), new OperationStatus( OperationStatus.INITIAL, "COMMON_INITIAL"));
    }
 
    /**
     * Creates an instance that has the specified BaseData.
     */
    public CommonResponseElement(BaseData data)   {
        super(data, new HashMap(10), new OperationStatus(OperationStatus.INITIAL, "COMMON_INITIAL"));
    }

    /**
     * Creates an instance that has the specified peer Object.
     */
    public CommonResponseElement(OperationStatus status, BaseData data)   {
        super(data, new HashMap(10), status);
    }

 
    public CommonResponseElement(BaseData data, HashMap errAttrMap, OperationStatus status) {
       super( data, errAttrMap, status);
    }



    /**
     * CommonResponseElement with a starting capacity of "size".
     */
    public CommonResponseElement(BaseData data, int size, HashMap errAttrMap, OperationStatus status) {
        super( data, size, errAttrMap, status);
    }


    /**
     * Creates an instance that has the specified peer AND
     * list of children. The listOfChildren argument is directly
     * assigned to the child List of this instance.
     */
    public CommonResponseElement(OperationStatus status, BaseData data, Vector listOfChildren)   {
        super(data, new HashMap(10), status);
        // The vector is shared, not copied.
        childList = listOfChildren;
    }

    public CommonResponseElement(BaseData data, HashMap errorList, OperationStatus status, Vector listOfChildren)   {
        super(data, errorList, status);
        childList = listOfChildren;
    }


    public CommonResponseElement(CommonResponseElement rsp) {
        super(rsp);
    }


    //**************************************************************************************
    // Public methods
    //**************************************************************************************

    public void setData( BaseData obj)  {
        this.obj = obj;
    }


    /**
     * Returns the BaseData assigned to this data.
     */
    public BaseData getData() {
        return( (BaseData)obj);
    }

    /**
     * Returns the handle of the assigned data, or null if there is no data.
     */
    public BaseHandle getHandle()  {
        // Returns null when no data is assigned, rather than throwing.
        BaseHandle handle = null;
        BaseData data = (BaseData)obj;
        if(data != null) {
           handle = data.getHandle();
        }
        return(handle);
    }

    //**************************************************************************************
    // Getter/ Setter methods
    //**************************************************************************************    
    /**
     * Add a child to this element.
     */
    public void addChild( BaseData data)    {
        super.addChild(data);
    }

    /**
     * Returns child data at given index depth.
     *
     * @param i index in vector of child list
     *
     * @exception Throws ZMSException if something goes very wrong.
     *
     * @return BaseData the child data
     */
    public BaseData getChild( int i) throws ZMSException
    {
        BaseData data = null;
        try
        {
            data = (BaseData)super.getChildData( i);
        }
        catch (ZMSException zmsExp)
        {
            throw( zmsExp);
        }
        catch( Exception exp)
        {
            Debug.katch("CommonService", exp);
            throw( new ZMSException( "COMMON_FAILURE") );
        }
        return( data);
    }

	  
    public Object clone()
    {
        CommonResponseElement resp = new CommonResponseElement(this);
        return( resp);
    }
}
