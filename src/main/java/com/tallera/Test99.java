/*
 * Login chain step test99 asks to run before test1 and logs its first parameter.
 */
package com.tallera;

import com.tallera.chain.ChainPlugin;
import com.tallera.chain.KqChain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@KqChain(type = "login",name="test99",before = "test1")
@Component
public class Test99 implements ChainPlugin {
    private static final Logger log = LoggerFactory.getLogger(Test99.class);
    @Override
    public void handler(Object... params) {
        // ChainHandler calls this on a fresh instance, not on the Spring bean.
        log.info("test99  {}", params[0]);
    }
}
