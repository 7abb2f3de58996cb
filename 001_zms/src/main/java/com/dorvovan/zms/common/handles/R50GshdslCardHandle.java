/*
 * An integral card handle of type "R50Gshdsl_Card" placed under a shelf. clone goes through the
 * copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class R50GshdslCardHandle extends IntegralCardHandle {

    public R50GshdslCardHandle()
    {
        this(null, 0, 0);
    }

    public R50GshdslCardHandle(ShelfHandle parent, int group, int id)
    {
        super("R50Gshdsl_Card", group, id, parent);
    }

    public R50GshdslCardHandle(R50GshdslCardHandle handle)
    {
        super(handle);
    }
    
    public Object clone()
    {
        return new R50GshdslCardHandle(this);
    }
 
    public void setParentHandle(ShelfHandle rh)
    {
        parent = rh;
        // Reads the parent field that was just assigned, so it must run after that assignment to
        // derive the level from the new shelf.
        setLevel(parent);
    }
}
