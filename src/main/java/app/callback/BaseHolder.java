/*
 * Empty class with no fields or methods, so subclasses inherit nothing from it.
 */
package app.callback;

public class BaseHolder {
}
