/*
 * Login chain step test1 has no ordering hints and logs its first parameter.
 */
package com.tallera;

import com.tallera.chain.ChainPlugin;
import com.tallera.chain.KqChain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@KqChain(type = "login",name="test1")
@Component
public class Test1 implements ChainPlugin {
    private static final Logger log = LoggerFactory.getLogger(Test1.class);
    @Override
    public void handler(Object... params) {
        // Needs at least one parameter; with none, this throws and ChainHandler swallows the
        // error.
        log.info("test1  {}", params[0]);
    }
}
