// Stand-in for a Google Mobile Ads internal session manager (constructed only by unreachable code).
package session;

public class SessionManager {
}
