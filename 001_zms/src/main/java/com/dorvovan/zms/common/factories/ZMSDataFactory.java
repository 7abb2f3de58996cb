package com.dorvovan.zms.common.factories;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;

/**
* The <code>ZMSDataFactory</code> class provides static 
* methods used to create data objects.  Normally, it is
* not necessary to use the factory to create data objects
* because most of the managed objects have helper classes
* which encapsulate the actual data objects.  However,
* it can be usefull occassionally when it is necessary
* to create a data object with a handle only.
*/
public class ZMSDataFactory
{
    /** 
     * Create the appropriate data object based upon the 
     * type of the handle.
     */
     public static BaseData createDataByHandle(BaseHandle handle)
         throws Exception
    {
        BaseData data = null;
	    String objName;
	    String objType = handle.getObjectName();
	
	    // Any handle type containing "Template" maps to the one shared template data class,
	    // whatever its prefix.
	    if (objType.indexOf("Template") > -1)
	        objName = "com.dorvovan.zms.cs.CsData.CSTemplateData";
	    else
        		objName = new StringBuffer().append(
        			TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.", objType)).append("CS").
        				append(objType).append("Data").toString();
        try 
        {
          	// The class needs a public no-argument constructor. Only ClassNotFoundException is
          	// rewrapped; instantiation or cast failures propagate as they are. For example, type
          	// "Port" builds the path prefix plus "CSPortData".
          	data = (BaseData)Class.forName(objName).newInstance();
    		data.setHandle(handle);
        }
        catch ( ClassNotFoundException e ) 
        {
            throw new Exception(e.getMessage());
        }
    return data;
    }
}
