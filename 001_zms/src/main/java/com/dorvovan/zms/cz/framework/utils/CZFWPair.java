/*
 * Holds two object references, of which only the second can be replaced after construction; the
 * copy constructor shares the same two references rather than copying the objects.
 */
package com.dorvovan.zms.cz.framework.utils;

public class
CZFWPair
{
    public
    CZFWPair(Object first, Object second)
    {
        this.first = first;
        this.second = second;
    }

    public
    CZFWPair(CZFWPair pair)
    {
        this.first = pair.getFirst();
        this.second = pair.getSecond();
    }

    public Object
    getFirst()
    {
        return(first);
    }

    public Object
    getSecond()
    {
        return(second);
    }

    public void
    setSecond(Object second)
    {
        this.second = second;
    }

    public boolean
    equals(CZFWPair pair)
    {

        // Compares both fields by identity, not by equals.
        return (pair.getFirst()==first && pair.getSecond()==second);

    }

    private Object second;

    private Object first;
}
