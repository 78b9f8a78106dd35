/*
 * Three view roles, compared by identity like any enum constants.
 */
package app.viewability.tasks;

public enum ViewRole {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
