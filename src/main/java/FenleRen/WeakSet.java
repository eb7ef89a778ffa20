/*
 * Keeps a set of elements without preventing their garbage collection, using WeakHashMap keys that
 * all map to one marker object. Null elements are never stored. iterator copies the live keys into
 * a list, so the returned iterator doesn't see later changes and its remove doesn't touch the set.
 */
package FenleRen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class WeakSet<E>
  implements Iterable<E>
{
  private final Object marker = new Object();
  public final WeakHashMap<E, Object> map = new WeakHashMap();

  public final void add(E paramE)
  {
    if (paramE == null)
    {
      this.map.size();
      return;
    }
    // Re-adding an element replaces the same marker, so duplicates leave the set unchanged.
    this.map.put(paramE, this.marker);
  }

  @Override
  public final Iterator<E> iterator()
  {
    ArrayList localArrayList = new ArrayList(this.map.size());
    Iterator localIterator = this.map.keySet().iterator();
    while (localIterator.hasNext())
    {
      Object localObject = localIterator.next();
      if (localObject == null)
        continue;
      localArrayList.add(localObject);
    }
    return localArrayList.iterator();
  }
}
