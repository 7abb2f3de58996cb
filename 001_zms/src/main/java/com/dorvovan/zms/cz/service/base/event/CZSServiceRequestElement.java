package com.dorvovan.zms.cz.service.base.event;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;

import java.util.Collection;
import java.util.Vector;

/**
 * One data object plus optional filter and child objects, turned into a CommonRequestElement or
 * FilterRequestElement when a request is built.
 */
public class CZSServiceRequestElement {

    /**
     * Creates an object with the given data
     *
     * @param data
     */
    public CZSServiceRequestElement(BaseData data) {
        setData(data);
    }

    /**
     * Creates an object with the given data and the child (composite) data for the object
     *
     * @param data
     * @param compositeData
     */
    public CZSServiceRequestElement(BaseData data, Collection compositeData) {
        this(data);
        setCompositeData(compositeData);
    }

    /**
     * Creates an object with the given data and filter
     *
     * @param data
     * @param filter
     */
    public CZSServiceRequestElement(BaseData data, BaseFilter filter) {
        this(data);
        setFilter(filter);
    }

    /**
     * Creates an object with the given data for the filter and the child (composite) data for the object
     *
     * @param data
     * @param filter
     * @param compositeData
     */
    public CZSServiceRequestElement(BaseData data, BaseFilter filter, Collection compositeData) {
        this(data, filter);
        setCompositeData(compositeData);
    }

    /**
     * Returns the data to be modified
     *
     * @return data
     */
    public BaseData getData() {
        return data;
    }

    /**
     * Sets the data to be modified
     *
     * @param data
     */
    public void setData(BaseData data) {
        this.data = data;
    }

    /**
     * Sets the filter element to be used with the data
     * @param filter
     */
    public void setFilter(BaseFilter filter) {
        this.filter = filter;
    }

    /**
     * Returns the filter element to used with the data
     *
     * @return BaseFilter
     */
    public BaseFilter getFilter() {
        return filter;
    }

    /**
     * Returns the collection of the objects to be associated with the object
     *
     * @return
     */
    public Vector getCompositeData() {
        return compositeData;
    }

    /**
     * Adds a collection of the objects to be associated with the baseData
     *
     * @param compositeData
     */
    public void setCompositeData(Collection compositeData) {
        // Child data is appended to the existing list rather than replacing it; a null collection
        // throws NullPointerException.
        this.compositeData.addAll(compositeData);
    }

    /**
     * Creates a RequestElement from the data in the event
     * and returns it
     *
     * @return CommonRequestElement
     */
    public CommonRequestElement createRequestElement() {

        BaseFilter reqFilter = getFilter();
        CommonRequestElement cre;

        // Construct the request element for this object pair
        if (reqFilter == null) {
            cre = new CommonRequestElement(getData());
        }
        else {
            cre = new FilterRequestElement(getData(), reqFilter);
        }

        // The child list is set only when there is child data, so an empty list leaves the
        // element's own default.
        if (!getCompositeData().isEmpty()) {
            cre.setChildList(getCompositeData());
        }

        return cre;

    }

    /**
     * Creates a RequestElement from the data in the event
     * and returns it.  This is similar to createRequestElement
     *
     * @return CommonRequestElement
     */
    public CommonRequestElement createFilterRequestElement() {

        BaseFilter reqFilter = getFilter();

        // A filter element is always built, even when the filter is null.
        CommonRequestElement cre = new FilterRequestElement(getData(), reqFilter);

        if (!getCompositeData().isEmpty()) {
            cre.setChildList(getCompositeData());
        }

        return (cre);
    }

    /**
     * Removes all unchanged composite objects.  Ideally this should be called
     * on request that have been done and the compisitie data is known to have
     * changes.
     */
    public void removeUnmodifiedCompositeData() {
        // The index advances only when an item is kept, because removing shifts later items down;
        // for example with [changed, unchanged, changed], the unchanged item is removed at index 1
        // and the next check is again index 1.
        for (int i = 0;i < getCompositeData().size();) {
            BaseData data = (BaseData)getCompositeData().get(i);

            if (data.hasChanged())
                i++;
            else
                getCompositeData().remove(i);
        }
    }

    private BaseData data;
    private Vector compositeData = new Vector();
    private BaseFilter filter;
}
