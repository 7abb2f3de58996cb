/*
 * Stores objects in an ArrayList of position-tagged entries kept in ascending position order, so
 * positions may have gaps or be negative. Every insertion goes through add(int, Object), which
 * keeps that order, and addToBack and addToFront derive a position from the current last or first
 * entry. Lookups by object use equals on the stored objects, and the Collection views work on a
 * fresh list of the unwrapped objects.
 */
package com.dorvovan.zms.cz.framework.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class
CZFWPositionalList implements Collection
{
    /**
     * Pairs an object with its position; only the object can be replaced after creation.
     */
    private class Entry
    {
        public Entry(int position, Object o)
        {
            this.position = position;
            this.o = o;
        }

        public int getPosition()
        {
            return(position);
        }
        public Object getObject()
        {
            return(o);
        }

        public void setObject(Object o)
        {
            this.o = o;
        }

        private int position;
        private Object o;
    }

    public
    CZFWPositionalList()
    {
        list = new ArrayList(5);
    }

    public
    CZFWPositionalList(int initialCapacity)
    {
        list = new ArrayList(initialCapacity);
    }

    public int
    size()
    {
        return(list.size());
    }

    public boolean
    isEmpty()
    {
        return(list.isEmpty());
    }

    public boolean
    contains(Object o)
    {
        for (int i = 0; i < list.size(); i++)
        {
            Entry e = (Entry)list.get(i);

            if (e.getObject().equals(o))
            {
                return(true);
            }
        }

        return(false);
    }

    public Object
    get(int index)
    {
        // Takes a list index, not a position: with positions 3 and 7 stored, get(1) returns the
        // object at position 7.
        return(((Entry)list.get(index)).getObject());
    }

    public Object
    getAtPosition(int postion)
    {
        // Returns the first object whose entry has this position, or null when none does.
        for (int i = 0; i < list.size(); i++)
        {
            Entry e = (Entry)list.get(i);

            if (e.getPosition() == postion)
            {
                return(e.getObject());
            }
        }

        return(null);
    }

    public void
    clear()
    {
        list.clear();
    }

    public void
    addToBack(Object o)
    {
        if (list.isEmpty())
        {
            add(0, o);
        }
        else
        {
            Entry e = (Entry)list.get(list.size() - 1);
            // Appends one past the last position, so an empty list starts at 0 and a list with
            // positions 0 and 4 gets 5.
            add(e.getPosition() + 1, o);
        }
    }

    public void
    addToFront(Object o)
    {
        if (list.isEmpty())
        {
            add(0, o);
        }
        else
        {
            Entry e = (Entry)list.get(0);
            // Uses one below the first position, which goes negative once the front has reached 0.
            add(e.getPosition() - 1, o);
        }
    }

    public int
    add(int position, Object o)
    {
        Entry newEntry = new Entry(position, o);
        int index = 0;

        // Stops at the first entry with a greater position, so the new entry lands after every
        // equal or lower one; with positions 0, 2 and 5, add(2, x) inserts at index 2 and returns
        // 2.
        for (index = 0; index < list.size(); index++)
        {
            Entry e = (Entry)list.get(index);

            if (e.getPosition() > position)
            {
                break;
            }
        }

        list.add(index, newEntry);
        return(index);
    }

    public boolean
    remove(Object o)
    {
        for (int i = 0; i < list.size(); i++)
        {
            Entry e = (Entry)list.get(i);

            // Only the first entry whose object equals o is removed.
            if (e.getObject().equals(o))
            {
                list.remove(i);
                return(true);
            }
        }

        return(false);
    }

    public void
    remove(int position)
    {
        for (int i = 0; i < list.size(); i++)
        {
            Entry e = (Entry)list.get(i);

            if (e.getPosition() == position)
            {
                list.remove(i);
            }
        }
    }

    public Object
    replace(int position, Object o)
    {
        Object oldObject = null;
        
        for (int i = 0; i < list.size(); i++)
        {
            Entry e = (Entry)list.get(i);

            // Returns the object held by the last matching entry before the change, or null when
            // no entry has this position.
            if (e.getPosition() == position)
            {
                oldObject = e.getObject();
                e.setObject(o);
            }
        }

        return(oldObject);
    }

    public Iterator
    iterator()
    {
        // Iterates over a copy, so removing through the iterator does not change this list.
        return(toObjectList().iterator());
    }

    public Object[]
    toArray()
    {
        return(toObjectList().toArray());
    }

    public Object[]
    toArray(Object[] a)
    {
        return(toObjectList().toArray(a));
    }

    public boolean
    add(Object o)
    {
        addToBack(o);
        return(true);
    }

    public boolean
    containsAll(Collection c)
    {
        // Compares the collection against the stored objects rather than the Entry wrappers.
        return(toObjectList().containsAll(c));
    }

    public boolean
    addAll(Collection c)
    {
        Iterator iter = c.iterator();

        while (iter.hasNext())
        {
            Object o = iter.next();

            // An Entry keeps its own position, and any other object is appended after the current
            // last position.
            if (o instanceof Entry)
            {
                Entry e = (Entry)o;
                add(e.getPosition(), e.getObject());
            }
            else
            {
                addToBack(o);
            }
        }

        return(c.size() > 0);
    }

    public boolean
    removeAll(Collection c)
    {
        boolean removedAny = false;
        Iterator iter = c.iterator();

        while (iter.hasNext())
        {
            Object o = iter.next();
            boolean removed = false;

            // An Entry is removed from the backing list as a wrapper, while other objects are
            // removed by value, one occurrence each.
            if (o instanceof Entry)
            {
                removed = list.remove(o);
            }
            else
            {
                removed = remove(o);
            }

            removedAny = removedAny ? true : removed;
        }

        return(removedAny);
    }

    public boolean
    retainAll(Collection c)
    {
        int index = 0;
        int count = list.size();

        // The index advances only when an entry is kept, because a removal shifts the next entry
        // into the same index.
        while (index < list.size())
        {
            if (c.contains(get(index)))
            {
                index++;
            }
            else
            {
                list.remove(index);
            }
        }

        return (count != list.size());
    }

    public List
    toObjectList()
    {
        List l = new ArrayList(list.size());

        for (int i = 0; i < list.size(); i++)
        {
            l.add(((Entry)list.get(i)).getObject());
        }

        return(l);
    }

    private List list;
}
