/*
 * Starts the full Spring context, injects the chain factory, and checks how chain types are looked
 * up and what the factory and a bare handler return.
 */
package com.tallera.chain;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@SpringBootTest
@ExtendWith(OutputCaptureExtension.class)
class KqChainFactoryTest {
    @Autowired
    private KqChainFactory kqChainFactory;

    @Test
    void runsChainByTypeIgnoringCaseAndSkipsFailingSteps(CapturedOutput output) {
        // Upper-case "LOGIN" still picks the login chain; with only one argument, test99 and test1
        // print it and the call returns true, while test3 and test2 print nothing.
        assertThat(kqChainFactory.doHandler("LOGIN", "bob")).isTrue();
        assertThat(output.getOut()).containsSubsequence("test99  bob", "test1  bob")
                .doesNotContain("test3  ", "test2  ");
    }

    @Test
    void typeOrHandlerWithoutStepsReturnsFalse() {
        // An unknown chain type returns false.
        assertThat(kqChainFactory.doHandler("nosuch", "bob")).isFalse();
        ChainHandler chainHandler = new ChainHandler();
        // A handler built directly with an empty step list also returns false, without any Spring
        // setup.
        chainHandler.setHandlers(List.of());
        assertThat(chainHandler.doHandler("bob")).isFalse();
    }
}
