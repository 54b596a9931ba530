// Stand-in for Room's InvalidationTracker.ObserverWrapper (used only by unreachable code).
package db;

import java.util.Set;

public abstract class TableObserverWrapper {
    public abstract void notifyByTableInvalidStatus(Set invalidatedTableIds);
}
