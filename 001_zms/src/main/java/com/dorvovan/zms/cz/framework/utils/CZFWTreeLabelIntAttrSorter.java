package com.dorvovan.zms.cz.framework.utils;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZSimpleType;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Sorts data objects by the integer value of an attribute.
 */
public class CZFWTreeLabelIntAttrSorter extends CZFWDataObjectSorter {

    public CZFWTreeLabelIntAttrSorter(String sortAttr) {
        super(sortAttr);
    }

    /**
     * Sort a <code>List</code> of objects
     *
     * @param   datas  The <code>List</code> to sort
     *
     * @return  If the sorter supports sortable strategy, the <code>List</code> sorted.
     *          Otherwise, the <code>List</code> being passed in.
     *
     * @see     List
     */
    public List sort(List datas) {
        // The input list is copied into a Vector, so a list that needs no sorting is returned as
        // that copy, not as the caller's list.
        Vector newDatas = new Vector(datas);
        return sort(newDatas);
    }

    /** Sort a <code>Vector</code> of objects.
     *
     * @param   datas  The <code>Vector</code> to sort.
     *
     * @return  If the sorter supports sortable strategy, the <code>Vector</code> sorted.
     *          Otherwise, the <code>Vector</code> being passed in.
     *
     * @see     Vector
     */
    public Vector sort(Vector datas) {
        // Null, empty or single-item input, or a blank sort attribute, is returned unchanged.
        if (datas == null || datas.size() <= 1 || sortAttr == null || sortAttr.trim().equals("")) {
            return datas;
        }

        // Only the first element decides the type; the rest are assumed to hold the same attribute
        // type.
        ZSimpleType type = getSorterType(datas.get(0));
        if (type == null || !(type instanceof ZInteger)) {
            return datas;
        }

        Object[] objects = datas.toArray();
        // The array sort is stable, so items that compare as equal keep their input order.
        Arrays.sort(objects, new IntAttrComparator(sortAttr));
        return new Vector(Arrays.asList(objects));
    }
}
