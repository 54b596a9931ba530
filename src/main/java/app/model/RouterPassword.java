/*
 * Plain holder for one router's brand, type, password and username, all set once by the
 * constructor.
 */
package app.model;

/**
 * One router's default login, built by RouterPasswordActivity from an R.array.routersData entry:
 * brand, type, then password and username in that order (the order the inner arrays hold them).
 */
public class RouterPassword {
    public String brand;
    public String type;
    public String password;
    public String username;

    /**
     * Password comes before username. All four arguments are Strings, so swapping two of them at a
     * call site still compiles.
     */
    public RouterPassword(String brand, String type, String password, String username) {
        this.brand = brand;
        this.type = type;
        this.password = password;
        this.username = username;
    }
}
