package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

/**
 * To sort the data vector on the sort attribute value
 *
 */

public class CZFWDataObjectSorter   
{

    // To hold the sort attribute string which is use to sort the data vector
    protected String sortAttr = "";
    /**
     * Set by createHashTableToSort and never reset, so once any GM6400 shelf is seen, every later
     * sort by this instance runs in reverse order.
     */
    private boolean isGM6400 = false;


    /**
     * Create a BaseData sorter
     */
    public CZFWDataObjectSorter(String sortAttr) {
        super();
        this.sortAttr = sortAttr;
    }

    /**
     * Create a new list with sorted objects
     * @param datas A list of BaseData or CZFWBaseObject objects
     * @return A list of the objects sorted on the sort attribute
     */
    
    public List sort(List datas) {
        Vector v = new Vector(datas);
        return sort(v);
    }

      /*
      * Key in the hashtable is the sort attribute value,
      * value is basedata.
      */
    protected Hashtable createHashTableToSort(Vector datas) {
                Hashtable hash = new Hashtable();
                hash.put("First", new Hashtable());

                //Key = att value, value = Basedata
                for(int i = 0; i < datas.size(); i++) {
                  BaseData data = (BaseData)datas.get(i);
                  //if it is a GM6400 shelf, use the Shelf_id
                  String attrValue;
 
                  // GM6400 shelves are keyed by Shelf_id plus the handle id, whatever sortAttr is.
                  if (TypeUtils.isGM6400Device(data.getHandle()) 
                          && data.getHandle() instanceof ShelfHandle){
                	  isGM6400 = true;
                      attrValue = data.getAttrValue("Shelf_id") + " Shelf " + data.getHandle().getHandleId();

                  }else{
                      // Appending the handle id keeps keys unique, so records with equal attribute
                      // values are not dropped; the result is compared as a string, so "10 x"
                      // sorts before "9 x".
                      attrValue = data.getAttrValue(sortAttr)+" "+data.getHandle().getHandleId();
                  }
                
                  // The concatenation never yields null, so every record is added even when its
                  // attribute is missing.
                  if (attrValue != null)
                      ((Hashtable)hash.get("First")).put(attrValue, data);
                }
                return hash;
        }

        
        
        /**
         * Sorts the wrapped data, then maps each result back to its wrapper by identity; a wrapper
         * whose data is null or shared may be lost.
         */
        private Vector CZFWBaseObjectSort(Vector baseObjects) {
            Vector datas = new Vector();
            for (int i=0; i<baseObjects.size(); i++) {
                CZFWBaseObject obj = (CZFWBaseObject)baseObjects.get(i);
                datas.add(obj.getData());
            }
            Vector sortedDatas = BaseDataSort(datas);
            Vector sortedBaseObjects = new Vector();
            for (int i=0; i<sortedDatas.size(); i++) {
                BaseData data = (BaseData)sortedDatas.get(i);
                CZFWBaseObject next = findBaseObject(baseObjects, data);
                if (next != null)
                    sortedBaseObjects.add(next);
            }            
            // Clears only the local copy made in sort(), never the caller's list.
            baseObjects.removeAllElements();
            baseObjects = null;
            sortedDatas.removeAllElements();
            sortedDatas = null;
            return sortedBaseObjects;
        }
        
        private CZFWBaseObject findBaseObject(Vector baseObjects, BaseData data) {
            for (int i=0; i<baseObjects.size(); i++) {
                CZFWBaseObject obj = (CZFWBaseObject)baseObjects.get(i);
                if (obj.getData() == data)
                    return obj;
            }
            return null;
        }
        
     /**
    * Retrieve the ZSimpleSype from the first data in the Vector
    * to determine what kind of sort to perform
    * @param obj - either a BasData or CZFWBaseObject
    * @return ZSimpleType of first data in vector. If sortAttr value
    * does not exist in a BaseData then return null.
    */
     protected ZSimpleType getSorterType(Object obj)   {
        BaseData d = null;
        if (obj instanceof BaseData) {
          d = (BaseData)obj;
        }
        else if (obj instanceof CZFWBaseObject) {
          d = ((CZFWBaseObject)obj).getData();
        }
        else {
          return null;
        }
        
        if (d == null) return null;

        ZSimpleType type =
          (ZSimpleType)d.makeDataAttrList().get(sortAttr);

        return type;
      }
        
      /**
       * Sort the passed in vector data. If the sort attribute does not exist in data
       * then return the same vector data unchanged.
       * @param datas An unsorted vector of data
       * @return A vector of sorted data or unchanged Vector if the sort attr does not exist
       * in the data.
       */
      public Vector sort(Vector datas) {
          // Null, empty, one-element or blank-attribute input comes back as the same instance and
          // is not copied.
          if ((datas == null) || (datas.size() < 2) || 
                  (sortAttr == null) || sortAttr.trim().equals(""))  {
              //not enough info to sort
              return datas;
          }
          // Only the type of the first element decides the delegation, so mixed lists follow the
          // first element.
          if (!(this instanceof CZFWPhysicalDataObjectSorter))
          {
              ZSimpleType type = getSorterType(datas.get(0));
              if (type == null) {
                  //Unable to find the sort attribute value
                  return datas;
              }
              // Integer attributes are handed to the physical sorter so they are not ordered as
              // text.
              if (type instanceof ZInteger) {
                  //integer attributes are sorted by the physical sorter
                  CZFWPhysicalDataObjectSorter sorter = new CZFWPhysicalDataObjectSorter(sortAttr);
                  return sorter.sort(datas);
              }
          }
          // Copies are passed because CZFWBaseObjectSort clears its argument; a first element of
          // any other type leaves the list unsorted.
          if (datas.get(0) instanceof BaseData)
              return BaseDataSort(new Vector(datas));
    
          else if (datas.get(0) instanceof CZFWBaseObject)
              return CZFWBaseObjectSort(new Vector(datas));
                              
          return datas;
      }
      
      /**
       * The outer table holds only the "First" bucket, so the outer loop runs once; j is counted
       * but never read.
       */
      private Vector BaseDataSort (Vector datas) {
        Vector newVec = new Vector();
        Hashtable hash = createHashTableToSort(datas);
        
        //TreeSet is sorted Set, so values coming out
        //from iterator is already sorted.
        TreeSet sorted = new TreeSet(hash.keySet());
        int j = 0;
        for(Iterator counter = sorted.iterator(); counter.hasNext();) {
          Object holder = counter.next();
          
          TreeSet sortedAttr=new TreeSet(((Hashtable)hash.get(holder)).keySet());

            
          //its already sorted here; GM6400 shelves are listed in reverse order
          Iterator gt;
          if (isGM6400){
              Object[] o = sortedAttr.toArray();
              // For a GM6400 shelf list the string order is reversed; for "1 Shelf 5" and "2 Shelf
              // 6", 2 comes first.
              Arrays.sort(o, Collections.reverseOrder());
              List list = Arrays.asList(o);
              gt = list.iterator();
          }else{
              gt = sortedAttr.iterator();
          }
          for(; gt.hasNext();){
            Hashtable temp = (Hashtable)hash.get(holder);

            BaseData data = (BaseData)temp.get(gt.next());
            newVec.add(data);
            j++;
          }
        }
        return newVec;
      }
}
