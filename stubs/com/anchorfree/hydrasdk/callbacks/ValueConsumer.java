// Stand-in for the VPN SDK's value callback.
package com.anchorfree.hydrasdk.callbacks;

public interface ValueConsumer<T> {
    void accept(T value) throws Exception;
}
