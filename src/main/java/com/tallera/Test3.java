/*
 * Login chain step test3 asks to sit after test1 and before test2, and logs its second parameter.
 */
package com.tallera;

import com.tallera.chain.ChainPlugin;
import com.tallera.chain.KqChain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@KqChain(type = "login",name="test3",after = "test1",before = "test2")
@Component
public class Test3 implements ChainPlugin {
    private static final Logger log = LoggerFactory.getLogger(Test3.class);
    @Override
    public void handler(Object... params) {
        // Callers must pass at least two parameters.
        log.info("test3  {}", params[1]);
    }
}
