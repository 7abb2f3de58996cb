package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZTypeFactory;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Instance whose index attributes are parsed out of a given
 * instance string each time they are requested.
 */

public class NWSNextInstance extends NWSCommonInstance
{
  /**
   * Default Constructor.
   */
  protected NWSNextInstance()
  {
    Debug.trace( "NetworkService", 3,
                 "NWSNextInstance()" );
  }

  /** 
   * This method constructs and returns a Hashtable 
   * containing all of the index fields pulled out of
   * the Next Instance as ZAnyType objects for a given entity. 
   * It returns an empty Hashtable if no values are found.
   * @return java.util.Hashtable
   */
  public Hashtable createInstanceAttrs( String instance )
  {
    Debug.trace( "NetworkService", 3,
                 "NWSNextInstance.createInstanceAttrs()" );

    // The instance string is consumed front to back in attrNames order, so the order of names must
    // match the order of index components.
    Hashtable instanceAttrs = new Hashtable();

    if(instance != null)
    {
      StringBuffer instanceBuf = new StringBuffer(instance);

      // Step 1. Get the instance attributes
      if(attrNames.size() == 0)
      {
        // Attribute names are loaded lazily on first use, from the entity data.
        getInstanceAttrs(entityData);
      }

      // Process only if entity data is valid.
      if ( entityData != null )
      {
        // Step 2. Get the MetaData (MD).
        String  objectName  = entityData.getObjectName();
        // Meta data is looked up under the entity's object name with "MD" appended, for example
        // "CardMD".
        String  mdName      = objectName + "MD";
        DSMetaOper  op      = new DSMetaOper();
        Hashtable   metaDataHT = op.getMetaData(mdName);

        if(metaDataHT != null)
        {
          // Step 3. Go thru (for loop) the instance attribute name list.
          Enumeration e = attrNames.elements();

          while ( e.hasMoreElements() )
          {
            String  attrName    = (String)e.nextElement();
            attrName = attrName.trim();
            try
            {
              // For this Next instance attribute, instantiate ZAnyType and set
              // its value with the instance value.

              ZAnyType ztype = ZTypeFactory.getZType( attrName, metaDataHT );

              if ( ztype != null )
              {
                // extractIndex removes the parsed prefix from instanceBuf, so the next attribute
                // starts right after it. If one attribute throws, the remaining attributes may
                // read a misaligned buffer.
                DSMetaData  attrMD = (DSMetaData) metaDataHT.get( attrName );

                ztype.setCurrentValue( extractIndex( attrMD, instanceBuf ) );
                instanceAttrs.put( attrName, ztype );
              }
            }
            // trap thrown exceptions.
            catch (Exception ex)
            {
              Debug.katch( "NetworkService", ex );
            }
          }
        }
      }
    }
    return instanceAttrs;
  }


  /**
   * This method extracts the index values from the instance buffer given type
   * of attribute. 
   */
  protected String extractIndex( DSMetaData md, StringBuffer instance )
  {
    StringBuffer value = new StringBuffer();

    // An empty buffer or null meta data yields an empty string.
    if(md != null && instance != null && instance.length() > 0)
    {
      String attrType = md.getZAnyObjectType();
      StringTokenizer tokenizer = new StringTokenizer(instance.toString(), ".");

      // Depending upon the type of the field determine how much
      // must be parsed off of the instance and then used to build
      // the value.
      if(attrType.equals("ZString"))
      {
        // String instance component is always prefixed with
        // a number that represents the length of the string 
        // instance attribute.
        String temp = tokenizer.nextToken();
        int length = Integer.parseInt(temp);
        char[] asciiStr = new char[length];
        int consumed = temp.length() + 1;
        for(int i = 0; i < length; i++)
	{
          if(tokenizer.hasMoreTokens())
          {
            String token = tokenizer.nextToken();
            asciiStr[i] = (char)Integer.parseInt(token);
            consumed += token.length() + 1;
          }
        }

        value.append(new String(asciiStr));

        // Remove this portion of the instance and the dot delimiter.
        instance.delete(0, consumed);
      }
      else if(attrType.equals("ZInteger"))
      {
        // Integers take up one instance component value.
        if(tokenizer.hasMoreTokens())
          value.append(tokenizer.nextToken());

        // Remove this portion of the instance and the dot delimiter.
        instance.delete(0, value.length() + 1);
      }
      else if(attrType.equals("ZIPAddress"))
      {
        // IP Address takes four instance components.
        for(int i = 0; i < 4; i++)
	{
          if(tokenizer.hasMoreTokens())
          {
            value.append(tokenizer.nextToken());

            // Append a dot except for last iteration.
            if(i != 3)
              value.append('.');
          }
          else
            break;
        }

        // Remove this portion of the instance and the dot delimiter.
        instance.delete(0, value.length() + 1);
      }
      else if(attrType.equals("ZPhysAddress"))
      {
        // Mac Address takes six instance components.
        for(int i = 0; i < 6; i++)
	{
          if(tokenizer.hasMoreTokens())
          {
            value.append(tokenizer.nextToken());

            // Append a dot for the non-last iterations.
            if(i != 5)
              value.append('.');
          }
          else
            break;
        }

        // Remove this portion of the instance and the dot delimiter.
        instance.delete(0, value.length() + 1);
      }
    }
    return value.toString();
  }
}
