package com.dorvovan.zms.oss.OssServer;

import com.dorvovan.zms.common.basics.Debug;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 *  Read the resource file loading it into a resource bundle.
 *
 */
public class OSSGatewayResMgr  {
    
    /**
     * A single shared instance loads the bundle once, when the class is first used.
     */
    public static final OSSGatewayResMgr resHandle = new OSSGatewayResMgr();
    
    private ResourceBundle resources;
    
    /**
     *  Get an optional value. Returns blank value if the key is not found.
     *
     *  @param givenKey Key to the property.
     *
     *  @return String Value of the property.
     */
    public String getOptionalValue(String givenKey)
    {
       // A missing key yields "" without logging; a null key yields null.
       String value = "";

       if (givenKey == null)
       {
          return null;
       }

       try
       {
          // If the bundle failed to load, resources is null and this throws a
          // NullPointerException, which is not caught.
          value = (String) resources.getObject(givenKey);
       }
       catch (MissingResourceException e)
       {
          //Don't log bad key
       }

       return value;
    }


    /**
     *  Gets the requested resource value from the resource loader.
     *  
     *  @param givenKey Key to the property.
     *  
     *  @return String Value of the property.
     */
    public String getValue(String givenKey) 
    {
        // A missing key is logged and yields "", so callers test for both null and "".
        String value = "";
        
        if (givenKey == null) 
        {
            return null;
        }
        
        try
        {
            value = (String) resources.getObject(givenKey);
        }
        catch (MissingResourceException e)
        {
            Debug.katch("OSSGateway",e);
        }  
        
        return value;
    }
    
    /**
     *  Constructor that loads a resource bundle from a properties file.
     *  
     */
    private OSSGatewayResMgr() 
    {
    	try
    	{
           // The bundle is found on the classpath; a load failure is logged and leaves resources
           // null.
           resources = ResourceBundle.getBundle("com.dorvovan.zms.properties.OSSGateway");
        }
        catch (Exception e)
        {
           Debug.katch("OSSGateway",e);
       }
    }

}
