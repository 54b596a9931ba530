/*
 * Base for measurement threads. speed is volatile, so the UI thread sees the latest value the
 * measuring thread wrote.
 */
package app.speed;

/**
 * A speed measurement that runs on its own thread: the live rate while it runs, the final speed
 * when it is done (both in Mbps).
 */
public abstract class SpeedReading extends Thread {
    public volatile double speed = 0.0d;

    public abstract double getRate();
}
