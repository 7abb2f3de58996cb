package com.dorvovan.zms.common.utils;

import java.util.Comparator;
import java.util.Vector;

/** 
 * A QuickSort algorithm implemented in Java. This requires the use of the
 * Comparator interface to facilitate the comparison of object.
 *
 * This algorithm works only on data of type {@link java.util.Vector Vector}.
 *
 * With the exception of a space allocation for the vector data (a copy object)
 * this sort method is performed as an in-place modification.
 */  
public class Sort
{
    /**
     * Subranges of up to five elements (right - left < 5) go to insertion sort instead of
     * median-of-three partitioning.
     */
    private static final int CUTOFF = 5;
    /**
     * The shared static array and comparator are only used while sort holds the lock on Sort.class.
     */
    private static Object[] array   = null;
    private static Comparator cmp   = null;

    /** @param     data        The input vector object that is to be sorted. The results
     *                         of the sort will be placed back into the same object.
     *  @param     comp        The comparator object that will be used to find the values.
     *  @see                   Comparator
     */
    public static synchronized void sort(Vector data, Comparator comp)
    {
        // initialize member variables
        cmp = comp;

        // intialize data copy array
        int size = data.size();
        // The Vector is copied into an array so the sort can index into it directly, then written
        // back in sorted order.
        array = new Object[size];
        for (int i = 0; i < size; i++) {
        	array[i] = data.elementAt(i);
        }
        
        // go sort - goes bottom up
        quickSort(array, 0, size - 1);
            
        // replace the Vector with the sorted data
        data.removeAllElements();
        for (int i=0;i<size;i++) {
        	data.addElement(array[i]);
        }

        // clean up
        for (int i = 0; i<size; i++) {
            // References are cleared so the sorted objects are not kept reachable through the
            // static fields after the call.
            array[i] = null;    
        }
        array = null;
        cmp = null;
    }
    
    /**
     * Method quickSort
     *
     *
     * @param array
     * @param left
     * @param right
     *
     */
    public static final void quickSort(Object[] array, int left, int right)
    {
        // Median-of-three needs at least six elements, because the pivot sits at right - 1 and is
        // scanned around.
        if (left + CUTOFF <= right) {   // if there are enough elements to sort
            Object pivot     = median3(array, left, right);

            int i            = left, j = right - 1;
            for (;;) {
                while ((i < right - 1) && (cmp.compare(array[++i], pivot) == 0));
                while ((j > left) && (cmp.compare(array[--j], pivot) == 1));
                if (i < j) {
                    swap(array, i, j);
                }
                else {
                    break;
                }
            }
            // i now marks the first element not on the small side; swapping puts the pivot at its
            // final place.
            swap(array, i, right - 1);  // restore pivot

            // recurively call quickSort
            if (left != i - 1) { // it was already sorted if there is only 1 left
            	quickSort(array, left, i - 1);  // sort small elements
            }
            quickSort(array, i + 1, right); // sort large elements
        }
        else {
        	insertionSort(array, left, right);  // do small sort
        }       
    } // end quickSort(Object[], int, int)

    /**
     * Orders the left, center and right elements and hides the median
     * (the pivot) at position right - 1.
     */
    private static final Object median3(Object[] array, int left, int right)
    {
        // For left = 0 and right = 9 the center is 4; once left, center and right are ordered, the
        // median is used as the pivot.
        int center = (left + right) / 2;

        // if the order is wrong swap it
        if (cmp.compare(array[left], array[center]) == 1) {
            swap(array, left, center);
        }
        if (cmp.compare(array[left], array[right]) == 1) {
            swap(array, left, right);
        }
        if (cmp.compare(array[center], array[right]) == 1) {            
            swap(array, center, right);
        }
            
        // The pivot is moved to right - 1, so the partition only scans left + 1 through right - 2.
        swap(array, center, right - 1);  // hide pivot
        return array[right - 1];
    } // end median3
   
    private static final void swap(Object[] array, int index1, int index2) {
        Object cmp = array[index1];
        array[index1] = array[index2];
        array[index2] = cmp;
    } // end swap(Object[],int,int)

    private static final void insertionSort(Object[] array, int left, int right) {
        int index1, index2;  
        for (index1 = left + 1; index1 <= right; index1++) {
            Object currElem = array[index1];
            for (index2 = left; index2 < index1; index2++) {
                // The element is inserted before the first earlier element for which compare
                // returns 0.
                if (cmp.compare(currElem, array[index2]) == 0) {
                    // found it. move the rest up.
                    // replace index2 with current.
                    move(array, index1, index2);
                    array[index2] = currElem;
                    break;
                }
            }
        }
    }
    /** assumes index > x */
    private static final void move(Object[]array, int index, int x) {
        // Shifts array[x..index-1] up by one slot, overwriting array[index], which the caller has
        // already saved.
        for (int i = index; i > x; i--) {
            array[i] = array[i - 1];
        }
    }


    /**
     * Sorts 21 Integers in one direction and then the other, using CompareTest.
     */
    public static void main(String args[]){

        System.out.println("Starting sorting test");
        Vector ObjectData = new Vector(21);
        ObjectData.addElement(new Integer(1));
        ObjectData.addElement(new Integer(8));
        ObjectData.addElement(new Integer(2));
        ObjectData.addElement(new Integer(6));
        ObjectData.addElement(new Integer(10));
        ObjectData.addElement(new Integer(4));
        ObjectData.addElement(new Integer(3));
        ObjectData.addElement(new Integer(9));
        ObjectData.addElement(new Integer(7));
        ObjectData.addElement(new Integer(0));
        ObjectData.addElement(new Integer(5));
        ObjectData.addElement(new Integer(11));
        ObjectData.addElement(new Integer(1));
        ObjectData.addElement(new Integer(1));
        ObjectData.addElement(new Integer(1));
        ObjectData.addElement(new Integer(1));
        ObjectData.addElement(new Integer(13));
        ObjectData.addElement(new Integer(19));
        ObjectData.addElement(new Integer(17));
        ObjectData.addElement(new Integer(20));
        ObjectData.addElement(new Integer(15));
      
        // setup the comparator and sort direction
        CompareTest compare = new CompareTest();
        compare.setDirection(true);

        sort(ObjectData, compare);
        
        for(int x=0;x<ObjectData.size();x++)
          System.out.println(x+"="+ObjectData.elementAt(x));
	compare.setDirection(false);
 
	System.out.println("insert stuff here");
	sort(ObjectData, compare);
 	for(int x=0;x<ObjectData.size();x++)
          System.out.println(x+"="+ObjectData.elementAt(x));
	System.out.println("done!");

    }

}
