// Stand-in for Google DataTransport's schema migration step; no member of it is called.
package storage;

public class Migrator {
}
