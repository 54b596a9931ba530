// Stand-in for AndroidX SafeIterableMap iterator (used only by unreachable code).
package collection;

import java.util.Iterator;

public abstract class ObserverIterator implements Iterator {
}
