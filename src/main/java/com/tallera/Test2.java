/*
 * Login chain step test2 asks to run right after test3 and logs its second parameter.
 */
package com.tallera;

import com.tallera.chain.ChainPlugin;
import com.tallera.chain.KqChain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@KqChain(type = "login",name="test2",after = "test3")
@Component
public class Test2 implements ChainPlugin {
    private static final Logger log = LoggerFactory.getLogger(Test2.class);
    @Override
    public void handler(Object... params) {
        // Needs at least two parameters, unlike test1 and test99.
        log.info("test2  {}", params[1]);
    }
}
