/*
 * Static helpers for subscriber voice connections. A table maps each connection type to the pair
 * of end point handle types it joins. checkForEndPoints uses the table to check a two-element end
 * point list and put it in order. getAtmCidByEndPoint finds the ATM CID that matches an AAL2 end
 * point. The table is indexed by connection type minus one, so only connection types 1 to 5 are
 * valid; other values throw ArrayIndexOutOfBoundsException.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;

import java.util.Vector;

public class CSSubscriberUtil
{
   /**
    * Row r holds the first and second end point types for connection type r+1. For example,
    * connection type 4 pairs SubVoicePots_EndPoint with SubVoiceAal2_EndPoint. Rows one and three
    * are identical.
    */
   public static final String END_POINT_TYPE[][] =
   {
      {"SubVoiceAal2_EndPoint", "SubVoiceGr303_EndPoint"},
      {"SubVoiceAal2_EndPoint", "SubVoiceV52_EndPoint"},
      {"SubVoiceAal2_EndPoint", "SubVoiceGr303_EndPoint"},
      {"SubVoicePots_EndPoint", "SubVoiceAal2_EndPoint"},
      {"SubVoiceIsdn_EndPoint", "SubVoiceAal2_EndPoint"}
   };
   
   public static String getEndPointOneType(ZInteger connType)
   {
      int i = connType.getCurrentValue() - 1;
      return END_POINT_TYPE[i][0];
   }
   public static String getEndPointTwoType(ZInteger connType)
   {
      int i = connType.getCurrentValue() - 1;
      return END_POINT_TYPE[i][1];
   }
   
   /**
    * Both arguments are 1-based, so getEndPointType(5, 2) reads END_POINT_TYPE[4][1], which is
    * SubVoiceAal2_EndPoint.
    */
   public static String getEndPointType(int connType, int index)
   {
      return END_POINT_TYPE[connType - 1][index - 1];
   }
   /**
    * Check if end points passed are matched with the connType or not, in
    * either order. If they are in reverse order, the list is reordered.
    * If these are not right, then throws exception.
    * 
    * @param subVoice
    * @param endPointList
    * @throws ZMSException
    */
   public static void checkForEndPoints(CSSubVoiceConnData subVoice, Vector endPointList) 
         throws ZMSException, Exception
   {
      Debug.trace("ConfigService", 3, "CSSubscriberUtil.checkForEndPoints() begin");
      // A single exception instance is built up front and thrown from every failing branch.
      ZMSException zmsExp = new ZMSException("CS_INVALID_DATA");
      // Any list size other than two fails, so end points can only be added as a pair.
      if (endPointList.size() == 2)
      {
         CSEndPointData endPointOne = (CSEndPointData)endPointList.get(0),
                        endPointTwo = (CSEndPointData)endPointList.get(1);
         String endPointOneType = endPointOne.getHandle().getTypeAsString(),
                endPointTwoType = endPointTwo.getHandle().getTypeAsString(),
                typeOne = getEndPointOneType(subVoice.getConnectionType()),
                typeTwo = getEndPointTwoType(subVoice.getConnectionType());
         // Trace for connection type 2, where typeOne is Aal2 and typeTwo is V52. A list of [V52,
         // Aal2] matches typeTwo and then typeOne, so it is rewritten as [Aal2, V52]. A list of
         // [Aal2, Pots] matches typeOne but fails the second-type check.
         if (endPointOneType.equals(typeOne))
         {
            if (!endPointTwoType.equals(typeTwo))
            {
               Debug.trace("ConfigService", 1, "the second end point is wrong type");
               throw zmsExp;
            }
         }
         else if (endPointOneType.equals(typeTwo))
         {
            if (endPointTwoType.equals(typeOne))
            {
               //when input end points are qualified but reversed, swap them 
               endPointList.removeAllElements();
               // The caller's Vector is changed in place. On normal return its first element
               // therefore always has the connection type's first end point type.
               endPointList.add(endPointTwo);
               endPointList.add(endPointOne);
            }
            else
            {
               Debug.trace("ConfigService", 1, "the first end point is wrong type");
               throw zmsExp;
            }
         }
         else
         {
            Debug.trace("ConfigService", 1, "the first end point have wrong type");
            throw zmsExp;
         }
      }
      else 
      {
         Debug.trace("ConfigService", 1, 
               "The pair of end points are required to be add together");
         throw zmsExp;
      }
      Debug.trace("ConfigService", 3, "CSSubscriberUtil.checkForEndPoints() end");
   }

   public static CSATMCidData getAtmCidByEndPoint(CSBLOper oper, 
         CSSubVoiceAal2EndPointData endPoint) throws ZMSException
   {
      CSSubVoiceConnData subVoice = (CSSubVoiceConnData)oper.getCSEntityFromDs(
            endPoint.getEntityHandle().getParentHandle());
      RootHandle rootHandle = (RootHandle)endPoint.getEntityHandle().getHandle("Root");
      CSRootData root = new CSRootData(rootHandle);
      BaseFilter filter = new BaseFilter("Physical");
      CSATMCidData cid = null;
      CSPhysicalData phy = null;
      try
      {
         // The first Physical child under the end point's root is taken as the port. The CID is
         // then looked up among that port's ATMCid children by index, vci and vpi, and the first
         // match is returned.
         phy = (CSPhysicalData)oper.listChildren(root, filter).getCommonResponseElement(0).getData();
         filter = new BaseFilter("ATMCid");
         filter.setQueryElement("index", endPoint.getCID().getCurrentValueAsString());
         filter.setQueryElement("vci", endPoint.getVCI().getCurrentValueAsString());
         filter.setQueryElement("vpi", endPoint.getVPI().getCurrentValueAsString());
         cid = (CSATMCidData)oper.listChildren(phy, filter).getCommonResponseElement(0).getData();
      }
      catch (ZMSException zmsExp)
      {
         // A ZMSException from either lookup passes through unchanged. Any other failure in the
         // lookups becomes CS_INVALID_DATA.
         throw zmsExp;
      }
      catch(Exception exp)
      {
         Debug.trace("ConfigService", 1, "The CID has not been located");
         throw new ZMSException("CS_INVALID_DATA");
      }
      return cid;
   }
}
