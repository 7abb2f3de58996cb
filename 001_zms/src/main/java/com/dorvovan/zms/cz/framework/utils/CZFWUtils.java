package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;

import javax.swing.JFrame;

/**
 * This is a class of utilities used by the framework controls.
 */
public class CZFWUtils
{

    /**
     * Utility method used to open a new frame and close the current one.
     *
     * @param current the frame being closed.
     * @param next the frame to be opened.
     */
    public static void swapFrames(JFrame current, JFrame next)
    {
        // The new frame takes the old frame's bounds before it is shown, so it appears in the same
        // place.
        next.setLocation(current.getLocation());
        next.setSize(current.getSize());
        next.setVisible(true);
        current.setVisible(false);
        current.toFront();
    }


    /**
     * This static method will examine the hierarchy of a Handle and return the
     *      list of all Ids in the hierarchy.
     * <P>
     * All elements in the hierarchy are appended together using : as a separator with
     *      the top most Id at the end, the string is returned.
     * <P>
     * If no parent are in the hierarchy, the ID of the BaseHandle is returned.
     *
     * @param handle Handle associated with desired hierarchy
     * @return hierarchy of ids with top most id at end of the string.
     * @see BaseHandle
     * @see EntityHandle
     */
  public static String getHandleHierarchyIdString(BaseHandle handle)
  {
      String hierarchyId = handle.getId().getCurrentValueAsString();

      try
      {
          // Handles that are not EntityHandles fail this cast, and the exception is caught, so
          // just their own id is returned.
          EntityHandle entity = (EntityHandle) handle;

          for(EntityHandle parentHandle = entity.getParentHandle();parentHandle != null; parentHandle = parentHandle.getParentHandle())
          {
              // Ancestor ids are appended in order, e.g. "slot:shelf:device", with the top-most id
              // last.
              hierarchyId += ":" + parentHandle.getId().getCurrentValueAsString();
          }
      }
      catch (ClassCastException e)
      {

      }

      return hierarchyId;
  }

  /**
   * checks to see if strValue is equal to filterStr based
   * on wildcard and intermixed wildcard character
   * @param filterStr - filter string (could have wildcard characters in it
   * @param strValue - the value of the string being compared against
   * @return true is the string matches based on the wildcard match.
   *
   * Note: this is not an exact match; for example, the
   * filterStr "last*second" matches "lastsecond" and should not
   */
  public static boolean wildCardEquals(String filterStr, String strValue)
  {
     boolean bEqual=true;

     // A null filter or null value throws NullPointerException.
     int wildCardIndex = filterStr.indexOf('*');
     int nextWildCardIndex=0;
     //if no wildcard character in the string then a regular
     //equals test is performed
     if (wildCardIndex == -1)
      return(filterStr.equals(strValue));

     int strValueIndex=0, foundIndex;
     String filterSubStr=null;
     // A filter that does not start with '*' is set to -1, so the first piece must match at the
     // start of the value.
     if (wildCardIndex > 0)
         wildCardIndex=-1;
     // If the value runs out before the filter does, the loop ends and the rest of the filter
     // is checked after it.
     while ( (strValueIndex<strValue.length()) && (wildCardIndex<filterStr.length()) )
     {
         //find the next wild card; without one the sub string runs
         //to the end of the filter string
         nextWildCardIndex=filterStr.indexOf('*',wildCardIndex+1);
         if (nextWildCardIndex == -1)
            nextWildCardIndex = filterStr.length();
         //grab the substring that should be in the string value.
         //sub strings are 1 beyond the wild cards in the filter string
         filterSubStr=filterStr.substring(wildCardIndex+1, nextWildCardIndex);
         // An empty piece means a trailing '*' or "**", so whatever is left matches.
         if (filterSubStr.length() == 0)
            return true;

         //set the found index marker to -1
         foundIndex=-1;

         //if wildCardIndex 0 then we have to make sure the strValue
         //starts with the filterSubStr
         if (wildCardIndex+1 == 0)
         {
            if (strValue.length() >= filterSubStr.length())
            {
               String subStr = strValue.substring(0,filterSubStr.length());
               if (subStr.equals(filterSubStr))
                   foundIndex = 0;
            }
         }
         //if there are no more wild card characters check to see
         //if strValue ends with filterSubStr
         else
         if (nextWildCardIndex == filterStr.length())
         {
             // The last piece must match at the end of the value; it is not checked to start after
             // the earlier match, so pieces may overlap.
             int i = strValue.length()-filterSubStr.length();
             if (i >= 0)
             {
                String subStr = strValue.substring(i, strValue.length());
                if (subStr.equals(filterSubStr))
                  foundIndex=i;
             }
         }
         else
            foundIndex=strValue.indexOf(filterSubStr,strValueIndex);

         if (foundIndex == -1)
         {
             bEqual=false;
             break;
         }
         // The next search starts just after the matched piece, which keeps the middle pieces in
         // order.
         strValueIndex=foundIndex+filterSubStr.length();
         wildCardIndex=nextWildCardIndex;
     }
     // Any filter left over must be only wild cards for the value to match.
     if (bEqual && wildCardIndex < filterStr.length()
             && filterStr.substring(wildCardIndex+1).replace("*", "").length() > 0)
         bEqual=false;
     return bEqual;
  }
}
