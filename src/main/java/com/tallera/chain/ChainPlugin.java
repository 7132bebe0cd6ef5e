/*
 * The contract for one chain step; handler receives the caller's parameters as passed to
 * ChainHandler.
 */
package com.tallera.chain;

import org.springframework.stereotype.Component;

@Component
public interface ChainPlugin {
    void handler(Object... params);
}
