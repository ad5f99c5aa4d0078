/*
 * Walks a Vector forward by index; hasNext checks the live size, and next throws once past the
 * end.
 */
package oracle.jpub;

import java.util.Vector;

public class VectorIterator
{
  private Vector m_v;
  private int m_nextIndex;

  public VectorIterator(Vector v)
  {
    m_v = v;
    m_nextIndex = 0;
  }

  public boolean hasNext()
  {
    return m_nextIndex < m_v.size();
  }

  public Object next()
  {
    return m_v.elementAt(m_nextIndex++);
  }

}
