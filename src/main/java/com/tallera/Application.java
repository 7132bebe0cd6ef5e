/*
 * Boots the Spring context, then fetches the chain factory bean and runs the "login" chain with
 * the raw command-line arguments as handler parameters.
 */
package com.tallera;

import com.tallera.chain.KqChainFactory;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Starts Spring, then runs the login chain with the command-line arguments.
 */
@SpringBootApplication
public class Application {
    public static void main(String[] args) {
        ConfigurableApplicationContext context = SpringApplication.run(Application.class, args);
        // The cast makes the arguments pass as the varargs array itself rather than as one
        // element; this call needs the context that run returned.
        context.getBean(KqChainFactory.class).doHandler("login", (Object[]) args);
    }
}
