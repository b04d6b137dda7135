// Stand-in for an interface under the name org.xbill.DNS.DecorateInfo: a supplier of a value (get).
package org.xbill.DNS;

public interface DecorateInfo {
    Object get();
}
