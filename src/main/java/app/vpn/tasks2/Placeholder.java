/*
 * Declares an empty class with no fields, methods or behavior.
 */
package app.vpn.tasks2;

public class Placeholder {}
