/*
 * Mutable holder for one saved password row, filled field by field.
 */
package app.model;

/**
 * One row of tbl_savePassword: id, the saved password (last_password) and when it was saved
 * (date_time).
 */
public class SavedPassword {
    public int id;
    public String password;
    public String dateTime;
}
