/*
 * Logs one debug line when the Spring Boot application has started; it takes part in no chain.
 */
package com.tallera;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.stereotype.Component;

@Component
public class Start implements ApplicationRunner {
    private static final Logger logger = LoggerFactory.getLogger(Start.class);

    @Override
    public void run(ApplicationArguments args) {
        // The arguments are ignored.
        logger.debug("Chain support is started.");
    }
}
