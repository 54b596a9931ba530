// Stand-in for AndroidX LifecycleRegistry: current state q, events q(i_2), observers of the real
// androidx.lifecycle.Lifecycle API (lifecycle-common).
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    /** The current state. */
    public j_2 q = j_2.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    private final ArrayList<LifecycleObserver> added = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** handleLifecycleEvent, for the events androidx.activity.b_2 posts. */
    public void q(i_2 event) {
        if (event == i_2.ON_PAUSE) {
            handle(Lifecycle.Event.ON_PAUSE);
        } else if (event == i_2.ON_STOP) {
            handle(Lifecycle.Event.ON_STOP);
        }
    }

    public void handle(Lifecycle.Event event) {
        q = j_2.valueOf(event.getTargetState().name());
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
        added.add(observer);
        observers.add(eventObserver);
        // A new observer is brought up to the current state, as in AndroidX.
        for (Lifecycle.Event event : new Lifecycle.Event[]{Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME}) {
            if (!q.a(j_2.valueOf(event.getTargetState().name()))) {
                break;
            }
            eventObserver.onStateChanged(owner, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        int index = added.indexOf(observer);
        if (index >= 0) {
            added.remove(index);
            observers.remove(index);
        }
    }

    @Override
    public Lifecycle.State getCurrentState() {
        return Lifecycle.State.valueOf(q.name());
    }
}
