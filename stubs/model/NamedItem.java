// Stand-in for the VPN SDK's named list item (a virtual location of a session).
package model;

public interface NamedItem {
    String name();
}
