package com.dorvovan.zms.common.messages;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseRequestElement;
import com.dorvovan.zms.common.basics.ZMSException;

import java.util.Vector;

/**
 *
 * This is the base generic request/response class that extends
 * the BaseRequestElement used for adding more methods and specific
 * functionality to the base elements.
 * This class will define the concrete base message structure that will be passed on the wire.
 *
 *
 */
public class CommonRequestElement extends BaseRequestElement
{
    static final long serialVersionUID = 2308911452917964066L;

    //**************************************************************************************
    //Constructors
    //**************************************************************************************

    /**
     * Creates an instance that has the specified peer Object.
     */

    public CommonRequestElement(BaseData data)   {
        super(data);
    }


    /**
     * CommonRequestElement with a starting capacity of "size".
     */
    public CommonRequestElement(BaseData data, int size)   {
        super(data, size);
    }



    /**
     * Creates an instance that has the specified peer AND
     * list of children. The sublist argument is directly
     * assigned to the child List of this instance.
     */
    public CommonRequestElement(BaseData data, Vector sublist)   {
        // The given vector is shared, not copied, so later changes through either reference show
        // in both.
        super(data);
        childList = sublist;
    }


    protected CommonRequestElement( CommonRequestElement msgElem)   {
        super( msgElem);
    }



    //**************************************************************************************
    // Public methods
    //**************************************************************************************

    /**
     * Returns a BaseHandle instance for this Data.
     */
    public BaseHandle getHandle() {
        // Throws if no data is assigned, unlike the response element, which returns null.
        BaseData data = (BaseData)obj;
        return( data.getHandle());
    }


    /**
     * Returns the currently assigned pointer to the peer data Object.
     */
    public BaseData getData() {
        return( (BaseData)obj);
    }


    public void setData( BaseData data) {
        obj = data;
    }


    //**************************************************************************************
    // Getter/ Setter methods
    //**************************************************************************************
    /**
     * Add a child to this element.
     */
    public void addChild( BaseData data)   {
        super.addChild(data);
    }

    /**
     * Returns child at given index depth.
     *
     * @param i index in vector of child list
     *
     * @exception Throws ZMSException if something goes very wrong.
     *
     * @return BaseData the child data
     */
    public BaseData getChild( int i) throws ZMSException {
        BaseData data = null;
        try {
            data = (BaseData)super.getChildData( i);
        }
        catch (ZMSException zmsExp) {
            throw(zmsExp);
        }
        catch( Exception exp) {
            throw( new ZMSException( "COMMON_FAILURE") );
        }
        return( data);
    }
	  
    public Object clone()   {
        return new CommonRequestElement(this);
    }

}
