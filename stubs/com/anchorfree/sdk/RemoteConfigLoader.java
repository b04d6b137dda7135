// Stand-in for the VPN SDK's remote config loader of one carrier: the repository its config is kept in.
package com.anchorfree.sdk;

public class RemoteConfigLoader {
    public final RemoteConfigRepository d;

    public RemoteConfigLoader(RemoteConfigRepository repository) {
        this.d = repository;
    }
}
