package com.dorvovan.zms.common.factories;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.utils.TypeUtils;

/**
* The <code>ZMSHandleFactory</code> class provides static 
* methods used to create handles.
*/
public class ZMSHandleFactory
{
    /** 
     * Create a handle for the specified type.  The name of the created handle
     * will be <newHandleType>Handle under the common.handles package.  The newly
     * created handle will have it's parent handle set to the specified parentHandle.
     */
    public static EntityHandle createHandle(String newHandleType, EntityHandle parentHandle)
        throws ZMSException
    {
    	EntityHandle retHandle = null;
      	// For example, type "Card" gives the path prefix plus "CardHandle".
      	String objName = new StringBuffer().append(TypeUtils.getClassPath("com.dorvovan.zms.common.handles.",
      		newHandleType)).append(newHandleType).append("Handle").toString();
    	try 
  		{
  			// create the handle and set it's parent handle
  			retHandle = (EntityHandle)Class.forName(objName).newInstance();
  			retHandle.setParentHandle( parentHandle );
  			// A null parentHandle or group id fails here. Like any reflective failure, it is
  			// logged and reported only as COMMON_HANDLE_CREATE.
  			retHandle.setGroupId( parentHandle.getGroupId().getCurrentValue() );
  		}
  		catch(Exception ex)
  		{
            Debug.katch( "CommonService", ex );
               throw new ZMSException("COMMON_HANDLE_CREATE");
  		}
        
        // if for some reason the retHandle is null, throw an exception
        if( retHandle == null ){
            throw new ZMSException("COMMON_INVALID_HANDLE");
        }
            
    	return retHandle;
    }
}
