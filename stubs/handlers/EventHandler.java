// Stand-in for a library event handler (used only by unreachable code).
package handlers;

public class EventHandler {
}
