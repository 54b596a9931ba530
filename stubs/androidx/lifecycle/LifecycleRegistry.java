// Stand-in for AndroidX LifecycleRegistry: the current state, the events it is handed, and observers of the
// real androidx.lifecycle.Lifecycle API (lifecycle-common).
package androidx.lifecycle;

import java.util.ArrayList;

public class LifecycleRegistry extends Lifecycle {
    public Lifecycle.State mState = Lifecycle.State.INITIALIZED;
    private final LifecycleOwner owner;
    private final ArrayList<LifecycleEventObserver> observers = new ArrayList<>();
    private final ArrayList<LifecycleObserver> added = new ArrayList<>();

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Only the pause and stop events that ProcessLifecycleOwner posts after a delay are handled here. */
    public void handleLifecycleEvent(Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            handle(Lifecycle.Event.ON_PAUSE);
        } else if (event == Lifecycle.Event.ON_STOP) {
            handle(Lifecycle.Event.ON_STOP);
        }
    }

    public void handle(Lifecycle.Event event) {
        // Sets the state and sends observers only this one event; AndroidX steps each observer one
        // state at a time up to the new state.
        mState = event.getTargetState();
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            observer.onStateChanged(owner, event);
        }
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        LifecycleEventObserver eventObserver = Lifecycling.lifecycleEventObserver(observer);
        // A duplicate observer is added again in this stub; AndroidX ignores one that is already
        // added.
        added.add(observer);
        observers.add(eventObserver);
        // A new observer is brought up to the current state, as in AndroidX.
        for (Lifecycle.Event event : new Lifecycle.Event[]{Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME}) {
            if (!mState.isAtLeast(event.getTargetState())) {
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
        return mState;
    }
}
